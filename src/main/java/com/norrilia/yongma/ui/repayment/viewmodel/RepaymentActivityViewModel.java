/*
 * Supplies repayment data through three LiveData holders that their getters create lazily, and one
 * request method fills each holder through executeNetwork. getRepayData loads data for an openId
 * and posts empty for a null reply, success otherwise. getWechatPayData pulls the data string out
 * of a raw JSON body, and payResultData posts the pay result for a bill number as success. Request
 * methods fetch their holder through the getter, so observers and requests share one instance
 * whichever comes first.
 */
package com.norrilia.yongma.ui.repayment.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.norrilia.yongma.base.BaseViewModel;
import com.norrilia.yongma.common.base.ViewModelData;
import com.norrilia.yongma.data.entity.TotalReqEntity;
import com.norrilia.yongma.data.entity.TotalResEntity;

import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class RepaymentActivityViewModel extends BaseViewModel {

    private MutableLiveData<ViewModelData<TotalResEntity.RepaymentRes>> mRepaymentLiveData;
    private MutableLiveData<ViewModelData<String>> mWechatPayLiveData;
    private MutableLiveData<ViewModelData<TotalResEntity.GetPayResultRes>> mPayResultLiveData;

    public RepaymentActivityViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<ViewModelData<TotalResEntity.RepaymentRes>> getRepaymentLiveData() {
        if (mRepaymentLiveData == null) {
            mRepaymentLiveData = new MutableLiveData<>();
        }
        return mRepaymentLiveData;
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

    public void getRepayData(String openId) {
        mRepaymentLiveData = getRepaymentLiveData();
        executeNetwork(mRepaymentLiveData, getApi().repayment(openId), res -> {
            // A null reply posts empty with a null payload rather than success.
            if (res == null) {
                mRepaymentLiveData.postValue(new ViewModelData<TotalResEntity.RepaymentRes>().empty(res));
            } else {
                mRepaymentLiveData.postValue(new ViewModelData<TotalResEntity.RepaymentRes>().success(res));
            }
        });
    }

    public void getWechatPayData(TotalReqEntity.WechatPayReq wechatPayReq) {
        mWechatPayLiveData = getWechatPayLiveData();
        executeNetwork(mWechatPayLiveData, getApi().wechatPay(wechatPayReq), new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                // string() consumes the body, so the JSON is read into a local once and parsed
                // from there.
                String json = responseBody.string();
                JSONObject advanceCash = new JSONObject(json);
                // getString throws JSONException if the data key is absent, which ends accept
                // before anything is posted; for {"data":"xyz"} the posted value is xyz.
                String data = advanceCash.getString("data");
                mWechatPayLiveData.postValue(new ViewModelData<String>().success(data));
            }
        });
    }

    public void payResultData(String billNo) {
        // Fetched through the getter so the consumer's reference to the field is never null.
        mPayResultLiveData = getPayResultLiveData();
        executeNetwork(mPayResultLiveData, getApi().getPayResult(billNo),
                new Consumer<TotalResEntity.GetPayResultRes>() {
                    @Override
                    public void accept(TotalResEntity.GetPayResultRes res) throws Exception {
                        mPayResultLiveData.postValue(new ViewModelData<TotalResEntity.GetPayResultRes>().success(res));
                    }
                });
    }

}
