/*
 * ButterKnife binding for VodActivity. It covers the same views as the VodActivity2 binding, plus
 * a progress TextView and the publish Button held as fields. The constructor looks up each view by
 * id in the root and casts it into the activity's fields. It adds after-text watchers that call
 * edtNoteChanged and edtNoteChanged1, and debouncing click listeners on publish and back that call
 * onViewClicked. Views and watchers are kept so unbind can detach them and null every bound field;
 * unbind may run only once.
 */
package com.drabera.ui.beautyspot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class VodActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already cleared.
   */
  private VodActivity target;

  private View edtContentView;
  private TextWatcher edtContentWatcher;
  private View edtTitleView;
  private TextWatcher edtTitleWatcher;
  /**
   * The publish view is stored here for unbind and is also cast into the activity's btn_publish
   * field.
   */
  private View btnPublishView;
  private View closeView;

  @UiThread
  public VodActivity_ViewBinding(VodActivity target) {
    // Resolves views from the window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VodActivity_ViewBinding(final VodActivity target, View source) {
    this.target = target;

    View view;
    // tvProgress is bound only in this binding; its lookup fails if the layout lacks the id.
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.tag_recycler = Utils.findRequiredViewAsType(source, R.id.tag_recycler, "field 'tag_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.edt_content, "field 'mEdtContent' and method 'edtNoteChanged'");
    target.mEdtContent = Utils.castView(view, R.id.edt_content, "field 'mEdtContent'", EditText.class);
    edtContentView = view;
    // Forwards only afterTextChanged, matching the activity's AFTER_TEXT_CHANGED binding.
    edtContentWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.edtNoteChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(edtContentWatcher);
    view = Utils.findRequiredView(source, R.id.edt_title, "field 'mEdtTitle' and method 'edtNoteChanged1'");
    target.mEdtTitle = Utils.castView(view, R.id.edt_title, "field 'mEdtTitle'", EditText.class);
    edtTitleView = view;
    edtTitleWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.edtNoteChanged1(p0);
      }
    };
    ((TextView) view).addTextChangedListener(edtTitleWatcher);
    target.mRvPhones = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'mRvPhones'", RecyclerView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.edtTitleNum = Utils.findRequiredViewAsType(source, R.id.edt_title_Num, "field 'edtTitleNum'", TextView.class);
    target.edtNoteNum = Utils.findRequiredViewAsType(source, R.id.edt_note_Num, "field 'edtNoteNum'", TextView.class);
    // The publish view serves two bindings: it is cast into btn_publish and it gets the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btn_publish' and method 'onViewClicked'");
    target.btn_publish = Utils.castView(view, R.id.btn_publish, "field 'btn_publish'", Button.class);
    btnPublishView = view;
    // Debouncing suppresses quick repeat taps, so one burst of taps triggers a single
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back uses the same onViewClicked, which branches on view id.
    view = Utils.findRequiredView(source, R.id.iv_banck, "method 'onViewClicked'");
    closeView = view;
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
    VodActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, including tvProgress and btn_publish, so the activity keeps no
    // view references.
    target.tvProgress = null;
    target.tag_recycler = null;
    target.mEdtContent = null;
    target.mEdtTitle = null;
    target.mRvPhones = null;
    target.mIvImage = null;
    target.edtTitleNum = null;
    target.edtNoteNum = null;
    target.btn_publish = null;

    ((TextView) edtContentView).removeTextChangedListener(edtContentWatcher);
    edtContentWatcher = null;
    edtContentView = null;
    ((TextView) edtTitleView).removeTextChangedListener(edtTitleWatcher);
    edtTitleWatcher = null;
    edtTitleView = null;
    // Both click listeners are detached before their view references are cleared.
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
