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
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * For paged requests whose reply is a plain list (no PagesBean). Runs on the io scheduler and
 * delivers on the main thread. On code 1, page 1 replaces the adapter's data and any later page
 * is appended; an empty page ends load-more, otherwise it is completed for the next page. On
 * page 1 the state layout, if given, shows the empty view for an empty list or else the content.
 * The list is then passed on. Any other code, or a failed request, fails the load-more and
 * becomes an error carrying the server's msg.
 */
public class RxListPageTransformer<T> implements ObservableTransformer {

    private BaseQuickAdapter mAdapter;
    private int mPageNum;
    private StateLayout mStateLayout;

    public RxListPageTransformer(BaseQuickAdapter adapter, int pageNum, StateLayout stateLayout) {
        this.mAdapter = adapter;
        this.mPageNum = pageNum;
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
                        RxPageTransformer.fill(mAdapter, mPageNum, mStateLayout, list);
                        if (list.isEmpty()) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                        return Observable.just(list);
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mAdapter.loadMoreFail();
                    }
                });
    }
}
