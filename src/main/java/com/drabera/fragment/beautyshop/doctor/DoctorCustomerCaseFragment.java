/*
 * Shows a service person's cases as a one-item diary preview with a footer that links to the full
 * list. initArguments stores the person's id from the "id" argument. initData then builds the
 * list, wires the child clicks and sends a single page request, so the arguments must be applied
 * first or the request goes out with id 0. The request reuses the base class's pageNum and
 * pageSize. Its response handler keeps only the first diary and attaches a footer from
 * addFooterView, whose tap opens DoctorCustomerMoreActivity with the same id.
 */
package com.drabera.fragment.beautyshop.doctor;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baiiu.filter.util.UIUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.activity.beautyshop.DiaryBookActivity;
import com.drabera.activity.beautyshop.DoctorCustomerMoreActivity;
import com.drabera.adapter.show.DiaryAdapter;
import com.drabera.api.simple.RxPageTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.PagesBean;
import com.drabera.bean.show.DiaryBean;
import com.drabera.ui.me.AccountInfoActivity;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.SpannableStringUtils;
import com.drabera.utils.launcher.ActivityUtils;

import java.util.HashMap;

/**
 * 案例
 */

public class DoctorCustomerCaseFragment extends BaseRxFragment {

    /**
     * Filled by the generated DoctorCustomerCaseFragment_ViewBinding. It is null before binding
     * and again after unbind.
     */
    @BindView(R.id.rv_project)
    RecyclerView mRvDiary;

    private DiaryAdapter mAdapter;

    /**
     * Service person id taken from the "id" argument, 0 if the bundle holds no such int. It is
     * sent as servicePersonalId and handed on to DoctorCustomerMoreActivity.
     */
    private int id;

    @Override
    public int initViews() {
        return R.layout.fragment_doctor_customer_case;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        id = arguments.getInt("id");
    }

    @Override
    public void initData() {
        mRvDiary.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new DiaryAdapter();
        // The diary block opens its diary book by diary id, and the avatar header opens the
        // author's account page. Taps on any other child id fall through the switch and do
        // nothing.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DiaryBean diaryBean = (DiaryBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_diary:
                        DiaryBookActivity.start(mActivity, String.valueOf(diaryBean.getId()));
                        break;
                    case R.id.header_layout:
                        // The author id goes out as a String extra, unlike the int extra the
                        // footer sends, so the receiving activity must read it as a string.
                        ActivityUtils.from(mActivity).to(AccountInfoActivity.class).defaultAnimate()
                                .extra("id", String.valueOf(diaryBean.getAuthor())).go();
                        break;
                }
            }
        });
        mRvDiary.setAdapter(mAdapter);
        // This call must come after mAdapter is created, because the page transformer is
        // constructed with it and would otherwise get null.
        list4PageForDiaryBook();
    }

    private void list4PageForDiaryBook() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("servicePersonalId", String.valueOf(id));
        mApiService.list4PageForDiaryBook(map)
                .compose(new RxPageTransformer<>(mAdapter, pageNum))
                .subscribe(new SimpleObserver<PagesBean<DiaryBean>>(mActivity) {
                    @Override
                    public void onNext(PagesBean<DiaryBean> diaryBeanPagesBean) {
                        super.onNext(diaryBeanPagesBean);
                        // An empty page leaves the adapter and the footer untouched. Otherwise
                        // only the first diary is kept, and the footer count is the size of the
                        // returned page list. For example, 4 diaries returned gives one row and
                        // the label "查看全部  4个案例 >".
                        if (diaryBeanPagesBean.getData().size() > 0) {
                            mAdapter.setNewData(diaryBeanPagesBean.getData().subList(0, 1));
                            // setFooterView replaces an existing footer instead of stacking
                            // another one.
                            mAdapter.setFooterView(addFooterView(mAdapter, mRvDiary, diaryBeanPagesBean.getData().size()));
                        }
                    }
                });
    }


    /**
     * The footer is inflated against the RecyclerView's parent without being attached, which gives
     * it layout params of the parent's type. The cast below therefore only works when that parent
     * produces LinearLayout.LayoutParams, as a LinearLayout does. The margin puts 10dp above the
     * footer.
     */
    private View addFooterView(DiaryAdapter mAdapter, RecyclerView mRvDiary, int num) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.doctor_customer_more_layout, (ViewGroup) mRvDiary.getParent(), false);

        TextView more_num = (TextView) view.findViewById(R.id.more_num);
        LinearLayout.LayoutParams topParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        topParams.setMargins(0, UIUtil.dp(getContext(), 10), 0, 0);
        more_num.setText(SpannableStringUtils.getBuilder("查看全部  ")
                .append(String.format("%d个案例 >", num))
                .setForegroundColor(getResources().getColor(R.color.order_price))
                .create());
        // Tapping the count opens the full case list and passes id as an int extra.
        more_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.from(mActivity).to(DoctorCustomerMoreActivity.class).defaultAnimate()
                        .extra("id", id)
                        .go();
            }
        });
        return view;
    }
}
