/*
 * Web-view screen for the recruiting page: it sets baseUrl to Constant.insider_h5_url, sets the
 * title to the recruiting label and hides the share control inherited from DsWebViewActivity.
 */
package com.drabera.ui.me;

import com.drabera.api.Constant;
import com.drabera.base.DsWebViewActivity;

/**
 * 招募H5
 */
public class InviteCodeH5Activity extends DsWebViewActivity {

    @Override
    public void initView() {
        super.initView();
        baseUrl = Constant.insider_h5_url;
        title.setText("招募");
        gone(share);
    }

    @Override
    public void initData() {
        super.initData();
    }
}
