/*
 * Butter Knife binder for DialogBeautySpotFragment. The constructor copies the four layouts found
 * by id in the source view onto the fragment's fields, and unbind sets them back to null. A
 * missing id or a wrong view type makes findRequiredViewAsType fail during binding.
 */
package com.drabera.fragment.headline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class DialogBeautySpotFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which clears it so that a second unbind call can be detected.
   */
  private DialogBeautySpotFragment target;

  @UiThread
  public DialogBeautySpotFragment_ViewBinding(DialogBeautySpotFragment target, View source) {
    this.target = target;

    target.mRlArticle = Utils.findRequiredViewAsType(source, R.id.rl_article, "field 'mRlArticle'", RelativeLayout.class);
    target.mRlQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.rl_question_answer, "field 'mRlQuestionAnswer'", RelativeLayout.class);
    target.mRlDiary = Utils.findRequiredViewAsType(source, R.id.rl_diary, "field 'mRlDiary'", RelativeLayout.class);
    target.mRlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'mRlVideo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogBeautySpotFragment target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlArticle = null;
    target.mRlQuestionAnswer = null;
    target.mRlDiary = null;
    target.mRlVideo = null;
  }
}
