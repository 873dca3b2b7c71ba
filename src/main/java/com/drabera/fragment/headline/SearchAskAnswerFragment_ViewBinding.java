/*
 * Connects the question-and-answer fragment's list field to the RecyclerView with id rv_ask_answer
 * inside the given root view, and clears the field again on unbind.
 */
package com.drabera.fragment.headline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class SearchAskAnswerFragment_ViewBinding implements Unbinder {
  private SearchAskAnswerFragment target;

  @UiThread
  public SearchAskAnswerFragment_ViewBinding(SearchAskAnswerFragment target, View source) {
    this.target = target;

    // Throws if rv_ask_answer is absent or is not a RecyclerView.
    target.mRvAskAnswer = Utils.findRequiredViewAsType(source, R.id.rv_ask_answer, "field 'mRvAskAnswer'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAskAnswerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target makes a second unbind fail at the check above.
    this.target = null;

    target.mRvAskAnswer = null;
  }
}
