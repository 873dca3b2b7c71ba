/*
 * Connects DiaryContentActivity to its layout. The constructor looks up each required view under a
 * root view, casts it to the field's type and stores it on the activity. For seven clickable views
 * it also installs a debouncing click listener that forwards to the activity's onViewClicked.
 * Those seven views are kept in this object's own fields, so unbind can clear every activity field
 * first and then detach their listeners. unbind must run on an instance that is still bound.
 */
package com.drabera.activity.beautyshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout;

import com.lanravik.norrilia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DiaryContentActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private DiaryContentActivity target;

  /**
   * Each of the seven view fields holds one clickable view only so unbind can remove its click
   * listener. In field order they are iv_follow, ll_see_diary, tv_red_see_rest_diary, iv_back,
   * iv_return_top, tv_comment and tv_release. Non-clickable views are not kept here.
   */
  private View view2131296855;

  private View view2131296977;

  private View view2131297682;

  private View view2131296822;

  private View view2131296878;

  private View view2131297528;

  private View view2131297687;

  @UiThread
  public DiaryContentActivity_ViewBinding(DiaryContentActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole view tree
    // can be found once the layout has been placed in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiaryContentActivity_ViewBinding(final DiaryContentActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped first. That way the same View can be cast for the field,
    // remembered for unbind and given a listener. A missing id fails here, with the description
    // text naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'mIvFollow' and method 'onViewClicked'");
    target.mIvFollow = Utils.castView(view, R.id.iv_follow, "field 'mIvFollow'", ImageView.class);
    view2131296855 = view;
    // Every listener routes to the one onViewClicked, which tells the views apart by id. The
    // debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_see_diary, "field 'mLlSeeDiary' and method 'onViewClicked'");
    target.mLlSeeDiary = Utils.castView(view, R.id.ll_see_diary, "field 'mLlSeeDiary'", LinearLayout.class);
    view2131296977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_red_see_rest_diary, "field 'mTvRedSeeRestDiary' and method 'onViewClicked'");
    target.mTvRedSeeRestDiary = Utils.castView(view, R.id.tv_red_see_rest_diary, "field 'mTvRedSeeRestDiary'", TextView.class);
    view2131297682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar is bound as a plain View, so no cast is made.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views use a single lookup-and-cast call. This object does not remember them,
    // since they have no listener to remove.
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    target.mCivHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'mCivHead'", CircleImageView.class);
    target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvAuthor'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvSeeRestDiary = Utils.findRequiredViewAsType(source, R.id.tv_see_rest_diary, "field 'mTvSeeRestDiary'", TextView.class);
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mTvMechanismName = Utils.findRequiredViewAsType(source, R.id.tv_mechanism_name, "field 'mTvMechanismName'", TextView.class);
    target.mTvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvDoctorName'", TextView.class);
    target.mTvProjectPrice = Utils.findRequiredViewAsType(source, R.id.tv_project_price, "field 'mTvProjectPrice'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'mRvPicture'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_return_top, "field 'mIvReturnTop' and method 'onViewClicked'");
    target.mIvReturnTop = Utils.castView(view, R.id.iv_return_top, "field 'mIvReturnTop'", ImageView.class);
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mFlCommentList = Utils.findRequiredViewAsType(source, R.id.fl_comment_list, "field 'mFlCommentList'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'mTvComment' and method 'onViewClicked'");
    target.mTvComment = Utils.castView(view, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    view2131297528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlWriteComment = Utils.findRequiredViewAsType(source, R.id.ll_write_comment, "field 'mLlWriteComment'", LinearLayout.class);
    // The panel root is bound as the keyboard-switch panel layout type, so a view of any other
    // class under panel_root fails the cast here.
    target.mPanelRoot = Utils.findRequiredViewAsType(source, R.id.panel_root, "field 'mPanelRoot'", KPSwitchFSPanelLinearLayout.class);
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'mTvRelease' and method 'onViewClicked'");
    target.mTvRelease = Utils.castView(view, R.id.tv_release, "field 'mTvRelease'", TextView.class);
    view2131297687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlReleaseComment = Utils.findRequiredViewAsType(source, R.id.ll_release_comment, "field 'mLlReleaseComment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once. The first call nulls target, and any later call throws
    // IllegalStateException instead of touching the activity again.
    DiaryContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all 26 activity fields drops the activity's references to views of the layout.
    target.mIvFollow = null;
    target.mLlSeeDiary = null;
    target.mTvRedSeeRestDiary = null;
    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mIvSearch = null;
    target.mCivHead = null;
    target.mTvAuthor = null;
    target.mTvDate = null;
    target.mTvSeeRestDiary = null;
    target.mTvProjectName = null;
    target.mTvMechanismName = null;
    target.mTvDoctorName = null;
    target.mTvProjectPrice = null;
    target.mTvContent = null;
    target.mRvPicture = null;
    target.mIvReturnTop = null;
    target.mScrollView = null;
    target.mFlCommentList = null;
    target.mTvComment = null;
    target.mLlWriteComment = null;
    target.mPanelRoot = null;
    target.mEtComment = null;
    target.mTvRelease = null;
    target.mLlReleaseComment = null;

    // Listeners are removed through the views kept in this object, because the activity's fields
    // were already nulled above. Each kept reference is then dropped as well.
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
    view2131297682.setOnClickListener(null);
    view2131297682 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131297528.setOnClickListener(null);
    view2131297528 = null;
    view2131297687.setOnClickListener(null);
    view2131297687 = null;
  }
}
