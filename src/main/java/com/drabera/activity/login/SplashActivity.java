/*
 * Shows the splash layout for 500 ms. It then opens MainActivity if the isSplash preference is
 * set, or the first-run guide otherwise, and finishes itself either way. Baidu Mobile Statistics
 * starts right after the delay is posted, without waiting for it.
 */
package com.drabera.activity.login;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.SPUtils;
import com.lanravik.norrilia.R;
import com.drabera.activity.MainActivity;
import com.drabera.widget.flyn.Eyes;

public class SplashActivity extends AppCompatActivity {
    private SplashActivity mActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Eyes.translucentStatusBar(this, false);
        setContentView(R.layout.activity_splash);
        mActivity = this;
        // The Handler is created on the main thread, so the runnable runs there once the delay
        // ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SPUtils.getInstance().getBoolean("isSplash")) {
                    MainActivity.start(mActivity);
                    finish();
                } else {
                    BootPageActivity.start(mActivity);
                    finish();
                }
            }
        },500);
        initBaiduMobstat();
    }

    private void initBaiduMobstat() {
        StatService.start(this);
    }
}
