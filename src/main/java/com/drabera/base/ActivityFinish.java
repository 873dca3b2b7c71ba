package com.drabera.base;

import android.os.Bundle;

/**
 * A BaseActivity that is kept in ActivityCollector while it exists, so that
 * ActivityCollector.finishAll() closes it together with the other screens of its flow.
 */
public abstract class ActivityFinish extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }
}
