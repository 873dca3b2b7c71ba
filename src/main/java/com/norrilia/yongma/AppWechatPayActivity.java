/*
 * Toolbar-based screen whose only own code chooses its layout resource.
 */
package com.norrilia.yongma;

import com.norrilia.yongma.common.base.ToolBarActivity;

public class AppWechatPayActivity extends ToolBarActivity {
   
    @Override
    public int getLayoutId() {
        return R.layout.yongma_activity_app_wechat_pay;
    }
}
