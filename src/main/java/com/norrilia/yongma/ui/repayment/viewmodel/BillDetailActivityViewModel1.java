/*
 * Loads the repayment detail for one stage bill id through executeNetwork and posts it into a
 * single LiveData that its getter creates on first use.
 */
package com.norrilia.yongma.ui.repayment.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.norrilia.yongma.base.BaseViewModel;
import com.norrilia.yongma.common.base.ViewModelData;
import com.norrilia.yongma.data.entity.TotalResEntity;

import io.reactivex.functions.Consumer;

public class BillDetailActivityViewModel1 extends BaseViewModel {

    private MutableLiveData<ViewModelData<TotalResEntity.RepaymentDetailRes>> mBillDetailLiveData;

    public BillDetailActivityViewModel1(@NonNull Application application) {
        super(application);
    }

    /**
     * Created lazily, so the observer and getBillDetail share one instance whichever of them
     * touches it first.
     */
    public MutableLiveData<ViewModelData<TotalResEntity.RepaymentDetailRes>> getBillDetailLiveData() {
        if (mBillDetailLiveData == null) {
            mBillDetailLiveData = new MutableLiveData<>();
        }
        return mBillDetailLiveData;
    }

    public void getBillDetail(long stageBillId) {
        // Reading through the getter guarantees the field exists before the consumer posts to it.
        mBillDetailLiveData = getBillDetailLiveData();
        executeNetwork(mBillDetailLiveData, getApi().repayDetail(stageBillId),
                new Consumer<TotalResEntity.RepaymentDetailRes>() {
                    @Override
                    public void accept(TotalResEntity.RepaymentDetailRes res) throws Exception {
                        // A null reply posts empty carrying null; any non-null reply posts
                        // success, and its contents are not checked.
                        if (res == null) {
                            mBillDetailLiveData.postValue(new ViewModelData<TotalResEntity.RepaymentDetailRes>().empty(res));
                        } else {
                            mBillDetailLiveData.postValue(new ViewModelData<TotalResEntity.RepaymentDetailRes>().success(res));
                        }
                    }
                });
    }
}
