/*
 * Binds PurchaseInfoActivity's view fields, including the cart RecyclerView, to views in its
 * window. Clicks on the back and confirm-order buttons are routed to the activity's OnClick
 * method. The two click targets are kept in fields so that unbind can detach their listeners.
 * unbind clears every bound field and throws IllegalStateException if called a second time.
 */
package com.drabera.activity.shopcart;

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

public class PurchaseInfoActivity_ViewBinding implements Unbinder {
  private PurchaseInfoActivity target;

  private View view2131296822;

  private View view2131296591;

  @UiThread
  public PurchaseInfoActivity_ViewBinding(PurchaseInfoActivity target) {
    // Searches from the decor view, so every id must exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseInfoActivity_ViewBinding(final PurchaseInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    // The back button is looked up once and used both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'OnClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296822 = view;
    // Debouncing drops clicks that arrive in quick succession, so a fast double tap reaches
    // OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.shopcart_list = Utils.findRequiredViewAsType(source, R.id.shopcart_list, "field 'shopcart_list'", RecyclerView.class);
    target.total_price_text = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price_text'", TextView.class);
    target.actual_price = Utils.findRequiredViewAsType(source, R.id.actual_price, "field 'actual_price'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneText'", TextView.class);
    // confirm_order has no field on the activity; only its listener is attached.
    view = Utils.findRequiredView(source, R.id.confirm_order, "method 'OnClick'");
    view2131296591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseInfoActivity target = this.target;
    // target doubles as the bound flag, so a second unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.shopcart_list = null;
    target.total_price_text = null;
    target.actual_price = null;
    target.phoneText = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
  }
}
