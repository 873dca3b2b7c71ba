package com.drabera.api.simple;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabera.bean.BaseBean;
import com.drabera.widget.StateLayout;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * For replies whose data is a whole list. Runs on the io scheduler and delivers on the main
 * thread. On code 1 the list (empty when the server sent none) replaces the adapter's data, if an
 * adapter was given, and the state layout, if given, shows the empty view for an empty list or
 * else the content; the list is then passed on. Any other code becomes an error carrying the
 * server's msg.
 * <p>
 * Callers name either the item type or the list type as T, so the stream types are left open.
 */
public class RxListTransformer<T> implements ObservableTransformer {

    private BaseQuickAdapter mAdapter;
    private StateLayout mStateLayout;

    public RxListTransformer() {
    }

    public RxListTransformer(BaseQuickAdapter adapter) {
        this.mAdapter = adapter;
    }

    public RxListTransformer(BaseQuickAdapter adapter, StateLayout stateLayout) {
        this.mAdapter = adapter;
        this.mStateLayout = stateLayout;
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        return ((Observable<BaseBean<List<T>>>) upstream).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<List<T>>, ObservableSource<List<T>>>() {
                    @Override
                    public ObservableSource<List<T>> apply(BaseBean<List<T>> baseBean) {
                        if (baseBean.getCode() != 1) {
                            return Observable.error(new RuntimeException(baseBean.getMsg()));
                        }
                        List<T> list = baseBean.getData() == null ? new ArrayList<T>() : baseBean.getData();
                        RxPageTransformer.fill(mAdapter, 1, mStateLayout, list);
                        return Observable.just(list);
                    }
                });
    }
}
