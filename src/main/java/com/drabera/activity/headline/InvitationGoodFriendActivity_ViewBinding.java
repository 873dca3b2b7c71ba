/*
 * Connects InvitationGoodFriendActivity's annotated fields to the views in its layout and wires
 * its two click handlers. The constructor looks up each id under the given root, failing if a
 * required view is missing or has the wrong type. It also sets debounced click listeners on the
 * back arrow and the share button. unbind reverses this by nulling every bound field and detaching
 * both listeners, and it may run only once.
 */
package com.drabera.activity.headline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class InvitationGoodFriendActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private InvitationGoodFriendActivity target;

  /**
   * Kept so unbind can remove the back arrow's listener; the next field does the same for the
   * share button.
   */
  private View view2131296822;

  private View view2131297596;

  @UiThread
  public InvitationGoodFriendActivity_ViewBinding(InvitationGoodFriendActivity target) {
    // Binds against the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationGoodFriendActivity_ViewBinding(final InvitationGoodFriendActivity target,
      View source) {
    this.target = target;

    View view;
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    // The back arrow is both stored in a field and given a listener. DebouncingOnClickListener
    // drops rapid repeat clicks, and doClick forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvMechanism = Utils.findRequiredViewAsType(source, R.id.tv_mechanism, "field 'mTvMechanism'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invitation_join, "field 'mTvInvitationJoin' and method 'OnClick'");
    target.mTvInvitationJoin = Utils.castView(view, R.id.tv_invitation_join, "field 'mTvInvitationJoin'", TextView.class);
    view2131297596 = view;
    // Forwards the clicked view so OnClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mRvHotSpell = Utils.findRequiredViewAsType(source, R.id.rv_hot_spell, "field 'mRvHotSpell'", RecyclerView.class);
    target.clusterNo = Utils.findRequiredViewAsType(source, R.id.clusterNo, "field 'clusterNo'", TextView.class);
    target.icons_view = Utils.findRequiredViewAsType(source, R.id.icons_view, "field 'icons_view'", RecyclerView.class);
    target.dayText = Utils.findRequiredViewAsType(source, R.id.day, "field 'dayText'", TextView.class);
    target.hourText = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hourText'", TextView.class);
    target.minuteText = Utils.findRequiredViewAsType(source, R.id.minute, "field 'minuteText'", TextView.class);
    target.secondText = Utils.findRequiredViewAsType(source, R.id.second, "field 'secondText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationGoodFriendActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mIvIcon = null;
    target.mTvContent = null;
    target.mTvMechanism = null;
    target.mTvPrice = null;
    target.mTvOriginalPrice = null;
    target.mTvInvitationJoin = null;
    target.mRvHotSpell = null;
    target.clusterNo = null;
    target.icons_view = null;
    target.dayText = null;
    target.hourText = null;
    target.minuteText = null;
    target.secondText = null;

    // The listeners are removed so the views no longer call into the released activity.
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131297596.setOnClickListener(null);
    view2131297596 = null;
  }
}
