/*
 * Connects DiariesPublishActivity's title bar, list and state layout fields to views found in the
 * source tree. Clicks on the back and submit buttons go to onViewClicked. Only the two clickable
 * views are kept, so unbind can clear their listeners. unbind also nulls the target and every
 * bound field, and throws on a second call.
 */
package com.drabera.ui.beautyspot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;
import com.drabera.widget.StateLayout;

public class DiariesPublishActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null by unbind, and a later unbind checks for that.
   */
  private DiariesPublishActivity target;

  private View view2131297430;

  private View view2131297394;

  @UiThread
  public DiariesPublishActivity_ViewBinding(DiariesPublishActivity target) {
    // The root is the decor view, so lookups cover the whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiariesPublishActivity_ViewBinding(final DiariesPublishActivity target, View source) {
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
    // The submit view is looked up only to attach its click listener. The activity has no field
    // for it, so nothing is cast or assigned, and only the missing-id check applies.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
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
    DiariesPublishActivity target = this.target;
    // A null target means unbind has already run. Throwing keeps a second call from touching the
    // cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mTvTitle = null;
    target.mTitleackBtn = null;
    target.mRecyclervie = null;
    target.mStateLayout = null;

    // The retained view references are used here because the target's fields have already been set
    // to null above.
    view2131297430.setOnClickListener(null);
    view2131297430 = null;
    view2131297394.setOnClickListener(null);
    view2131297394 = null;
  }
}
