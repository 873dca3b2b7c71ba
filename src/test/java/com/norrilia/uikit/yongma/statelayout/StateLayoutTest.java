/*
 * Puts a TextView into a StateLayout as its content and checks which single child is visible after
 * each state change. The changes come either from ApiObserver.onChanged with ViewModelData states
 * or from the layout's show methods called directly. Each state view is read through its
 * R.id.tv_message text. The refresh listener counts the taps that ask for a retry.
 */
package com.norrilia.uikit.yongma.statelayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norrilia.uikit.yongma.R;
import com.norrilia.uikit.yongma.statelayout.bean.EmptyItem;
import com.norrilia.yongma.common.base.ViewModelData;
import com.norrilia.yongma.common.network.observer.ApiObserver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StateLayoutTest {

    private Context context;
    private StateLayout stateLayout;
    private View content;
    /**
     * Incremented by the refresh listener on each tap of a retry view.
     */
    private int refreshClicks;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        stateLayout = new StateLayout(context);
        content = new TextView(context);
        stateLayout.addView(content);
        stateLayout.setRefreshListener(() -> refreshClicks++);
    }

    /** The one visible child. */
    private View shown() {
        // A second visible child fails the test, so shown() returns null only when no child is
        // visible.
        View visible = null;
        for (int i = 0; i < stateLayout.getChildCount(); i++) {
            View child = stateLayout.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                assertEquals("only one child visible", null, visible);
                visible = child;
            }
        }
        return visible;
    }

    private String tip(View stateView) {
        // Every state view is read through the same R.id.tv_message id. A view without it would
        // make findViewById return null and getText throw.
        return ((TextView) stateView.findViewById(R.id.tv_message)).getText().toString();
    }

    /** ApiObserver drives the layout through every state a request goes through. */
    @SuppressWarnings("unchecked")
    @Test
    public void apiObserverSwitchesTheViews() {
        ApiObserver<String> observer = new ApiObserver<>(stateLayout);

        observer.onChanged(new ViewModelData<String>().loading("正在提交"));
        // Loading swaps the content for another child that shows the given message.
        assertNotSame(content, shown());
        assertEquals("正在提交", tip(shown()));

        observer.onChanged(new ViewModelData<String>().success("ok"));
        assertSame(content, shown());

        observer.onChanged(new ViewModelData<String>().error("服务器开小差了"));
        assertEquals("服务器开小差了", tip(shown()));

        // empty(null) passes no message, so the default empty string resource is expected.
        observer.onChanged(new ViewModelData<String>().empty(null));
        assertEquals(context.getString(R.string.yongma_state_empty), tip(shown()));

        observer.onChanged(new ViewModelData<String>().timeout());
        assertEquals(context.getString(R.string.yongma_state_timeout), tip(shown()));

        observer.onChanged(new ViewModelData<String>().noNetwork());
        assertEquals(context.getString(R.string.yongma_state_no_network), tip(shown()));

        observer.onChanged(new ViewModelData<String>().success("ok"));
        assertSame(content, shown());
        // Seven onChanged calls leave six children: the content plus one view each for loading,
        // error, empty, timeout and no network. Each state view is therefore added once and
        // reused, not added on every call.
        assertEquals(6, stateLayout.getChildCount());
    }

    /** Tapping the error, no-network or timeout view asks the page to retry; the empty view does not. */
    @Test
    public void retryViewsCallBack() {
        stateLayout.showErrorView("加载失败");
        shown().performClick();
        assertEquals(1, refreshClicks);

        stateLayout.showNoNetworkView();
        shown().performClick();
        assertEquals(2, refreshClicks);

        stateLayout.showTimeoutView();
        shown().performClick();
        assertEquals(3, refreshClicks);

        stateLayout.showEmptyView();
        shown().performClick();
        // Still 3: the empty view's tap does not reach the refresh listener.
        assertEquals(3, refreshClicks);
    }

    /** An empty item set by the page replaces the default tip, as LoanRecordActivity does. */
    @Test
    public void emptyItemGivesTheTip() {
        stateLayout.setEmptyItem(new EmptyItem(R.drawable.modules_state_empty, "暂无账单记录，快去消费吧！"));
        stateLayout.showEmptyView();
        assertEquals("暂无账单记录，快去消费吧！", tip(shown()));
        // With no argument the error view falls back to its default string, and the empty item
        // does not carry over to it.
        stateLayout.showErrorView();
        assertEquals(context.getString(R.string.yongma_state_error), tip(shown()));
    }
}
