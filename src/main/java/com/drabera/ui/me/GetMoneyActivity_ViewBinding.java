/*
 * Binds a GetMoneyActivity's views to its fields and wires two clickable views to its
 * onViewClicked handler, then undoes all of it in unbind. The constructor looks up each required
 * view by resource id under the source view and assigns it to the target as it goes. The two click
 * targets are also kept in this object's own fields so that unbind can detach their listeners. The
 * binding can be released once: after unbind clears the target, a second unbind throws.
 */
package com.drabera.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;
import com.drabera.views.UpDownTextView;

public class GetMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private GetMoneyActivity target;

  /**
   * Holds the back-button view only so that unbind can remove its click listener.
   */
  private View view2131297430;

  /**
   * Holds the iv_top view, which gets a click handler but no field on the target, so this is the
   * only reference unbind has for detaching it.
   */
  private View view2131296897;

  @UiThread
  public GetMoneyActivity_ViewBinding(GetMoneyActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetMoneyActivity_ViewBinding(final GetMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the quoted text names the field in
    // that error message.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTvTitle'", TextView.class);
    // The back button is looked up once, then both cast into the field and given a listener, so
    // one view instance serves both roles.
    view = Utils.findRequiredView(source, R.id.title_back_btn, "field 'mTitleackBtn' and method 'onViewClicked'");
    target.mTitleackBtn = Utils.castView(view, R.id.title_back_btn, "field 'mTitleackBtn'", LinearLayout.class);
    view2131297430 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_top_image = Utils.findRequiredViewAsType(source, R.id.rl_top_image, "field 'rl_top_image'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclervie, "field 'mRecyclerView'", RecyclerView.class);
    target.ud_textView = Utils.findRequiredViewAsType(source, R.id.ud_textView, "field 'ud_textView'", UpDownTextView.class);
    target.tv_red_packet = Utils.findRequiredViewAsType(source, R.id.tv_red_packet, "field 'tv_red_packet'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.ll_top_play = Utils.findRequiredViewAsType(source, R.id.ll_top_play, "field 'll_top_play'", LinearLayout.class);
    target.rl_no_activity = Utils.findRequiredViewAsType(source, R.id.rl_no_activity, "field 'rl_no_activity'", RelativeLayout.class);
    // Only a click handler is bound here; no field on the target receives this view.
    view = Utils.findRequiredView(source, R.id.iv_top, "method 'onViewClicked'");
    view2131296897 = view;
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
    GetMoneyActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-null view references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mTvTitle = null;
    target.mTitleackBtn = null;
    target.rl_top_image = null;
    target.mRecyclerView = null;
    target.ud_textView = null;
    target.tv_red_packet = null;
    target.ll_content = null;
    target.ll_top_play = null;
    target.rl_no_activity = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which keep a
    // reference to the target activity.
    view2131297430.setOnClickListener(null);
    view2131297430 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
  }
}
