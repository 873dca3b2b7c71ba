/*
 * Wraps a plain View in a RefreshLayout of 480×800 px, set up with both refresh and load-more
 * enabled, and with listeners that record the layout they are called with. Each drag is a
 * synthetic stream of touch events. The tests then check how far the content is translated and how
 * often each listener fires. They also check that a refresh in progress blocks autoRefresh until
 * endRefreshing, and that turning load-more off or disallowing it for short content stops the
 * load.
 */
package com.norrilia.uikit.yongma.refreshlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.norrilia.uikit.yongma.refreshlayout.api.BaseRefreshLayout;
import com.norrilia.uikit.yongma.refreshlayout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RefreshLayoutTest {

    private RefreshLayout refreshLayout;
    private View content;
    /**
     * Each listener call appends one entry, so a list's size is its call count.
     */
    private List<BaseRefreshLayout> refreshes = new ArrayList<>();
    private List<BaseRefreshLayout> loads = new ArrayList<>();

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        refreshLayout = new RefreshLayout(context);
        content = new View(context);
        refreshLayout.addView(content);
        // As LoanRecordActivity sets it up.
        refreshLayout.setRefreshingEnable(true);
        refreshLayout.setLoadingMoreEnabled(true);
        refreshLayout.setOnRefreshListener(refreshes::add);
        refreshLayout.setOnLoadMoreListener(loads::add);
        refreshLayout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // Measuring and laying out first gives the layout its 480×800 size before any touch
        // arrives.
        refreshLayout.layout(0, 0, 480, 800);
    }

    private void drag(float fromY, float toY) {
        long down = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 240, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten ACTION_MOVE steps, each covering one tenth of the distance: drag(100, 600) moves
            // 50 px per step and drag(100, 140) only 4 px. The moves are 16 ms apart, and
            // ACTION_UP follows at 200 ms.
            float y = fromY + (toY - fromY) * i / 10;
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, 240, y, 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, 240, toY, 0));
    }

    @Test
    public void pullDownRefreshesOnceUntilEnded() {
        drag(100, 600);
        assertEquals(1, refreshes.size());
        assertSame(refreshLayout, refreshes.get(0));
        // After release the content rests at the header height of 60 dp converted to px, with 0.5
        // px allowed for rounding.
        assertEquals(DensityUtil.dp2px(60), content.getTranslationY(), 0.5f);

        refreshLayout.autoRefresh();
        // Still one call: autoRefresh during a refresh does not call the listener again.
        assertEquals(1, refreshes.size());

        refreshLayout.endRefreshing(true);
        assertEquals(0f, content.getTranslationY(), 0f);
        refreshLayout.autoRefresh();
        assertEquals(2, refreshes.size());
        assertEquals(0, loads.size());
    }

    @Test
    public void shortPullDoesNotRefresh() {
        drag(100, 140);
        assertEquals(0, refreshes.size());
        assertEquals(0f, content.getTranslationY(), 0f);
    }

    @Test
    public void pullUpLoadsMoreWhileEnabled() {
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // Dragging up from 600 to 100 pulls the footer, so the content settles at minus 50 dp.
        drag(600, 100);
        assertEquals(1, loads.size());
        assertEquals(-DensityUtil.dp2px(50), content.getTranslationY(), 0.5f);
        refreshLayout.endLoadingMore(false);
        assertEquals(0f, content.getTranslationY(), 0f);

        // LoanRecordActivity turns load-more off on the last page.
        refreshLayout.setLoadingMoreEnabled(false);
        drag(600, 100);
        // Still one load: with load-more off, the same upward drag calls nothing.
        assertEquals(1, loads.size());
        assertEquals(0, refreshes.size());
    }

    @Test
    public void contentNotFullDoesNotLoadWhenSoSet() {
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        drag(600, 100);
        assertEquals(0, loads.size());
    }
}
