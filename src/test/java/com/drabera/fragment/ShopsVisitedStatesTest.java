/*
 * Checks which view the shops-visited screen's StateLayout shows, against a test server obtained
 * from MeTab. Each test logs in, opens the screen with open(), then reads the visible state view
 * through shown() and its message through tip(). The server field is shared state: the no-network
 * test stops it and then replaces it with a fresh server before the retry tap, and stop() after
 * each test shuts down whichever server is current at that point.
 */
package com.drabera.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drabera.ui.me.ShopHasActivity;
import com.drabera.widget.StateLayout;
import com.lanravik.norrilia.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Server;

/** StateLayout through the shops-visited screen: its no-network, empty and content views, and the retry tap. */
@RunWith(RobolectricTestRunner.class)
public class ShopsVisitedStatesTest {

    /**
     * Reassigned by the no-network test, so the after-test stop acts on the replacement rather
     * than on the server that test already stopped.
     */
    private Server server = MeTab.server();

    @After
    public void stop() {
        MeTab.settle();
        server.stop();
    }

    private static ShopHasActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopHasActivity.class);
        ShopHasActivity screen = Robolectric.buildActivity(ShopHasActivity.class, intent).setup().get();
        // Settled before returning because every caller reads the state views straight away.
        MeTab.settle();
        return screen;
    }

    /** The one state view now shown over the list, or null while the list shows. */
    private static View shown(StateLayout states) {
        View shown = null;
        // Index 0 is skipped as the list itself; the assert inside fails if a second state view is
        // also visible, so at most one view is returned.
        for (int i = 1; i < states.getChildCount(); i++) {
            if (states.getChildAt(i).getVisibility() == View.VISIBLE) {
                assertEquals(null, shown);
                shown = states.getChildAt(i);
            }
        }
        return shown;
    }

    private static String tip(View state) {
        return ((TextView) state.findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void withoutNetworkTheRetryTapLoadsTheList() {
        MeTab.login("13800000007");
        // Stopped before the screen opens, so its first load finds no server.
        server.stop();
        ShopHasActivity screen = open();
        StateLayout states = screen.findViewById(R.id.state_layout);
        RecyclerView list = screen.findViewById(R.id.recyclervie);
        View noNetwork = shown(states);
        assertEquals("网络不可用，点击重试", tip(noNetwork));
        assertEquals(View.GONE, list.getVisibility());

        // The new server is a separate instance, so the login is repeated against it before the
        // retry tap.
        server = MeTab.server();
        MeTab.login("13800000007");
        MeTab.click(noNetwork);
        // Waits for the reloaded list, then checks the list has taken the state views' place.
        MeTab.until(() -> MeTab.rows(list) == 1);
        assertEquals(1, MeTab.rows(list));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(null, shown(states));
    }

    @Test
    public void noVisitsShowTheEmptyView() {
        MeTab.login("13800000001");
        ShopHasActivity screen = open();
        StateLayout states = screen.findViewById(R.id.state_layout);
        assertEquals("暂无数据", tip(shown(states)));
        assertEquals(View.GONE, screen.findViewById(R.id.recyclervie).getVisibility());
    }
}
