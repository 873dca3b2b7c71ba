/*
 * Binds the views of a SignedConfirmationActivity layout to the activity's fields and sends clicks
 * on the back, clear and save views to its onViewClicked method. The two-argument constructor does
 * every lookup against a given root view, and the one-argument form uses the activity's window
 * decor view as that root. unbind must follow exactly once. It nulls every bound field and
 * detaches the three click listeners, and a second call throws.
 */
package com.drabera.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;
import com.drabera.views.SignatureView;

public class SignedConfirmationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; null here means the bindings were already
   * cleared.
   */
  private SignedConfirmationActivity target;

  /**
   * Kept only so unbind can detach the back view's click listener; the next two fields do the same
   * for the clear and save views.
   */
  private View view2131297430;

  private View view2131296485;

  private View view2131296503;

  @UiThread
  public SignedConfirmationActivity_ViewBinding(SignedConfirmationActivity target) {
    // Searches the whole window, so the activity's content view must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignedConfirmationActivity_ViewBinding(final SignedConfirmationActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the cast fails, and the quoted text names
    // the field in that error.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTvTitle'", TextView.class);
    // Looked up as a plain View first so the same reference can be cast into the field and also
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.title_back_btn, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.title_back_btn, "field 'mTvBack'", LinearLayout.class);
    view2131297430 = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same handler, so the activity must tell them apart by
        // view id.
        target.onViewClicked(p0);
      }
    });
    target.mTvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'mTvSignature'", TextView.class);
    target.mLLsign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'mLLsign'", LinearLayout.class);
    target.mSignaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'mSignaturePad'", SignatureView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'mBtnClear' and method 'onViewClicked'");
    target.mBtnClear = Utils.castView(view, R.id.btn_clear, "field 'mBtnClear'", TextView.class);
    view2131296485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", TextView.class);
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvDocument = Utils.findRequiredViewAsType(source, R.id.iv_document, "field 'mIvDocument'", ImageView.class);
    target.mIvproject = Utils.findRequiredViewAsType(source, R.id.iv_project, "field 'mIvproject'", ImageView.class);
    target.mTvOrganName = Utils.findRequiredViewAsType(source, R.id.tv_organName, "field 'mTvOrganName'", TextView.class);
    target.mTvDocumentName = Utils.findRequiredViewAsType(source, R.id.tv_documentName, "field 'mTvDocumentName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_signature, "field 'mIvImage'", ImageView.class);
    target.tv_show = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tv_show'", TextView.class);
    target.mTvProjecttime = Utils.findRequiredViewAsType(source, R.id.tv_project_time, "field 'mTvProjecttime'", TextView.class);
    target.mTvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'mTvProject'", TextView.class);
    target.mTvProjectNum = Utils.findRequiredViewAsType(source, R.id.tv_project_num, "field 'mTvProjectNum'", TextView.class);
    target.mTvProjectPeople = Utils.findRequiredViewAsType(source, R.id.tv_project_people, "field 'mTvProjectPeople'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignedConfirmationActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields of an activity that may
    // have been rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call hits the guard above.
    this.target = null;

    target.mVTitleBar = null;
    target.mTvTitle = null;
    target.mTvBack = null;
    target.mTvSignature = null;
    target.mLLsign = null;
    target.mSignaturePad = null;
    target.mBtnClear = null;
    target.mBtnSave = null;
    target.mIvDocument = null;
    target.mIvproject = null;
    target.mTvOrganName = null;
    target.mTvDocumentName = null;
    target.mTvTime = null;
    target.mIvImage = null;
    target.tv_show = null;
    target.mTvProjecttime = null;
    target.mTvProject = null;
    target.mTvProjectNum = null;
    target.mTvProjectPeople = null;
    target.mRecyclerView = null;

    // The anonymous listeners capture the activity, so they are removed here; otherwise the views
    // would keep the activity reachable after unbind.
    view2131297430.setOnClickListener(null);
    view2131297430 = null;
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
  }
}
