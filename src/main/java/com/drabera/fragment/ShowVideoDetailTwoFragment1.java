/*
 * The lower page of the video detail screen, with its views bound here. Its actions go to the
 * hosting ShowVideoDetailActivity1 and use the host's state: following calls focusRecordSave with
 * the host's author, liking calls spotFabulousSave with the host's mDetailsBean, and writing a
 * comment calls popWiw. Following and liking need a stored login; without one they open
 * LoginActivity instead. initData must run after the views are bound and the fragment is attached,
 * because it casts getActivity() and sets listeners on the bound views. The scroll offset of the
 * page is reported into the host's mSlideLayout.topS.
 */
package com.drabera.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.activity.beautyshop.ShowVideoDetailActivity1;
import com.drabera.adapter.show.ShowVideoAdapter;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.show.ShowVideoBean;
import com.drabera.ui.account.LoginActivity;
import com.drabera.ui.me.AccountInfoActivity;
import com.drabera.ui.me.VideoDetailCommentActivity;
import com.drabera.utils.DensityUtils;
import com.drabera.utils.launcher.ActivityUtils;
import com.drabera.views.NestedScrollViewScrolled;
import com.drabera.widget.SpacesItemDecoration;

/**
 * Lower part of ShowVideoDetailActivity1, written like ShowVideoDetailTwoFragment: author info,
 * counts, comments entry and a grid of other videos. The activity fills the views; this page
 * reads its shared state from the hosting ShowVideoDetailActivity1.
 */
public class ShowVideoDetailTwoFragment1 extends BaseRxFragment {
    @BindView(R.id.scroll_view)
    public NestedScrollViewScrolled scroll_view;
    @BindView(R.id.iv_photo1)
    public ImageView mIvPhone1;
    @BindView(R.id.btn_focus)
    public ImageView mBtnFocus;
    @BindView(R.id.tv_name1)
    public TextView mTvName1;
    @BindView(R.id.tv_content1)
    public TextView mTvContent1;
    @BindView(R.id.rv_video)
    public RecyclerView mRvVideo;
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.tv_preview)
    public TextView tv_preview;
    @BindView(R.id.tv_reply)
    public TextView tv_reply;
    @BindView(R.id.tv_zan)
    public TextView tv_zan;
    @BindView(R.id.iv_activity)
    public ImageView iv_activity;
    @BindView(R.id.tv_commentTotal)
    public TextView tv_commentTotal;
    /**
     * The grid of other videos; click positions index this adapter's getData().
     */
    public ShowVideoAdapter mAdapter = new ShowVideoAdapter(mActivity);
    /**
     * The host activity, set in initData and null before it runs.
     */
    ShowVideoDetailActivity1 mactivity;

    @Override
    public int initViews() {
        return R.layout.show_video_detail_two1;
    }

    @Override
    public void initData() {
        // Only ShowVideoDetailActivity1 can host this fragment.
        mactivity = (ShowVideoDetailActivity1) getActivity();
        // Receives the page's scroll offset. For example, 31 sets topS to 1, and 0 to 30 set it to
        // 0.
        scroll_view.setMoveTop(new NestedScrollViewScrolled.MoveTopListener() {
            @Override
            public void moveTop(int mScrollY) {
                // Away from the top the slide layout must not go back to the first page.
                if (mScrollY > 30) {
                    mactivity.mSlideLayout.topS = 1;
                } else {
                    mactivity.mSlideLayout.topS = 0;
                }
            }
        });
        // The grid never scrolls by itself. scroll_view moves the whole page, so the grid lays out
        // all of its items in two vertical columns.
        mRvVideo.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        });
        // The 5dp gap is converted to pixels for the current screen density.
        mRvVideo.addItemDecoration(new SpacesItemDecoration(DensityUtils.dip2px(mActivity, 5)));
        mRvVideo.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShowVideoBean showVideoBean = mAdapter.getData().get(position);
                // Tapping the avatar opens the author's profile only when createType is non-zero;
                // for createType 0 the tap does nothing.
                if (view.getId() == R.id.civ_head) {
                    if (showVideoBean.getCreateType() != 0) {
                        ActivityUtils.from(mActivity)
                                .to(AccountInfoActivity.class)
                                .defaultAnimate()
                                .extra("id", String.valueOf(showVideoBean.getAuthor()))
                                .go();
                    }
                } else {
                    // Any other child view of the item opens a new detail screen for that video,
                    // passing its id as a String under "mId". The current host is then finished,
                    // so detail screens do not pile up.
                    ActivityUtils.from(mActivity)
                            .to(ShowVideoDetailActivity1.class)
                            .defaultAnimate()
                            .extra("mId", String.valueOf(showVideoBean.getId()))
                            .go();
                    mactivity.finish();
                }
            }
        });

        // The base initData runs last, after the grid and its listeners are ready.
        super.initData();
    }

    @OnClick({R.id.btn_focus, R.id.iv_photo1, R.id.tv_zan, R.id.ll_write_comment, R.id.tv_commentTotal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //视频作者信息
            case R.id.btn_focus:
                // If isFollow is 0, the call sends "1"; any other value sends "-1". The "9" is the
                // same type that is sent as commentType for the comment list below.
                if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                    if (mactivity.mDetailsBean.getIsFollow() == 0) {
                        mactivity.focusRecordSave(mactivity.author, AppGetSp.getUserId(), "9", "1");
                    } else {
                        mactivity.focusRecordSave(mactivity.author, AppGetSp.getUserId(), "9", "-1");
                    }
                } else {
                    ActivityUtils.from(mActivity)
                            .to(LoginActivity.class)
                            .defaultAnimate()
                            .extra("", "")
                            .go();
                }
                break;
            case R.id.iv_photo1:
                // The same createType rule as the avatar tap in the grid, here applied to the
                // author of the current video.
                if (mactivity.mDetailsBean.getCreateType() != 0) {
                    ActivityUtils.from(mActivity)
                            .to(AccountInfoActivity.class)
                            .defaultAnimate()
                            .extra("id", String.valueOf(mactivity.mDetailsBean.getAuthor()))
                            .go();
                }
                break;
            case R.id.tv_zan:
                if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                    // 0 sends "1" (like), any other value "-1" (unlike).
                    if (mactivity.mDetailsBean.getIsThumbsUp() == 0) {
                        mactivity.spotFabulousSave(mactivity.mDetailsBean.getId(), AppGetSp.getUserId(), "1");
                    } else {
                        mactivity.spotFabulousSave(mactivity.mDetailsBean.getId(), AppGetSp.getUserId(), "-1");
                    }
                } else {
                    ActivityUtils.from(mActivity)
                            .to(LoginActivity.class)
                            .defaultAnimate()
                            .extra("", "")
                            .go();
                }
                break;
            case R.id.ll_write_comment:
                // The host's flag is set first, and then the host's popWiw is called; this page
                // keeps no comment state of its own.
                mactivity.isReplyContent = true;
                mactivity.popWiw();
                break;
            case R.id.tv_commentTotal:
                // The full comment list opens in its own activity, keyed by the current video's id
                // as a String.
                Intent intent = new Intent(mActivity, VideoDetailCommentActivity.class);
                intent.putExtra("contentId", String.valueOf(mactivity.mDetailsBean.getId()));
                intent.putExtra("commentType", "9");//9是视频
                startActivity(intent);
                break;
        }
    }
}
