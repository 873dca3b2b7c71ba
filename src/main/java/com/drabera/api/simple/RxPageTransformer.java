package com.drabera.api.simple;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabera.bean.BaseBean;
import com.drabera.bean.PagesBean;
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
 * For paged replies (data is a PagesBean). Runs on the io scheduler and delivers on the main
 * thread. On code 1, page 1 replaces the adapter's data and any later page is appended; load-more
 * then ends once the adapter holds the page's total (or the page is empty), otherwise it is
 * completed for the next page. On page 1 the state layout, if given, shows the empty view for an
 * empty list or else the content. The PagesBean is then passed on. Any other code, or a failed
 * request, fails the load-more and becomes an error carrying the server's msg.
 * <p>
 * pageNum is kept as it was when the transformer was built, so it is the page this request asked
 * for. Callers name the item, list or page type as T, so the stream types are left open.
 */
public class RxPageTransformer<T> implements ObservableTransformer {

    private BaseQuickAdapter mAdapter;
    private int mPageNum;
    private StateLayout mStateLayout;

    public RxPageTransformer(BaseQuickAdapter adapter, int pageNum) {
        this.mAdapter = adapter;
        this.mPageNum = pageNum;
    }

    public RxPageTransformer(BaseQuickAdapter adapter, int pageNum, StateLayout stateLayout) {
        this.mAdapter = adapter;
        this.mPageNum = pageNum;
        this.mStateLayout = stateLayout;
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        return ((Observable<BaseBean<PagesBean<T>>>) upstream).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<PagesBean<T>>, ObservableSource<PagesBean<T>>>() {
                    @Override
                    public ObservableSource<PagesBean<T>> apply(BaseBean<PagesBean<T>> baseBean) {
                        if (baseBean.getCode() != 1) {
                            return Observable.error(new RuntimeException(baseBean.getMsg()));
                        }
                        PagesBean<T> pagesBean = baseBean.getData();
                        List<T> list = pagesBean == null || pagesBean.getData() == null ? new ArrayList<T>() : pagesBean.getData();
                        fill(mAdapter, mPageNum, mStateLayout, list);
                        if (list.isEmpty() || mAdapter.getData().size() >= pagesBean.getTotal()) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                        // A code-1 reply without a page completes without onNext.
                        return pagesBean == null ? Observable.<PagesBean<T>>empty() : Observable.just(pagesBean);
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * Puts one page into the adapter: page 1 replaces the data of the adapter, if given, and sets
     * the state layout, if given, to empty or content; a later page is appended.
     */
    static void fill(BaseQuickAdapter adapter, int pageNum, StateLayout stateLayout, List<?> list) {
        if (pageNum == 1) {
            if (adapter != null) {
                adapter.setNewData(list);
            }
            if (stateLayout != null) {
                if (list.isEmpty()) {
                    stateLayout.showEmptyView();
                } else {
                    stateLayout.showContentView();
                }
            }
        } else {
            adapter.getData().addAll(list);
            adapter.notifyDataSetChanged();
        }
    }
}
