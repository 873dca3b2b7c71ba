/*
 * Shows the about-us page in the shared web view screen, with sharing hidden and a fixed title.
 */
package com.drabera.ui.me.setting;

import com.drabera.api.Constant;
import com.drabera.base.DsWebViewActivity;

public class AboutActivity extends DsWebViewActivity {
  @Override public void initView() {
    super.initView();
    mUrl = String.format("%s", Constant.aboutus_detail_url);
    gone(share);
    title.setText("关于");
  }
}
