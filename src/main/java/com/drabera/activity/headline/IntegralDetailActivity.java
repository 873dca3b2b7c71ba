/*
 * Opens a web page for one points detail entry, building its URL from values passed in by the
 * caller plus the stored user id, token and current coordinates. start() puts the values into the
 * Intent as string extras. initView() reads back id, point, isLimitTime, activityId and isNoShow
 * after the base setup and assigns the result to the inherited baseUrl. While the screen is
 * started, the activity listens on the default EventBus for H5MessageEvent, and a type 2 event
 * opens a share panel.
 */
package com.drabera.activity.headline;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.api.Constant;
import com.drabera.base.DsWebViewActivity;
import com.drabera.utils.AppUtils;
import com.drabera.utils.messageevent.H5MessageEvent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralDetailActivity extends DsWebViewActivity {
    //携带的参数 isNoShow, point, isLimitTime, activityId 会拼接到详情页url中
    private String id;
    private String point;
    private String isLimitTime;
    private String activityId;
    private String isNoShow;

    /**
     * Puts every argument as a string extra under its own name; a null argument is stored as a
     * null extra and later comes back as null.
     */
    public static void start(Activity activity, String id, String point, String isLimitTime, String activityId, String isNoShow, String imgUrl, String titleName, String description) {
        Intent mIntent = new Intent(activity, IntegralDetailActivity.class);
        mIntent.putExtra("id", id);
        mIntent.putExtra("point", point);
        mIntent.putExtra("isLimitTime", isLimitTime);
        mIntent.putExtra("activityId", activityId);
        mIntent.putExtra("isNoShow", isNoShow);
        mIntent.putExtra("imgUrl", imgUrl);
        mIntent.putExtra("titleName", titleName);
        mIntent.putExtra("description", description);
        activity.startActivity(mIntent);
    }


    @Override
    public void initView() {
        super.initView();
        id = getIntent().getStringExtra("id");
        point = getIntent().getStringExtra("point");
        isLimitTime = getIntent().getStringExtra("isLimitTime");
        activityId = getIntent().getStringExtra("activityId");
        isNoShow = getIntent().getStringExtra("isNoShow");
        // Each %s takes its value as given, with no URL encoding; a null extra prints as "null".
        // For example, isNoShow "1" and point "50" give "...?isNoShow=1&point=50&isLimitTime=...".
        baseUrl = String.format("%s?isNoShow=%s&point=%s&isLimitTime=%s&userId=%s&activityId=%s&id=%s&lat=%s&lng=%s&token=%s",
                Constant.point_detail_url, isNoShow, point, isLimitTime, AppGetSp.getUserId(), activityId, id, AppUtils.getLatitude(), AppUtils.getLongitude(), AppGetSp.getToken());
        Log.e("积分详情url：", Constant.point_detail_url);
    }

    /**
     * 处理H5发来的MessageEvent事件，类型2为分享
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(H5MessageEvent event) {
        // Only type 2 (share) is handled; any other type is ignored.
        switch (event.getType()) {
            case 2:
                // The thumbnail comes from the event's share bean, but the link is the inherited
                // shareUrl, not a value carried by the event.
                UMImage thumb = new UMImage(this, event.getShareBean().getImageUrl());
                UMWeb web = new UMWeb(shareUrl);
                web.setTitle(event.getShareBean().getName());//标题
                web.setThumb(thumb);  //缩略图
                web.setDescription(event.getShareBean().getDescription());//描述
                // The display list limits the panel to WeChat and WeChat Moments, and no result
                // callback is attached.
                new ShareAction(this).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(null)
                        .open();
                break;
            default:
                break;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means H5 events are delivered only between
        // those two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
