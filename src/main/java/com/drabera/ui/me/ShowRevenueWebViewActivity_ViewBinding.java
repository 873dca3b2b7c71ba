/*
 * Connects ShowRevenueWebViewActivity's title bar, title, back button, right-hand text button,
 * image button and web view to its fields. Clicks on the back button and the image button go to
 * onViewClicked, which is where the activity starts its share chain. Lookups throw an
 * IllegalStateException naming the field when an id is missing or a view has the wrong type.
 * unbind nulls the fields and detaches both listeners, and it may run only once.
 */
package com.drabera.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class ShowRevenueWebViewActivity_ViewBinding implements Unbinder {
  private ShowRevenueWebViewActivity target;

  /**
   * Keeps the back button view (and viewdd4 the image button) so unbind can remove its listener
   * after the activity's fields are cleared.
   */
  private View viewccb;

  private View viewdd4;

  @UiThread
  public ShowRevenueWebViewActivity_ViewBinding(ShowRevenueWebViewActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowRevenueWebViewActivity_ViewBinding(final ShowRevenueWebViewActivity target,
      View source) {
    this.target = target;

    View view;
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTvTitle'", TextView.class);
    // Fetched once and then cast, so the field and the click listener share one instance; the
    // message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.title_back_btn, "field 'mTitleackBtn' and method 'onViewClicked'");
    target.mTitleackBtn = Utils.castView(view, R.id.title_back_btn, "field 'mTitleackBtn'", LinearLayout.class);
    viewccb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right-hand button is bound as a field only and gets no click listener here.
    target.mTvRightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'mTvRightBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_open_pws, "field 'iv_open_pws' and method 'onViewClicked'");
    target.iv_open_pws = Utils.castView(view, R.id.iv_open_pws, "field 'iv_open_pws'", ImageView.class);
    viewdd4 = view;
    // Debounced, so a rapid second tap on the image button does not start a second share chain.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowRevenueWebViewActivity target = this.target;
    // A second unbind call finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mTvTitle = null;
    target.mTitleackBtn = null;
    target.mTvRightBtn = null;
    target.iv_open_pws = null;
    target.mWebView = null;

    // Detaching the listeners releases the anonymous listeners, which hold a reference to the
    // activity.
    viewccb.setOnClickListener(null);
    viewccb = null;
    viewdd4.setOnClickListener(null);
    viewdd4 = null;
  }
}
