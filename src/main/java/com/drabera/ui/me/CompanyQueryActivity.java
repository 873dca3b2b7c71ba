/*
 * Shows the company query layout and adds no behaviour of its own to BaseActivity.
 */
package com.drabera.ui.me;

import com.lanravik.norrilia.R;
import com.drabera.base.BaseActivity;

public class CompanyQueryActivity extends BaseActivity {
    @Override
    public int initLayoutId() {
        return R.layout.activity_company_query;
    }
}
