/*
 * Activity that only supplies its layout, activity_doctor_query, to BaseActivity.
 */
package com.drabera.ui.me;

import com.lanravik.norrilia.R;
import com.drabera.base.BaseActivity;

public class DoctorQueryActivity extends BaseActivity {
    @Override
    public int initLayoutId() {
        return R.layout.activity_doctor_query;
    }
}
