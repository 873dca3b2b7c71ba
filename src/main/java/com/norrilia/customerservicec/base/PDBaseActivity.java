/*
 * Abstract activity base whose getters look up PDImManagerClient's network and preference helpers
 * on every call. Changes made on the singleton are therefore seen by the next call.
 */
package com.norrilia.customerservicec.base;

import com.norrilia.common.base.BaseActivity;
import com.norrilia.common.util.sharepreference.SharedPreferenceHelper;
import com.norrilia.customerservicec.data.network.NetworkHelper;
import com.norrilia.customerservicec.helper.PDImManagerClient;

public abstract class PDBaseActivity extends BaseActivity {

    public NetworkHelper getApi() {
        return PDImManagerClient.getInstance().getNetworkHelper();
    }
    public SharedPreferenceHelper getSharedPreferenceHelper() {
        return PDImManagerClient.getInstance().getSharedPreferenceHelper();
    }
}
