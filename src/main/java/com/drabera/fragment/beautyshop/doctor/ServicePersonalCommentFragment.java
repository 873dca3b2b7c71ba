/*
 * Previews a service person's evaluations as a single row. initArguments stores the "id" argument.
 * initData attaches the adapter before requesting one page from getEvaluateInfo, so the page
 * transformer receives a non-null adapter.
 */
package com.drabera.fragment.beautyshop.doctor;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lanravik.norrilia.R;
import com.drabera.adapter.beautyshop.doctor.ServicePersonalCommentAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.PagesBean;
import com.drabera.bean.beautyshop.ServicePersonalCommentBean;
import com.drabera.utils.NetWorkUtils;

import java.util.HashMap;

public class ServicePersonalCommentFragment extends BaseRxFragment {

    @BindView(R.id.rv_project)
    RecyclerView rv_project;
    private ServicePersonalCommentAdapter commentAdapter;
    /**
     * Sent under the key "id" rather than servicePersonalId as in the sibling fragments. It stays
     * 0 if the argument is missing.
     */
    private int id;


    @Override
    public int initViews() {
        return R.layout.fragment_service_personal_comment;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        id = arguments.getInt("id");
    }

    @Override
    public void initData() {
        // Unlike the sibling fragments, this one calls the base initData before its own setup.
        super.initData();
        commentAdapter = new ServicePersonalCommentAdapter();
        rv_project.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_project.setAdapter(commentAdapter);
        getEvaluateInfo(id);
    }

    /**
     * 获取评论，只显示第一条
     */
    private void getEvaluateInfo(int id) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("id", String.valueOf(id));
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));

        mApiService.getEvaluateInfo(map)
                .compose(new RxPageTransformer<>(commentAdapter, pageNum))
                .subscribe(new SimpleObserver<PagesBean<ServicePersonalCommentBean>>(mActivity) {
                    @Override
                    public void onNext(PagesBean<ServicePersonalCommentBean> servicePersonalCommentBeanPagesBean) {
                        super.onNext(servicePersonalCommentBeanPagesBean);
                        // An empty page leaves the adapter as it is. Otherwise a page of, say, 8
                        // comments is cut to its first one. No footer or count is added.
                        if (servicePersonalCommentBeanPagesBean.getData().size() > 0) {
                            commentAdapter.setNewData(servicePersonalCommentBeanPagesBean.getData().subList(0, 1));
                        }
                    }
                });
    }
}
