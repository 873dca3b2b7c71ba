/*
 * Connects SiginWebViewActivity's title bar, title, back button and web view to its fields and
 * sends back-button clicks to its onViewClicked method. The back button is the only view that gets
 * a listener. A missing id or wrong view type throws an IllegalStateException naming the field,
 * and unbind, allowed once, nulls the fields and detaches the listener.
 */
package com.drabera.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class SiginWebViewActivity_ViewBinding implements Unbinder {
  private SiginWebViewActivity target;

  /**
   * Kept so unbind can remove the back button's listener even after the activity's field for it is
   * nulled.
   */
  private View viewccb;

  @UiThread
  public SiginWebViewActivity_ViewBinding(SiginWebViewActivity target) {
    // The root is the window's decor view, so this constructor only works after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiginWebViewActivity_ViewBinding(final SiginWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTvTitle'", TextView.class);
    // The same view instance gets the field and the listener; the message names both so a missing
    // id reports each.
    view = Utils.findRequiredView(source, R.id.title_back_btn, "field 'mTitleackBtn' and method 'onViewClicked'");
    target.mTitleackBtn = Utils.castView(view, R.id.title_back_btn, "field 'mTitleackBtn'", LinearLayout.class);
    viewccb = view;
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
    SiginWebViewActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mTvTitle = null;
    target.mTitleackBtn = null;
    target.mWebView = null;

    // Removing the listener drops its captured reference to the activity.
    viewccb.setOnClickListener(null);
    viewccb = null;
  }
}
