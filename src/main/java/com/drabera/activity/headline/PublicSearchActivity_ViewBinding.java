/*
 * Binds PublicSearchActivity's fields to views found under a root view and wires the cancel text
 * to the activity's no-argument onViewClicked(). Only that one view gets a listener, so it alone
 * is kept in a field for unbind(). unbind() nulls every bound field and the listener, and it
 * throws if called a second time.
 */
package com.drabera.activity.headline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanravik.norrilia.R;
import com.drabera.widget.MyViewPager;

public class PublicSearchActivity_ViewBinding implements Unbinder {
  private PublicSearchActivity target;

  private View view2131297511;

  @UiThread
  public PublicSearchActivity_ViewBinding(PublicSearchActivity target) {
    // The decor view is the search root, so the ids may sit anywhere in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicSearchActivity_ViewBinding(final PublicSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    // A missing id throws with this description at bind time; otherwise the view is cast to
    // TextView and kept for unbind().
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view2131297511 = view;
    // Debouncing drops rapid repeat taps, so a burst of taps on cancel reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The remaining views carry no listeners. findRequiredViewAsType looks up and casts in one
    // step, and it throws if the id is missing or the view has the wrong type.
    target.mStlSearchTab = Utils.findRequiredViewAsType(source, R.id.stl_search_tab, "field 'mStlSearchTab'", SlidingTabLayout.class);
    target.mVpSearch = Utils.findRequiredViewAsType(source, R.id.vp_search, "field 'mVpSearch'", MyViewPager.class);
    target.mRvLately = Utils.findRequiredViewAsType(source, R.id.rv_lately, "field 'mRvLately'", RecyclerView.class);
    target.mRvPopular = Utils.findRequiredViewAsType(source, R.id.rv_popular, "field 'mRvPopular'", RecyclerView.class);
    target.mLlSearchList = Utils.findRequiredViewAsType(source, R.id.ll_search_list, "field 'mLlSearchList'", LinearLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mLlLatelyPopular = Utils.findRequiredViewAsType(source, R.id.ll_lately_popular, "field 'mLlLatelyPopular'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mTvCancel = null;
    target.mStlSearchTab = null;
    target.mVpSearch = null;
    target.mRvLately = null;
    target.mRvPopular = null;
    target.mLlSearchList = null;
    target.mEtSearch = null;
    target.mLlLatelyPopular = null;

    view2131297511.setOnClickListener(null);
    view2131297511 = null;
  }
}
