/*
 * Starts a screen through the ActivityUtils builder from a bare Robolectric activity, then reads
 * back the intent Robolectric recorded to check the target class and each extra. It then stores a
 * token in SPUtils' default store and checks that NetWorkUtils.getMap picks it up.
 */
package com.drabera.utils.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.drabera.activity.beautyshop.AddressActivity;
import com.drabera.utils.NetWorkUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher hands its extras to the screen it starts; logged-in requests carry the stored token. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void extrasReachTheStartedScreenAndRequestsCarryTheToken() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtils.from(from).to(AddressActivity.class).extra("title", "西湖丽人").extra("position", 3).go();
        // getNextStartedActivity takes the intent off Robolectric's queue, so a second call would
        // not return this intent again.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("西湖丽人", started.getStringExtra("title"));
        // The -1 default means a missing extra fails the comparison with 3 instead of passing by
        // accident.
        assertEquals(3, started.getIntExtra("position", -1));

        SPUtils.getInstance().put("token", "t-1");
        assertEquals("t-1", NetWorkUtils.getMap().get("token"));
    }
}
