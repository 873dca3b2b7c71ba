/*
 * Opens the doctor's web page inside the shared web view activity. The doctor id comes from the
 * "id" extra, or from the launching URI's "id" query parameter when one is present. That id and
 * the user id are then formatted into baseUrl. While the activity is started, it receives
 * H5MessageEvents that hide or show the title bars, or that store share data.
 */
package com.drabera.activity.beautyshop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.api.Constant;
import com.drabera.base.DsWebViewActivity;
import com.drabera.utils.messageevent.H5MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DoctorH5Activity extends DsWebViewActivity {
    private String id;

    /**
     * Passes the id as a string extra, which initView reads back.
     */
    public static void start(Activity acti, String id) {
        Intent intent = new Intent(acti, DoctorH5Activity.class);
        intent.putExtra("id", id);
        acti.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        id = getIntent().getStringExtra("id");
        // h5open must run before baseUrl is built, so that an id from a launching URI replaces the
        // extra.
        h5open();
        // For example, id "42" gives doctor_h5_url followed by "?id=42&userId=" and the user id. A
        // null id is written as "null".
        baseUrl = String.format("%s?id=%s&userId=%s",
                Constant.doctor_h5_url, id, AppGetSp.getUserId());
        title.setText("医生主页");
    }

    @Override
    public void initData() {
        super.initData();

    }

    public void h5open() {
        Uri uri = getIntent().getData();
        if (null == uri) {
            return;
        }
        id = uri.getQueryParameter("id");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(final H5MessageEvent event) {
        // Type 10 hides both title views, type 11 shows them, and type 21 copies the share image,
        // name and description into inherited fields. Any other type is ignored.
        int type = event.getType();
        switch (type) {
            //隐藏导航栏
            case 10:
                gone(orginal_title, mVTitleBar);
                break;
            //显示导航栏
            case 11:
                visible(orginal_title, mVTitleBar);
                break;

            case 21:

                imgUrl = event.getShareBean().getImageUrl();
                titleName = event.getShareBean().getName();
                description = event.getShareBean().getDescription();


                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStart and onStop, so events arrive only while the activity
        // is started. EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}
