/*
 * Extends the base class's binding to attach the share_wallet image to
 * InformationAndArticleActivity2.share. The base constructor binds the inherited views first, then
 * this class binds its one extra field. unbind clears that field before delegating to the base
 * unbind, and a second call throws.
 */
package com.drabera.activity.headline;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.lanravik.norrilia.R;
import com.drabera.base.DsWebViewInfomationActivity_ViewBinding;

public class InformationAndArticleActivity2_ViewBinding extends DsWebViewInfomationActivity_ViewBinding {
  private InformationAndArticleActivity2 target;

  @UiThread
  public InformationAndArticleActivity2_ViewBinding(InformationAndArticleActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationAndArticleActivity2_ViewBinding(InformationAndArticleActivity2 target, View source) {
    // The base class binding runs first, so the inherited web view fields are set before share.
    super(target, source);

    this.target = target;

    // Throws if share_wallet is absent from the layout, naming the field 'share'.
    target.share = Utils.findRequiredViewAsType(source, R.id.share_wallet, "field 'share'", ImageView.class);
  }

  @Override
  public void unbind() {
    InformationAndArticleActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.share = null;

    // The base unbind runs last, after this class has cleared its own field.
    super.unbind();
  }
}
