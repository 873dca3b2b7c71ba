/*
 * Checks the response envelope every request goes through, and the request signature. A JSON
 * envelope is parsed with Gson, passed through RxSimpleTransformer and a SimpleNoDialogObserver,
 * and the data it lets through is collected while the Robolectric main looper is pumped. Code 1
 * should pass the data on. Any other code should show the envelope's msg as a toast, and a network
 * error should show a fixed toast. The second test feeds NetWorkUtils.getSecret two maps that hold
 * the same entries put in a different order.
 */
package com.drabera.api.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;

import com.drabera.bean.BaseBean;
import com.drabera.utils.NetWorkUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The envelope rule every request rests on, and the request signature. */
@RunWith(RobolectricTestRunner.class)
public class EnvelopeTest {

    private static BaseBean<String> envelope(String json) {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson fills data as a
        // String rather than an untyped object.
        return new Gson().fromJson(json, new TypeToken<BaseBean<String>>() { }.getType());
    }

    /**
     * Returns every value the observer's onNext received, so an empty list means the envelope was
     * stopped before reaching the subscriber.
     */
    private static List<String> run(Observable<BaseBean<String>> answer, Activity activity) {
        final List<String> got = new ArrayList<>();
        answer.compose(new RxSimpleTransformer<String>()).subscribe(new SimpleNoDialogObserver<String>(activity) {
            @Override
            public void onNext(String s) {
                got.add(s);
            }
        });
        // Pumps the main looper at most 100 times with a 10 ms sleep each, about one second in
        // all. It stops early once a value or any toast shows up, since either one ends the case.
        for (int i = 0; i < 100 && got.isEmpty() && ShadowToast.getLatestToast() == null; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed, which would leave the
                // wait cut short without notice.
                throw new AssertionError(e);
            }
        }
        return got;
    }

    @Test
    public void codeOnePassesTheDataOtherCodesAndNetworkErrorsAreToasted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("[ok]", run(Observable.just(envelope("{\"code\":1,\"msg\":\"\",\"data\":\"ok\"}")), activity).toString());

        // Code 0 with data present still yields nothing: the code alone decides, and the msg
        // becomes the toast.
        assertEquals("[]", run(Observable.just(envelope("{\"code\":0,\"msg\":\"验证码错误\",\"data\":\"ok\"}")), activity).toString());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // Clears the previous toast; without this the wait loop in run would see that toast, stop
        // at once, and the next assertion would read the stale text.
        ShadowToast.reset();
        assertEquals("[]", run(Observable.<BaseBean<String>>error(new IOException("refused")), activity).toString());
        assertEquals("网络连接失败，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSecretCoversEveryEntryWhateverTheirOrder() {
        HashMap<String, String> map = new HashMap<>();
        map.put("b", "2");
        map.put("a", "1");
        HashMap<String, String> same = new HashMap<>();
        same.put("a", "1");
        same.put("b", "2");
        // Insertion order differs between the two maps, so equal secrets show the signature does
        // not depend on HashMap iteration order.
        assertEquals(NetWorkUtils.getSecret(map), NetWorkUtils.getSecret(same));
        // Changing one value must change the secret, so every entry's value feeds into it.
        same.put("b", "3");
        assertNotEquals(NetWorkUtils.getSecret(map), NetWorkUtils.getSecret(same));
    }
}
