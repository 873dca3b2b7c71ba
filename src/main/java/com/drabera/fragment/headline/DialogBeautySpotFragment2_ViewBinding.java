/*
 * Butter Knife binder for DialogBeautySpotFragment2. The constructor finds the four layouts by id
 * in the source view and stores them on the fragment, and unbind clears them again.
 * findRequiredViewAsType fails immediately if an id is missing or has the wrong view type.
 */
package com.drabera.fragment.headline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class DialogBeautySpotFragment2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private DialogBeautySpotFragment2 target;

  @UiThread
  public DialogBeautySpotFragment2_ViewBinding(DialogBeautySpotFragment2 target, View source) {
    this.target = target;

    target.mRlArticle = Utils.findRequiredViewAsType(source, R.id.rl_article, "field 'mRlArticle'", RelativeLayout.class);
    target.mRlQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.rl_question_answer, "field 'mRlQuestionAnswer'", RelativeLayout.class);
    target.mRlDiary = Utils.findRequiredViewAsType(source, R.id.rl_diary, "field 'mRlDiary'", RelativeLayout.class);
    target.mRlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'mRlVideo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogBeautySpotFragment2 target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlArticle = null;
    target.mRlQuestionAnswer = null;
    target.mRlDiary = null;
    target.mRlVideo = null;
  }
}
