/*
 * Holds two lazily created LiveData holders, one for String payloads and one for Integer payloads,
 * and defines no requests that fill them.
 */
package com.norrilia.yongma.ui.repayment.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.norrilia.yongma.base.BaseViewModel;
import com.norrilia.yongma.common.base.ViewModelData;

public class RequestRefundActivityViewModel extends BaseViewModel {

    private MutableLiveData<ViewModelData<String>> mStringLiveData;
    private MutableLiveData<ViewModelData<Integer>> mIntegerLiveData;

    /**
     * The holder is created on first access and never reassigned in this class, so every caller
     * gets the same instance.
     */
    public MutableLiveData<ViewModelData<String>> getStringLiveData() {
        if (mStringLiveData == null) {
            mStringLiveData = new MutableLiveData<>();
        }
        return mStringLiveData;
    }

    public MutableLiveData<ViewModelData<Integer>> getIntegerLiveData() {
        if (mIntegerLiveData == null) {
            mIntegerLiveData = new MutableLiveData<>();
        }
        return mIntegerLiveData;
    }

    public RequestRefundActivityViewModel(@NonNull Application application) {
        super(application);
    }
}
