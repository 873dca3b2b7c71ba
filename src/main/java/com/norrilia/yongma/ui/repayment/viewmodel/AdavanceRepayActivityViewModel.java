/*
 * Drives an advance-repayment flow through four LiveData holders, and each getter creates its
 * holder on first call. getAdvanceRepayData, getWechatPayData and payResultData each pass their
 * holder and one API observable to executeNetwork, along with a consumer that wraps the reply as
 * success and posts it. getObjectData works differently: it runs checkNetWork itself and
 * subscribes to saveRepayContact directly, with empty success and error handlers. Every request
 * method reads its holder through the getter, so an observer may subscribe before or after the
 * first request and still share the same instance.
 */
package com.norrilia.yongma.ui.repayment.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.norrilia.yongma.base.BaseViewModel;
import com.norrilia.yongma.common.base.ViewModelData;
import com.norrilia.yongma.common.network.exception.ErrorConsumer;
import com.norrilia.yongma.data.entity.TotalReqEntity;
import com.norrilia.yongma.data.entity.TotalResEntity;
import com.norrilia.yongma.util.NoNetworkException;

import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class AdavanceRepayActivityViewModel extends BaseViewModel {

    private MutableLiveData<ViewModelData<TotalResEntity.AdvanceRepayRes>> mAdvanceRepayLiveData;
    private MutableLiveData<ViewModelData<String>> mWechatPayLiveData;
    private MutableLiveData<ViewModelData<TotalResEntity.GetPayResultRes>> mPayResultLiveData;
    private MutableLiveData<ViewModelData<Object>> mObjectLiveData;

    public AdavanceRepayActivityViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<ViewModelData<Object>> getObjectLiveData() {
        if (mObjectLiveData == null) {
            mObjectLiveData = new MutableLiveData<>();
        }
        return mObjectLiveData;
    }

    public MutableLiveData<ViewModelData<TotalResEntity.AdvanceRepayRes>> getAdvanceRepayLiveData() {
        if (mAdvanceRepayLiveData == null) {
            mAdvanceRepayLiveData = new MutableLiveData<>();
        }
        return mAdvanceRepayLiveData;
    }

    public MutableLiveData<ViewModelData<String>> getWechatPayLiveData() {
        if (mWechatPayLiveData == null) {
            mWechatPayLiveData = new MutableLiveData<>();
        }
        return mWechatPayLiveData;
    }

    public MutableLiveData<ViewModelData<TotalResEntity.GetPayResultRes>> getPayResultLiveData() {
        if (mPayResultLiveData == null) {
            mPayResultLiveData = new MutableLiveData<>();
        }
        return mPayResultLiveData;
    }

    public void getAdvanceRepayData(int bstageBillId) {
        // Going through the getter makes sure the field is non-null before the consumer below
        // reads it, even when no observer has fetched it yet.
        mAdvanceRepayLiveData = getAdvanceRepayLiveData();
        executeNetwork(mAdvanceRepayLiveData, getApi().advanceRepay(bstageBillId),
                new Consumer<TotalResEntity.AdvanceRepayRes>() {
                    @Override
                    public void accept(TotalResEntity.AdvanceRepayRes res) throws Exception {
                        // postValue may be called from any thread, and observers receive the value
                        // on the main thread.
                        mAdvanceRepayLiveData.postValue(new ViewModelData<TotalResEntity.AdvanceRepayRes>().success(res));
                    }
                });
    }

    public void getWechatPayData(TotalReqEntity.WechatPayReq wechatPayReq) {
        mWechatPayLiveData = getWechatPayLiveData();
        executeNetwork(mWechatPayLiveData, getApi().wechatPay(wechatPayReq), new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                // ResponseBody.string reads the whole body and consumes it, so the body can be
                // read only once here.
                String json = responseBody.string();
                JSONObject advanceCash = new JSONObject(json);
                // For a body such as {"data":"abc"} the posted string is abc. A missing data key
                // or malformed JSON makes JSONObject throw out of accept, and this consumer then
                // posts nothing.
                String data = advanceCash.getString("data");
                mWechatPayLiveData.postValue(new ViewModelData<String>().success(data));
            }
        });
    }

    public void payResultData(String billNo) {
        mPayResultLiveData = getPayResultLiveData();
        executeNetwork(mPayResultLiveData, getApi().getPayResult(billNo),
                new Consumer<TotalResEntity.GetPayResultRes>() {
            @Override
            public void accept(TotalResEntity.GetPayResultRes res) throws Exception {
                mPayResultLiveData.postValue(new ViewModelData<TotalResEntity.GetPayResultRes>().success(res));
            }
        });
    }

    public void getObjectData(String bstageBillId) {
        mObjectLiveData = getObjectLiveData();
        try {
            // If checkNetWork throws NoNetworkException, the save request is never sent and only
            // the stack trace is printed.
            checkNetWork(mObjectLiveData);
            getApi().saveRepayContact(bstageBillId).subscribe(o -> {

            }, new ErrorConsumer() {
                @Override
                public void onErrorMsg(String msg) {

                }
            });
        } catch (NoNetworkException e) {
            e.printStackTrace();
        }
    }
}
