/*
 * Shows the lower half of a video detail screen: author info, the follow button, comment entry
 * points and a grid of related videos. Like the first fragment, it reads and drives the host
 * ShowVideoDetailActivity, so initData must set mactivity before any click can be handled. Scroll
 * position is passed back to the activity's slide layout, follow requests go through the activity,
 * and tapping a related video replaces the current detail screen with a new one.
 */
package com.drabera.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.activity.beautyshop.ShowVideoDetailActivity;
import com.drabera.adapter.beautyshop.ShoeVideoCommentAdapter;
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

public class ShowVideoDetailTwoFragment extends BaseRxFragment {
    @BindView(R.id.scroll_view)
    public NestedScrollViewScrolled scroll_view;
    @BindView(R.id.iv_photo1)
    public ImageView mIvPhone1;

    @BindView(R.id.btn_focus)
    public Button mBtnFocus;

    @BindView(R.id.tv_name1)
    public TextView mTvName1;

    @BindView(R.id.tv_content1)
    public TextView mTvContent1;

    @BindView(R.id.rv_video)
    public RecyclerView mRvVideo;

    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.tv_commentTotal)
    public TextView tv_commentTotal;
    @BindView(R.id.tv_number)
    public TextView mTvNumber;
    /**
     * Created when the field is initialised and attached to the RecyclerView in initData; its data
     * list is read by position in the item-click handler.
     */
    public ShowVideoAdapter mAdapter = new ShowVideoAdapter(mActivity);
    ShowVideoDetailActivity mactivity;
    public ShoeVideoCommentAdapter shoeVideoCommentAdapter;

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public int initViews() {
        return R.layout.show_video_detail_two;
    }

    @Override
    public void initData() {
        mactivity = (ShowVideoDetailActivity) getActivity();
        // Tells the activity's slide layout whether this scroll view has left the top: above 30 px
        // topS is 1, otherwise 0. For example, a scrollY of 45 gives 1 and a scrollY of 20 gives
        // 0.
        scroll_view.setMoveTop(new NestedScrollViewScrolled.MoveTopListener() {
            @Override
            public void moveTop(int mScrollY) {
                if (mScrollY > 30) {
                    mactivity.mSlideLayout.topS = 1;
                } else {
                    mactivity.mSlideLayout.topS = 0;
                }
            }
        });
        // Two-column vertical staggered grid with its own scrolling turned off, so the grid moves
        // with the outer nested scroll view.
        mRvVideo.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        });
        // Item spacing is 5 dp converted to pixels for the current screen density.
        mRvVideo.addItemDecoration(new SpacesItemDecoration(DensityUtils.dip2px(mActivity, 5)));
        mRvVideo.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShowVideoBean showVideoBean = mAdapter.getData().get(position);
                if (view.getId() == R.id.civ_head) {
                    // Only authors with a nonzero createType open an account page; a createType of
                    // 0 ignores the avatar tap.
                    if (showVideoBean.getCreateType() != 0) {
                        ActivityUtils.from(mActivity)
                                .to(AccountInfoActivity.class)
                                .defaultAnimate()
                                .extra("id", String.valueOf(showVideoBean.getAuthor()))
                                .go();
                    }
                } else {
                    // Any other child tap opens a new detail screen with the item's id, cover and
                    // video url as string extras.
                    ActivityUtils.from(mActivity)
                            .to(ShowVideoDetailActivity.class)
                            .defaultAnimate()
                            .extra("mId", String.valueOf(showVideoBean.getId()))
                            .extra("over", String.valueOf(showVideoBean.getCover()))
                            .extra("url", String.valueOf(showVideoBean.getVideoUrl()))
                            .go();
                    // Finishing the current detail activity after the new one starts keeps detail
                    // screens from piling up on the back stack.
                    mactivity.finish();
                }
            }
        });

        super.initData();
    }

    @OnClick({R.id.btn_focus, R.id.iv_photo1, R.id.ll_write_comment, R.id.tv_commentTotal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //视频作者信息
            case R.id.btn_focus:
                if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                    // Follow toggle: an isFollow of 0 sends "1" and any other value sends "-1",
                    // for the activity's author, with the same "9" type code that marks video
                    // elsewhere in this file.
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
                // Tapping the author photo follows the same createType rule as the grid avatar.
                if (mactivity.mDetailsBean.getCreateType() != 0) {
                    ActivityUtils.from(mActivity)
                            .to(AccountInfoActivity.class)
                            .defaultAnimate()
                            .extra("id", String.valueOf(mactivity.mDetailsBean.getAuthor()))
                            .go();
                }

                break;

            case R.id.ll_write_comment:
                // The reply flag is set on the activity before popWiw is called, so it is already
                // in place when the popup opens.
                mactivity.isReplyContent = true;
                mactivity.popWiw();
                break;

            case R.id.tv_commentTotal:
                // Opens the full comment list for this video, passing the content id as a string.
                Intent intent = new Intent(mActivity, VideoDetailCommentActivity.class);
                intent.putExtra("contentId", String.valueOf(mactivity.mDetailsBean.getId()));
                intent.putExtra("commentType", "9");//9是视频
                startActivity(intent);
                break;
        }
    }


}
