/*
 * Shows an activity homepage web page for a given user id. The start method puts the id and three
 * display fields into the intent. initView copies them into the superclass fields, swaps the
 * standard title for the alternate bar with its share button, and builds baseUrl.
 */
package com.drabera.activity.headline;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.LinearLayout;

import com.drabera.api.Constant;
import com.drabera.base.DsWebViewActivity;
import com.drabera.utils.AppUtils;

public class ActivityHomepageActivity extends DsWebViewActivity {
    private String mUserId;

    public static void start(Activity activity, String userId, String imgUrl, String titleName,String description){
        Intent intent = new Intent(activity,ActivityHomepageActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("imgUrl", imgUrl);
        intent.putExtra("titleName", titleName);
        intent.putExtra("description", description);
        activity.startActivity(intent);
    }
    @Override
    public void initView() {
        gone(orginal_title);
        // The spacer view is sized to the status bar height so the title bar sits below it; the
        // cast requires its parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar1.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar1.setLayoutParams(layoutParams);
        visible(title_layout_1,share_1);
        title_1.setText("活动主页");

        mUserId = getIntent().getStringExtra("userId");
        imgUrl = getIntent().getStringExtra("imgUrl");
        titleName = getIntent().getStringExtra("titleName");
        description = getIntent().getStringExtra("description");
        // Example: userId 42 gives invite_activity_homepage_url?userId=42, and a missing extra
        // gives userId=null.
        baseUrl = String.format(
                "%s?userId=%s",
                Constant.invite_activity_homepage_url, mUserId);
        Log.e("活动主页：", baseUrl);
    }
}
