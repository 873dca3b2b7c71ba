/*
 * Lets view models run RxJava requests that report their state through a LiveData of
 * ViewModelData. The state is no-network, loading or error, while the caller's consumer handles
 * success. Both helpers come from the YongMaManager singleton when the view model is built. Every
 * subscription goes into one CompositeDisposable, which is disposed when the view model is
 * cleared.
 */
package com.norrilia.yongma.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.norrilia.yongma.common.base.ViewModelData;
import com.norrilia.yongma.common.network.exception.ErrorConsumer;
import com.norrilia.yongma.common.util.NetUtil;
import com.norrilia.common.util.sharepreference.SharedPreferenceHelper;
import com.norrilia.yongma.data.network.NetworkHelper;
import com.norrilia.yongma.helper.YongMaManager;
import com.norrilia.yongma.util.NoNetworkException;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class BaseViewModel extends AndroidViewModel {

    /**
     * Once disposed, a CompositeDisposable disposes anything added later right away. After
     * cancelNetwork, this instance cannot run further requests.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();


    private NetworkHelper networkHelper;

    private SharedPreferenceHelper sharedPreferenceHelper;

    public BaseViewModel(@NonNull Application application) {
        super(application);
        networkHelper = YongMaManager.getInstance().getNetworkHelper();
        sharedPreferenceHelper = YongMaManager.getInstance().getSharedPreferenceHelper();
    }

    public NetworkHelper getApi() {
        return networkHelper;
    }

    public SharedPreferenceHelper getSPHelper() {
        return sharedPreferenceHelper;
    }

    public void cancelNetwork() {
        if (!compositeDisposable.isDisposed()) {
            // dispose rather than clear, so the container stays unusable afterwards.
            compositeDisposable.dispose();
        }
    }



    /**
     * Posts the no-network state before throwing, so observers see it even though the
     * executeNetwork methods swallow the exception.
     */
    public void checkNetWork(MutableLiveData liveData) throws NoNetworkException {
        if (!NetUtil.hasNetwork(getApplication())) {
            liveData.postValue(new ViewModelData().noNetwork());
            throw new NoNetworkException("无网络");
        }
}
    /**
     * The order is fixed: check the network, post loading, then subscribe. The consumer must post
     * any success state itself, and an error is posted as the message from ErrorConsumer.
     */
    protected <T> void executeNetwork(final MutableLiveData liveData, Flowable<T> flowable, Consumer<T> consumer) {
        try {
            checkNetWork(liveData);
            liveData.postValue(new ViewModelData().loading("加载中..."));
            Disposable disposable = flowable.subscribe(
                    consumer,
                    new ErrorConsumer() {
                        @Override
                        public void onErrorMsg(String errorMsg) {
                            liveData.postValue(new ViewModelData().error(errorMsg));
                        }
                    });
            compositeDisposable.add(disposable);
        } catch (NoNetworkException e) {
            e.printStackTrace();
        }
    }


    /**
     * 请求网络统一处理
     *
     * @param liveData
     * @param observable      请求后返回的Observable
     * @param consumer
     */
    protected <T> void executeNetwork(final MutableLiveData liveData, Observable<T> observable, Consumer<T> consumer) {
        // Follows the same steps as the Flowable overload above.
        try {
            checkNetWork(liveData);
            liveData.postValue(new ViewModelData<>().loading("加载中..."));
            Disposable disposable = observable.subscribe(
                    consumer,
                    new ErrorConsumer() {
                        @Override
                        public void onErrorMsg(String errorMsg) {
                            liveData.postValue(new ViewModelData().error(errorMsg));
                        }
                    });
            compositeDisposable.add(disposable);
        } catch (NoNetworkException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing here stops callbacks from posting into LiveData after the view model is gone.
        cancelNetwork();
    }


}
