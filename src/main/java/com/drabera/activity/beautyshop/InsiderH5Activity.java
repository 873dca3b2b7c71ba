/*
 * Shows the recruitment page in the inherited web view: it points the view at a fixed URL, sets
 * the title and hides the share control.
 */
package com.drabera.activity.beautyshop;

import com.drabera.api.Constant;
import com.drabera.base.DsWebViewActivity;

public class InsiderH5Activity extends DsWebViewActivity {
    @Override
    public void initView() {
        super.initView();
        baseUrl = Constant.insider_h5_url ;
        title.setText("招募");
        gone(share);
    }

    @Override
    public void initData() {
        super.initData();

    }

}
