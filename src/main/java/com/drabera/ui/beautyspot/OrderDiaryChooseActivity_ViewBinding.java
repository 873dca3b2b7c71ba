/*
 * Connects OrderDiaryChooseActivity's title bar, list, state layout and submit button fields to
 * views found in a source tree. Clicks on the back and submit buttons go to onViewClicked. The
 * submit view is assigned to mSubmit and also kept for listener removal, so the activity can
 * change its visibility and unbind can detach it. unbind nulls the target first and throws if it
 * is called again.
 */
package com.drabera.ui.beautyspot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;
import com.drabera.widget.StateLayout;

public class OrderDiaryChooseActivity_ViewBinding implements Unbinder {
  private OrderDiaryChooseActivity target;

  private View view2131297430;

  private View view2131297394;

  @UiThread
  public OrderDiaryChooseActivity_ViewBinding(OrderDiaryChooseActivity target) {
    // The decor view is the lookup root, so the whole window hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDiaryChooseActivity_ViewBinding(final OrderDiaryChooseActivity target, View source) {
    this.target = target;

    View view;
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back_btn, "field 'mTitleackBtn' and method 'onViewClicked'");
    target.mTitleackBtn = Utils.castView(view, R.id.title_back_btn, "field 'mTitleackBtn'", LinearLayout.class);
    view2131297430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclervie = Utils.findRequiredViewAsType(source, R.id.recyclervie, "field 'mRecyclervie'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    // Unlike the DiariesPublishActivity binding, submit is also stored in a field here, because
    // the activity shows or hides it in onNext.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    // castView throws, quoting the field description, if the view found is not a Button.
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", Button.class);
    view2131297394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDiaryChooseActivity target = this.target;
    // A cleared target marks an earlier unbind. Throwing keeps the listener calls below from
    // running on the nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mTvTitle = null;
    target.mTitleackBtn = null;
    target.mRecyclervie = null;
    target.mStateLayout = null;
    target.mSubmit = null;

    // Listeners are cleared through the retained views, because the target's fields have already
    // been set to null above.
    view2131297430.setOnClickListener(null);
    view2131297430 = null;
    view2131297394.setOnClickListener(null);
    view2131297394 = null;
  }
}
