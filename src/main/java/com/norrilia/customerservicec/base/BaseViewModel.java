/*
 * Base view model that gives subclasses the network and preference helpers held by the
 * PDImManagerClient singleton. Both fields are read once, when the instance is built.
 * PDImManagerClient must be set up before any subclass is created, and a helper replaced on the
 * singleton later is not seen here.
 */
package com.norrilia.customerservicec.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.support.annotation.NonNull;

import com.norrilia.common.util.sharepreference.SharedPreferenceHelper;
import com.norrilia.customerservicec.data.network.NetworkHelper;
import com.norrilia.customerservicec.helper.PDImManagerClient;

public class BaseViewModel extends AndroidViewModel {

    /**
     * This runs during construction, before the constructor body. Unlike PDBaseActivity, which
     * looks the helper up on every call, this keeps the first value it gets.
     */
    private NetworkHelper networkHelper = PDImManagerClient.getInstance().getNetworkHelper();
    private SharedPreferenceHelper sharedPreferenceHelper = PDImManagerClient.getInstance().getSharedPreferenceHelper();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public NetworkHelper getApi() {
        return networkHelper;
    }
    public SharedPreferenceHelper getSharedPreferenceHelper() {
        return sharedPreferenceHelper;
    }
}
