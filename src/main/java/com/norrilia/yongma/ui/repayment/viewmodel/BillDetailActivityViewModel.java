/*
 * Carries no state or requests of its own; the constructor only hands the Application to
 * BaseViewModel.
 */
package com.norrilia.yongma.ui.repayment.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.norrilia.yongma.base.BaseViewModel;

public class BillDetailActivityViewModel extends BaseViewModel {

    public BillDetailActivityViewModel(@NonNull Application application) {
        super(application);
    }
}
