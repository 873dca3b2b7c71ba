/*
 * Shows a list of invited friends and lets the user share a fixed web link to QQ or WeChat (and
 * WeChat Moments from the header button). initView sizes the status-bar spacer, binds
 * FriendListAdapter to the RecyclerView with two hard-coded entries, and makes each row's remind
 * button open a share board; onViewClicked does the same for the header button. Picking a platform
 * on either board checks that its client is installed and then starts a second, direct ShareAction
 * whose outcome goes to the shared mUMShareListener. initRequestList builds a paged list request
 * from the stored user id and token and feeds the response through RxPageTransformer together with
 * the adapter.
 */
package com.drabera.ui.me;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.adapter.FriendListAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.FriendListBean;
import com.drabera.bean.PagesBean;
import com.drabera.bean.me.ReadBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.ToastUtils;
import com.drabera.utils.WXUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 邀请好友列表
 */
public class FriendsListActivity extends BaseActivity {
    @BindView(R.id.btn_friends_read)
    Button mBtnFriendsRead;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.title_back_btn)
    LinearLayout mTitleackBtn;
    /**
     * Created in initView and also handed to RxPageTransformer in initRequestList, so the paging
     * pipeline works on the same adapter the RecyclerView shows.
     */
    private FriendListAdapter friendListAdapter;
    /**
     * The same list instance is passed to setNewData, so the adapter starts out showing exactly
     * these entries.
     */
    private List<FriendListBean> list = new ArrayList<>();

    @Override
    public int initLayoutId() {
        return R.layout.activity_friend_list;
    }

    @Override
    public void initView() {
        super.initView();
        // The cast needs the spacer's parent to be a LinearLayout, or a ClassCastException is
        // thrown; setting the height to the status bar height pushes the title content below the
        // status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        friendListAdapter = new FriendListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(friendListAdapter);
        // Two fixed sample rows; setNewData replaces whatever data the adapter held with this
        // list.
        list.add(new FriendListBean("奥利奥"));
        list.add(new FriendListBean("小丸子"));
        friendListAdapter.setNewData(list);
        // Only views inside a row that the adapter registers for child clicks reach this listener;
        // plain row taps do not.
        friendListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only the remind button is handled. position is not read, so every row shares the
                // same link, title and description.
                switch (view.getId()) {
                    case R.id.btn_remind_friends:
                        // With imageurl empty the guarded branch is skipped, image stays null and
                        // the null check below leaves the thumbnail unset.
                        String imageurl = "";
                        UMImage image = null;
                        if (!TextUtils.isEmpty(imageurl)) {

                        }
                        UMWeb web = new UMWeb("http://www.baidu.com");
                        web.setTitle("nihao");//标题
                        if (image != null) {
                            web.setThumb(image);  //缩略图
                        }
                        web.setDescription("123");//描述
                        // Builds a share board that lists only WeChat and QQ; open() shows it, and
                        // the board-click callback below decides what happens when an entry is
                        // picked.
                        new ShareAction(FriendsListActivity.this)
                                .withMedia(web)
                                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ)
                                .setCallback(new UMShareListener() {
                                    @Override
                                    public void onStart(SHARE_MEDIA share_media) {

                                    }

                                    @Override
                                    public void onResult(SHARE_MEDIA share_media) {

                                                // The toast is posted through runOnUiThread so it
                                                // runs on the main thread whichever thread delivers
                                                // the result callback.
                                                mActivity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ToastUtils.textToast(mActivity, "分享成功");
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA share_media) {

                                    }
                                })
                                .setShareboardclickCallback(new ShareBoardlistener() {
                                    // Each pick starts a fresh ShareAction with setPlatform and
                                    // the same web object, reporting to mUMShareListener; picks
                                    // other than QQ and WeChat fall through both branches and do
                                    // nothing.
                                    @Override
                                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                        //QQ
                                        if (share_media == SHARE_MEDIA.QQ) {
                                            // Checks that the QQ client is installed first; if it
                                            // is missing, a toast replaces the share and no
                                            // ShareAction is started.
                                            if (!WXUtils.isQQClientAvailable(mActivity)) {
                                                toast("您还未安装QQ客户端");
                                            } else {
                                                new ShareAction(FriendsListActivity.this)
                                                        .setPlatform(SHARE_MEDIA.QQ)//传入平台
                                                        .withMedia(web)//分享内容
                                                        .setCallback(mUMShareListener)
                                                        .share();
                                            }
                                            //微信
                                        } else if (share_media == SHARE_MEDIA.WEIXIN) {
                                            // Same check for WeChat: the direct share starts only
                                            // when the WeChat app is installed.
                                            if (!WXUtils.isWXAppInstalled(mActivity)) {
                                                toast("您还未安装微信客户端");
                                            } else {
                                                new ShareAction(FriendsListActivity.this)
                                                        .setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                                                        .withMedia(web)//分享内容
                                                        .setCallback(mUMShareListener)
                                                        .share();
                                            }
                                        }
                                    }
                                })
                                .open();
                        break;
                    default:
                        break;

                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Handles the header share button and the back button; any other id falls out of the switch
     * with no effect.
     */
    @OnClick({R.id.btn_friends_read,R.id.title_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_friends_read:
                String imageurl = "";
                UMImage image = null;
                if (!TextUtils.isEmpty(imageurl)) {

                }
                UMWeb web = new UMWeb("http://www.baidu.com");
                web.setTitle("nihao");//标题
                if (image != null) {
                    web.setThumb(image);  //缩略图
                }
                web.setDescription("123");//描述
                // Same link and text as the row button, but the board also offers WeChat Moments,
                // so this handler has a third branch.
                new ShareAction(this)
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {



                                        mActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtils.textToast(mActivity, "分享成功");
                                            }
                                        });
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {

                            }
                        })
                        .setShareboardclickCallback(new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                //QQ
                                if (share_media == SHARE_MEDIA.QQ) {
                                    // A missing QQ client gets a toast instead of a share.
                                    if (!WXUtils.isQQClientAvailable(mActivity)) {
                                        toast("您还未安装QQ客户端");
                                    } else {
                                        new ShareAction(FriendsListActivity.this)
                                                .setPlatform(SHARE_MEDIA.QQ)//传入平台
                                                .withMedia(web)//分享内容
                                                .setCallback(mUMShareListener)
                                                .share();
                                    }
                                    //微信
                                } else if (share_media == SHARE_MEDIA.WEIXIN) {
                                    if (!WXUtils.isWXAppInstalled(mActivity)) {
                                        toast("您还未安装微信客户端");
                                    } else {
                                        new ShareAction(FriendsListActivity.this)
                                                .setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                                                .withMedia(web)//分享内容
                                                .setCallback(mUMShareListener)
                                                .share();
                                    }
                                    //朋友圈
                                } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                    if (!WXUtils.isWXAppInstalled(mActivity)) {
                                        toast("您还未安装微信客户端");
                                    } else {
                                        new ShareAction(FriendsListActivity.this)
                                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                                                .withMedia(web)//分享内容
                                                .setCallback(mUMShareListener)
                                                .share();
                                    }
                                }
                            }
                        })
                        .open();
                break;
            case R.id.title_back_btn:
                // Closes this screen and returns to the previous one.
                finish();
                break;
        }
    }

    /**
     * Requests one page of the list for the given activity id: custId and token come from
     * AppGetSp, pageNum is the inherited page counter, and pageSize is fixed at 10. For example,
     * page 2 asks for entries 11 to 20.
     */
    protected void initRequestList(String packetActivityId) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("custId", AppGetSp.getUserId());
        map.put("packetActivityId", packetActivityId);
        map.put("token", AppGetSp.getToken());
        map.put("pageNum", pageNum + "");
        map.put("pageSize", 10 + "");
        // RxPageTransformer is given the adapter and the current pageNum, so the page result is
        // applied to the adapter in that pipeline rather than in onNext.
        mApiService.getListByCustIdAndActivityId(map)
                .compose(new RxPageTransformer<PagesBean<ReadBean.ReadList>>(friendListAdapter, pageNum))
                .subscribe(new SimpleObserver<PagesBean<ReadBean.ReadList>>(mActivity) {
                    @Override
                    public void onNext(PagesBean<ReadBean.ReadList> ReadList) {
                        super.onNext(ReadList);
                        // Logs the size of the returned page; getData() is dereferenced here, so a
                        // null data list throws at this line.
                        Log.i("ReadList", ReadList.getData().size() + "");
                        if (ReadList.getData().size() != 0 && ReadList.getData() == null) {
                        }
                    }
                });
    }
    /**
     * Shared by every direct platform share started from the board handlers; only a success shows
     * feedback, while start, error and cancel are ignored.
     */
    private UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

            // Posted through runOnUiThread, so the success toast appears on the main thread.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.textToast(mActivity, "分享成功");
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };
}
