/*
 * Connects NewUserRedEnvelopeActivity's annotated fields to views in its layout. It also routes
 * clicks on the back button, the three envelopes and the rule link to the activity's OnClick
 * method. The constructor looks up each view by id and keeps the clickable ones so that unbind can
 * detach their listeners. unbind then nulls every field, and from then on the activity's view
 * fields read as null.
 */
package com.drabera.activity.newuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class NewUserRedEnvelopeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to reject a second call.
   */
  private NewUserRedEnvelopeActivity target;

  /**
   * Held only so unbind can remove the listener set on each clickable view.
   */
  private View ivBackView;
  private View packetActivityId1View;
  private View packetActivityId2View;
  private View packetActivityId3View;
  private View ruleDecView;

  @UiThread
  public NewUserRedEnvelopeActivity_ViewBinding(NewUserRedEnvelopeActivity target) {
    // Searches the whole window starting from the decor view, so the layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUserRedEnvelopeActivity_ViewBinding(final NewUserRedEnvelopeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is missing from the layout,
    // so a renamed id fails here instead of leaving a null field for later.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'OnClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores clicks until the main thread re-enables it after the
    // previous one, so a burst of taps in one frame reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.activity_tip = Utils.findRequiredViewAsType(source, R.id.activity_tip, "field 'activity_tip'", TextView.class);
    target.header_image = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'header_image'", ImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    // Each envelope is both a field and a click source, so it is cast after the lookup and its
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.packetActivityId1, "field 'packetActivityId1' and method 'OnClick'");
    target.packetActivityId1 = Utils.castView(view, R.id.packetActivityId1, "field 'packetActivityId1'", ImageView.class);
    packetActivityId1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.received_layout1 = Utils.findRequiredViewAsType(source, R.id.received_layout1, "field 'received_layout1'", LinearLayout.class);
    target.receivedDrawAmount1 = Utils.findRequiredViewAsType(source, R.id.receivedDrawAmount1, "field 'receivedDrawAmount1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.packetActivityId2, "field 'packetActivityId2' and method 'OnClick'");
    target.packetActivityId2 = Utils.castView(view, R.id.packetActivityId2, "field 'packetActivityId2'", ImageView.class);
    packetActivityId2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.received_layout2 = Utils.findRequiredViewAsType(source, R.id.received_layout2, "field 'received_layout2'", LinearLayout.class);
    target.receivedDrawAmount2 = Utils.findRequiredViewAsType(source, R.id.receivedDrawAmount2, "field 'receivedDrawAmount2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.packetActivityId3, "field 'packetActivityId3' and method 'OnClick'");
    target.packetActivityId3 = Utils.castView(view, R.id.packetActivityId3, "field 'packetActivityId3'", ImageView.class);
    packetActivityId3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.received_layout3 = Utils.findRequiredViewAsType(source, R.id.received_layout3, "field 'received_layout3'", LinearLayout.class);
    target.receivedDrawAmount3 = Utils.findRequiredViewAsType(source, R.id.receivedDrawAmount3, "field 'receivedDrawAmount3'", TextView.class);
    target.CountDownTime = Utils.findRequiredViewAsType(source, R.id.CountDownTime, "field 'CountDownTime'", TextView.class);
    // The rule link has a click binding but no field, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.ruleDec, "method 'OnClick'");
    ruleDecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target before resetting the fields, so a second unbind throws instead of
    // clearing them again.
    NewUserRedEnvelopeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.activity_tip = null;
    target.header_image = null;
    target.user_name = null;
    target.packetActivityId1 = null;
    target.received_layout1 = null;
    target.receivedDrawAmount1 = null;
    target.packetActivityId2 = null;
    target.received_layout2 = null;
    target.receivedDrawAmount2 = null;
    target.packetActivityId3 = null;
    target.received_layout3 = null;
    target.receivedDrawAmount3 = null;
    target.CountDownTime = null;

    // Removing the listeners means the views no longer hold the activity through the anonymous
    // classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    packetActivityId1View.setOnClickListener(null);
    packetActivityId1View = null;
    packetActivityId2View.setOnClickListener(null);
    packetActivityId2View = null;
    packetActivityId3View.setOnClickListener(null);
    packetActivityId3View = null;
    ruleDecView.setOnClickListener(null);
    ruleDecView = null;
  }
}
