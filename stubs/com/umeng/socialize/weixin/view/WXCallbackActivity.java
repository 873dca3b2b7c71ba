/*
 * Stand-in for Umeng U-Share 6.x/7.x (not served): the activity WeChat opens to hand back the
 * result of a share or sign-in (the app's wxapi.WXEntryActivity extends it). WeChat is not on this
 * machine and U-Share never sends a request to it here, so there is nothing to hand on: it closes.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
