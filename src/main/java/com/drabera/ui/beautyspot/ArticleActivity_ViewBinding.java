/*
 * Connects an ArticleActivity's views to its fields using ButterKnife's Unbinder contract. The
 * constructor looks up each required view in the source tree and assigns it to a field on the
 * activity. It also attaches a click listener that forwards to onViewClicked and a text watcher
 * that forwards to edtNoteChanged. The views that carry listeners are kept in fields so unbind can
 * detach exactly the listeners it attached. unbind is meant to run once; a second call throws
 * because the first one clears the target.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class ArticleActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private ArticleActivity target;

  private View view2131297430;

  private View view2131297394;

  private View view2131296656;

  /**
   * This exact watcher instance is kept because removeTextChangedListener matches by instance, so
   * a new watcher object would not remove this one.
   */
  private TextWatcher view2131296656TextWatcher;

  @UiThread
  public ArticleActivity_ViewBinding(ArticleActivity target) {
    // The window's decor view is the root, so every lookup searches the activity's whole view
    // hierarchy; the window's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleActivity_ViewBinding(final ArticleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the field description, if the id is missing. A layout
    // without any of these views therefore fails at binding time rather than later with a null
    // field.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back_btn, "field 'mTitleackBtn' and method 'onViewClicked'");
    target.mTitleackBtn = Utils.castView(view, R.id.title_back_btn, "field 'mTitleackBtn'", LinearLayout.class);
    view2131297430 = view;
    // ButterKnife's debouncing listener filters rapid repeated taps before it calls doClick, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvPhones = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'mRvPhones'", RecyclerView.class);
    // The submit button uses the same onViewClicked handler as the back button, and the activity
    // tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", Button.class);
    view2131297394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_content, "field 'mEdtContent' and method 'edtNoteChanged'");
    target.mEdtContent = Utils.castView(view, R.id.edt_content, "field 'mEdtContent'", EditText.class);
    view2131296656 = view;
    // Only afterTextChanged forwards to the activity. The other two callbacks are required by the
    // interface and left empty, so edtNoteChanged receives the full Editable once per edit.
    view2131296656TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131296656TextWatcher);
    target.edtNoteNum = Utils.findRequiredViewAsType(source, R.id.edt_note_Num, "field 'edtNoteNum'", TextView.class);
    target.mEdttitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'mEdttitle'", EditText.class);
    target.tag_recycler = Utils.findRequiredViewAsType(source, R.id.tag_recycler, "field 'tag_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleActivity target = this.target;
    // A null target marks an earlier unbind. Throwing here stops a second call from reaching the
    // view fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mTvTitle = null;
    target.mTitleackBtn = null;
    target.mRvPhones = null;
    target.mSubmit = null;
    target.mEdtContent = null;
    target.edtNoteNum = null;
    target.mEdttitle = null;
    target.tag_recycler = null;

    // Detaching the listeners makes the views drop the anonymous listeners, which capture the
    // activity.
    view2131297430.setOnClickListener(null);
    view2131297430 = null;
    view2131297394.setOnClickListener(null);
    view2131297394 = null;
    ((TextView) view2131296656).removeTextChangedListener(view2131296656TextWatcher);
    view2131296656TextWatcher = null;
    view2131296656 = null;
  }
}
