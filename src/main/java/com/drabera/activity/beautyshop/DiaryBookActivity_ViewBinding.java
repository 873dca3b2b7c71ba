/*
 * Looks up the views of the diary book screen in a source view, stores each one in a field of a
 * DiaryBookActivity, and sends clicks on six of them to that activity's onViewClicked method. The
 * constructor does all lookups, casts and listener setup in one pass. Clickable views are also
 * kept in private fields here so that unbind can later remove their listeners. unbind clears both
 * the activity's fields and those listeners, and may run only once per binding.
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

public class DiaryBookActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses its null state to detect a second
   * call.
   */
  private DiaryBookActivity target;

  /**
   * Kept only so unbind can remove listeners from the same view instances after the activity's own
   * fields have been nulled.
   */
  private View ivBackView;
  private View civHeadView;
  private View ivReturnTopView;
  private View ivFollowView;
  private View tvCommentView;
  private View tvReleaseView;

  @UiThread
  public DiaryBookActivity_ViewBinding(DiaryBookActivity target) {
    // Binds against the whole decor view, so the activity's content layout must already be set, or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiaryBookActivity_ViewBinding(final DiaryBookActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source, and the quoted text names the
    // field in that error. Binding stops at the first failure, and fields assigned before it stay
    // set.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    View view;
    // Clickable views are fetched untyped first, so the one instance can be cast for the field,
    // remembered for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread runs,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners forward to the same method, passing the clicked view, so onViewClicked
        // must tell the sources apart from that argument.
        target.onViewClicked(p0);
      }
    });
    // This lookup and cast happen in one step. It throws if the view at this id is not a TextView
    // or a subclass of it.
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mTvDiaryName = Utils.findRequiredViewAsType(source, R.id.tv_diary_name, "field 'mTvDiaryName'", TextView.class);
    target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'mTvUpdateTime'", TextView.class);
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mTvMechanismName = Utils.findRequiredViewAsType(source, R.id.tv_mechanism_name, "field 'mTvMechanismName'", TextView.class);
    target.mTvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvDoctorName'", TextView.class);
    target.mTvProjectPrice = Utils.findRequiredViewAsType(source, R.id.tv_project_price, "field 'mTvProjectPrice'", TextView.class);
    target.mRvDiaryBook = Utils.findRequiredViewAsType(source, R.id.rv_diary_book, "field 'mRvDiaryBook'", RecyclerView.class);
    target.mRvAfterPhoto = Utils.findRequiredViewAsType(source, R.id.rv_after_photo, "field 'mRvAfterPhoto'", RecyclerView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    target.mIvBeforePhoto = Utils.findRequiredViewAsType(source, R.id.iv_before_photo, "field 'mIvBeforePhoto'", ImageView.class);
    target.mIvAfter = Utils.findRequiredViewAsType(source, R.id.iv_after, "field 'mIvAfter'", ImageView.class);
    // Same pattern as the back button, so a tap on the head image also reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.civ_head, "field 'mCivHead' and method 'onViewClicked'");
    target.mCivHead = Utils.castView(view, R.id.civ_head, "field 'mCivHead'", CircleImageView.class);
    civHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return_top, "field 'mIvReturnTop' and method 'onViewClicked'");
    target.mIvReturnTop = Utils.castView(view, R.id.iv_return_top, "field 'mIvReturnTop'", ImageView.class);
    ivReturnTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlComment = Utils.findRequiredViewAsType(source, R.id.fl_comment, "field 'mFlComment'", FrameLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'mIvFollow' and method 'onViewClicked'");
    target.mIvFollow = Utils.castView(view, R.id.iv_follow, "field 'mIvFollow'", ImageView.class);
    ivFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'mTvComment' and method 'onViewClicked'");
    target.mTvComment = Utils.castView(view, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    // The release button is the last clickable view, so all six listener fields are set once the
    // constructor passes this point.
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'mTvRelease' and method 'onViewClicked'");
    target.mTvRelease = Utils.castView(view, R.id.tv_release, "field 'mTvRelease'", TextView.class);
    tvReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlReleaseComment = Utils.findRequiredViewAsType(source, R.id.ll_release_comment, "field 'mLlReleaseComment'", LinearLayout.class);
    target.mLlWriteComment = Utils.findRequiredViewAsType(source, R.id.ll_write_comment, "field 'mLlWriteComment'", LinearLayout.class);
    // The panel root must be declared as this panel class or a subclass in the layout, or the cast
    // throws.
    target.mPanelRoot = Utils.findRequiredViewAsType(source, R.id.panel_root, "field 'mPanelRoot'", KPSwitchFSPanelLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local lets the field be cleared before the rest of the work. A
    // repeated call then fails at the null check instead of running twice.
    DiaryBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding views of a layout it no longer
    // uses.
    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mTvDiaryName = null;
    target.mTvUpdateTime = null;
    target.mTvProjectName = null;
    target.mTvMechanismName = null;
    target.mTvDoctorName = null;
    target.mTvProjectPrice = null;
    target.mRvDiaryBook = null;
    target.mRvAfterPhoto = null;
    target.mTvLabel = null;
    target.mIvBeforePhoto = null;
    target.mIvAfter = null;
    target.mCivHead = null;
    target.mIvReturnTop = null;
    target.mFlComment = null;
    target.mScrollView = null;
    target.mIvFollow = null;
    target.mTvComment = null;
    target.mEtComment = null;
    target.mTvRelease = null;
    target.mLlReleaseComment = null;
    target.mLlWriteComment = null;
    target.mPanelRoot = null;

    // Each anonymous listener captures the activity, so detaching it from the view breaks that
    // link. This line runs only on the first unbind, because a repeat call throws above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    civHeadView.setOnClickListener(null);
    civHeadView = null;
    ivReturnTopView.setOnClickListener(null);
    ivReturnTopView = null;
    ivFollowView.setOnClickListener(null);
    ivFollowView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
  }
}
