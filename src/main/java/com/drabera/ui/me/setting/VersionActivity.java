/*
 * Screen that only supplies layout_version as its content layout to BaseActivity.
 */
package com.drabera.ui.me.setting;

import com.lanravik.norrilia.R;
import com.drabera.base.BaseActivity;

public class VersionActivity extends BaseActivity {

    @Override
    public int initLayoutId() {
        return R.layout.layout_version;
    }
}
