/*
 * Runs the video player for a detail screen and handles its collect, like and replay taps. It
 * borrows its player, cover image and background view from the host ShowVideoDetailActivity rather
 * than from its own layout. It also reads that activity's cover address, video url and details
 * bean, and sends collect and like requests back through it. initData must run first: it sets the
 * activity reference and creates the player, and every click and lifecycle method relies on those.
 * The lifecycle overrides pass pause, resume, configuration and destroy on to the player once it
 * exists.
 */
package com.drabera.fragment;

import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.activity.beautyshop.ShowVideoDetailActivity;
import com.drabera.base.BaseRxFragment;
import com.drabera.ui.account.LoginActivity;
import com.drabera.utils.launcher.ActivityUtils;
import com.superplayer.library.SuperPlayer;

public class ShowVideoDetailOneFragment extends BaseRxFragment
        implements SuperPlayer.OnNetChangeListener {

    /**
     * Null until initPlayer runs; the lifecycle overrides check for null because they can be
     * called before that.
     */
    public SuperPlayer view_super_player;
    @BindView(R.id.iv_photo)
    public ImageView mIvPhone;
    @BindView(R.id.tv_collection)
    public TextView mTvCollection;

    @BindView(R.id.tv_video_fabulous)
    public TextView mTvFabulous;

    @BindView(R.id.tv_name)
    public TextView mTvName;

    @BindView(R.id.tv_content)
    public TextView mTvContent;
    /**
     * Host activity cast once in initData; it owns the player view, the video url and the
     * mDetailsBean that the click handlers read.
     */
    ShowVideoDetailActivity mactivity;
    TextView tv_backgroud;
    ImageView iv_cover;

    @Override
    public int initViews() {
        return R.layout.show_video_detail_one;
    }

    @Override
    public void initData() {
        mactivity = (ShowVideoDetailActivity) getActivity();
        // These views are looked up in the activity's view tree, not this fragment's layout, so
        // they exist only when hosted by ShowVideoDetailActivity.
        tv_backgroud = (TextView) mactivity.findViewById(R.id.tv_backgroud);
        iv_cover = (ImageView) mactivity.findViewById(R.id.iv_cover);
        // Shows the cover image from the activity's over value until the player reports it is
        // ready.
        Glide.with(mActivity).load(mactivity.over).into(iv_cover);
        initPlayer();
        super.initData();
    }

    /**
     * 初始化播放器控件
     */
    private void initPlayer() {
        view_super_player = mactivity.findViewById(R.id.view_super_player);
        view_super_player.setScaleType("fitParent");
        // Builder-style calls configure the player before play is called last with the activity's
        // url.
        view_super_player.setNetChangeListener(true)//设置监听手机网络
                .setOnNetChangeListener(this)//实现网络变化回调
                .setSupportGesture(false)//关闭滑动手势

                .onPrepared(new SuperPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared() {
                        // When the player is prepared, the background text and the cover image are
                        // hidden so the video surface shows through.
                        tv_backgroud.setVisibility(View.GONE);
                        iv_cover.setVisibility(View.GONE);

                    }
                })//播放器准备好的监听
                .onComplete(new Runnable() {
                    @Override
                    public void run() {

                    }
                }) //播放完成的监听
                .onInfo(new SuperPlayer.OnInfoListener() {
                    @Override
                    public void onInfo(int what, int extra) {

                    }
                }) //播放信息的监听
                .onError(new SuperPlayer.OnErrorListener() {
                    @Override
                    public void onError(int what, int extra) {

                    }
                }) //播放失败的监听
                .setTitle("")

                .play(mactivity.url);
    }

    /**
     * Six ids are bound, but the switch acts only on replay, collection and like; taps on the
     * other three ids do nothing here.
     */
    @OnClick({R.id.tv_collection, R.id.tv_replay, R.id.tv_content, R.id.tv_video_fabulous, R.id.iv_delet_video, R.id.iv_quxiao_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_replay:
                if (view_super_player != null) {
                    // Replay restarts from the same url; the null check covers a tap before
                    // initPlayer has run.
                    view_super_player.play(mactivity.url);
                }
                break;
            case R.id.tv_collection:
                if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                    // Toggle that depends on the current state: an isCollection of 0 sends 1
                    // (collect), and any other value sends -1 (uncollect).
                    if (mactivity.mDetailsBean.getIsCollection() == 0) {
                        mactivity.collectionSave(mactivity.mDetailsBean.getId(), 1);
                    } else {
                        mactivity.collectionSave(mactivity.mDetailsBean.getId(), -1);
                    }
                } else {
                    // Users who are not logged in are sent to the login screen and no request is
                    // made.
                    ActivityUtils.from(mActivity)
                            .to(LoginActivity.class)
                            .defaultAnimate()
                            .extra("", "")
                            .go();
                }
                break;
            case R.id.tv_video_fabulous:
                if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                    // Works like the collection toggle, but the flag is sent as a string ("1" or
                    // "-1") together with the current user id.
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

        }
    }

    @Override
    public void onWifi() {

    }

    @Override
    public void onMobile() {

    }

    @Override
    public void onDisConnect() {

    }

    @Override
    public void onNoAvailable() {

    }

    /**
     * Pause and resume are forwarded so playback stops and restarts with the fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (view_super_player != null)
            view_super_player.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (view_super_player != null)
            view_super_player.onResume();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (view_super_player != null)
            view_super_player.onConfigurationChanged(newConfig);
    }

    /**
     * Forwarding destroy lets the player release its resources when the fragment goes away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (view_super_player != null)
            view_super_player.onDestroy();
    }
}
