/*
 * Connects the views of the activity's layout to the activity's fields and sends clicks on the
 * back button, phone icon and online icon to its onViewClicked method. The constructor looks each
 * view up under the given root. It fails fast with an IllegalStateException, naming the field, if
 * an id is missing or a view has the wrong type. The three clickable views are also kept in
 * private fields so unbind can still detach their listeners after it has nulled the activity's own
 * fields. The binding is single-use: unbind may run once, after which the activity's view fields
 * are null.
 */
package com.drabera.ui.me;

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

public class ShopHasDetailActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" flag: unbind sets it to null, and a second unbind call sees null
   * and throws.
   */
  private ShopHasDetailActivity target;

  /**
   * Holds the back button view, and viewdd4 and viewdd1 below hold the phone and online icons,
   * only so unbind can remove their listeners.
   */
  private View viewccb;

  private View viewdd4;

  private View viewdd1;

  @UiThread
  public ShopHasDetailActivity_ViewBinding(ShopHasDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must already have set its
    // content view or every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopHasDetailActivity_ViewBinding(final ShopHasDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTvTitle'", TextView.class);
    // The clickable views are fetched once and then cast, so the same instance gets both the field
    // and the listener; the description names the field and the method so a missing id reports
    // both.
    view = Utils.findRequiredView(source, R.id.title_back_btn, "field 'mTitleackBtn' and method 'onViewClicked'");
    target.mTitleackBtn = Utils.castView(view, R.id.title_back_btn, "field 'mTitleackBtn'", LinearLayout.class);
    viewccb = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share one handler, so the activity must tell them apart by the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    target.tv_organName = Utils.findRequiredViewAsType(source, R.id.tv_organName, "field 'tv_organName'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_balanceAdd = Utils.findRequiredViewAsType(source, R.id.tv_balanceAdd, "field 'tv_balanceAdd'", TextView.class);
    target.tv_project = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tv_project'", TextView.class);
    target.tv_peple = Utils.findRequiredViewAsType(source, R.id.tv_peple, "field 'tv_peple'", TextView.class);
    target.tv_project1 = Utils.findRequiredViewAsType(source, R.id.tv_project1, "field 'tv_project1'", TextView.class);
    target.iv_organ = Utils.findRequiredViewAsType(source, R.id.iv_organ, "field 'iv_organ'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'iv_phone' and method 'onViewClicked'");
    target.iv_phone = Utils.castView(view, R.id.iv_phone, "field 'iv_phone'", ImageView.class);
    viewdd4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_online, "field 'iv_online' and method 'onViewClicked'");
    target.iv_online = Utils.castView(view, R.id.iv_online, "field 'iv_online'", ImageView.class);
    viewdd1 = view;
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
    ShopHasDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the binding counts as spent even if a
    // later step throws.
    this.target = null;

    target.mVTitleBar = null;
    target.mTvTitle = null;
    target.mTitleackBtn = null;
    target.tv_organName = null;
    target.tv_address = null;
    target.tv_money = null;
    target.tv_balance = null;
    target.tv_balanceAdd = null;
    target.tv_project = null;
    target.tv_peple = null;
    target.tv_project1 = null;
    target.iv_organ = null;
    target.iv_phone = null;
    target.iv_online = null;

    // Removing the listeners drops the anonymous listeners' hold on the captured activity, so the
    // views no longer keep it reachable.
    viewccb.setOnClickListener(null);
    viewccb = null;
    viewdd4.setOnClickListener(null);
    viewdd4 = null;
    viewdd1.setOnClickListener(null);
    viewdd1 = null;
  }
}
