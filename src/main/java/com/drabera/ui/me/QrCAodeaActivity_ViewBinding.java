/*
 * Finds QrCAodeaActivity's views under a root view, stores them in its fields, and sends clicks on
 * the back icon to onViewClicked. The one-argument constructor uses the activity window's decor
 * view as the root. unbind nulls every bound field, removes the click listener and throws when
 * called a second time.
 */
package com.drabera.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class QrCAodeaActivity_ViewBinding implements Unbinder {
  private QrCAodeaActivity target;

  /**
   * Keeps the back icon so unbind can remove its listener even after the activity's fields are
   * cleared.
   */
  private View view2131296822;

  @UiThread
  public QrCAodeaActivity_ViewBinding(QrCAodeaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCAodeaActivity_ViewBinding(final QrCAodeaActivity target, View source) {
    this.target = target;

    View view;
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    // The back icon is looked up once and then both cast into the field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296822 = view;
    // Debouncing drops repeat clicks that arrive before the first one has been handled, so a
    // double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'mHeadImage'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mTvUserName'", TextView.class);
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    target.mTvUserAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'mTvUserAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCAodeaActivity target = this.target;
    // target is nulled right after this check, so the check is what stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mHeadImage = null;
    target.mTvUserName = null;
    target.mIvCode = null;
    target.mTvUserAddress = null;

    // Clearing the listener removes the path from the view back to the activity through the
    // anonymous listener.
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
  }
}
