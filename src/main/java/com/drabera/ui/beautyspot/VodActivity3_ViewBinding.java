/*
 * ButterKnife binding for VodActivity3, with the same layout ids as its sibling screens. The
 * constructor finds each required view in the given root and casts it into VodActivity3's fields.
 * It attaches after-text watchers to the title and content fields, which call edtNoteChanged1 and
 * edtNoteChanged. It also attaches debouncing click listeners on back and publish, which call
 * onViewClicked. The stored views and watchers let unbind remove each listener it added and null
 * every field. After unbind, the target reference is null and another unbind throws.
 */
package com.drabera.ui.beautyspot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class VodActivity3_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private VodActivity3 target;

  private View edtContentView;
  private TextWatcher edtContentWatcher;
  private View edtTitleView;
  private TextWatcher edtTitleWatcher;
  private View closeView;
  /**
   * These references exist only so unbind can reach the views whose listeners it must remove.
   */
  private View btnPublishView;

  @UiThread
  public VodActivity3_ViewBinding(VodActivity3 target) {
    // The decor view is the root for every lookup, so setContentView must have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VodActivity3_ViewBinding(final VodActivity3 target, View source) {
    this.target = target;

    View view;
    // A required view missing from the layout makes the lookup fail; the string names the field or
    // method for the error message.
    target.tag_recycler = Utils.findRequiredViewAsType(source, R.id.tag_recycler, "field 'tag_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.edt_content, "field 'mEdtContent' and method 'edtNoteChanged'");
    target.mEdtContent = Utils.castView(view, R.id.edt_content, "field 'mEdtContent'", EditText.class);
    edtContentView = view;
    // Only afterTextChanged does anything; the other two callbacks stay empty because the activity
    // asked for the after-change callback only.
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
    view = Utils.findRequiredView(source, R.id.iv_banck, "method 'onViewClicked'");
    closeView = view;
    // The debouncing listener drops clicks that arrive in quick succession, guarding against
    // double publishing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and publish share onViewClicked, which switches on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.btn_publish, "method 'onViewClicked'");
    btnPublishView = view;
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
    VodActivity3 target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the views from the activity.
    target.tag_recycler = null;
    target.mEdtContent = null;
    target.mEdtTitle = null;
    target.mRvPhones = null;
    target.mIvImage = null;
    target.edtTitleNum = null;
    target.edtNoteNum = null;

    ((TextView) edtContentView).removeTextChangedListener(edtContentWatcher);
    edtContentWatcher = null;
    edtContentView = null;
    ((TextView) edtTitleView).removeTextChangedListener(edtTitleWatcher);
    edtTitleWatcher = null;
    edtTitleView = null;
    // Listeners are removed before the stored view references are cleared.
    closeView.setOnClickListener(null);
    closeView = null;
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;
  }
}
