/*
 * Shows one service record per row: its time span, store, project and circular logo, plus a
 * collapsible block of per-staff star ratings filled by AppraiseStarsAdapter. The evaluation state
 * chooses between a read-only display of an existing comment and an appraise button. Pressing that
 * button collects each child's star value into the saveAppraise field and checks that every child
 * has one; only then does it call EvaluationSave. EvaluationSave serializes that same field with
 * Gson, so the two must run in this order. changeSwitch flips a row's expanded flag and repaints.
 */
package com.drabera.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lanravik.norrilia.R;
import com.drabera.api.RetrofitManager;
import com.drabera.api.simple.RxSaveTransformer;
import com.drabera.api.simple.SaveObserver;
import com.drabera.bean.me.AppraiseBean;
import com.drabera.bean.me.SaveAppraiseBean;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppraiseAdapter extends BaseQuickAdapter<AppraiseBean, BaseViewHolder> {

    private Activity mActivity;
    private List<SaveAppraiseBean> saveAppraise;

    public AppraiseAdapter(Activity mActivity) {
        super(R.layout.item_appraise);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AppraiseBean item) {
        //服务时间
        helper.setText(R.id.tv_time, item.getCreateDate()+ "至" + item.getLeavedTime());
        //店名
        helper.setText(R.id.tv_organName, item.getOrganName());
        //项目名
        helper.setText(R.id.tv_status, item.getProjectName());

        // Circle crop with no disk cache and a skipped memory cache means every bind loads the
        // logo again from its source.
        RequestOptions mRequestOptions =
                RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true);
        Glide.with(mActivity).load(item.getLogo()).apply(mRequestOptions)
                .into((ImageView) helper.getView(R.id.iv_image));
        //评价栏
        RecyclerView rv = helper.getView(R.id.recyclervie);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        // A new stars adapter is built on every bind, given this row's evaluation state and fed
        // the row's children.
        AppraiseStarsAdapter starsAdapter = new AppraiseStarsAdapter(mActivity,item.getEvaluationState());
        rv.setAdapter(starsAdapter);
        starsAdapter.setNewData(item.getChildren());
        Button mBtnAppraise = helper.getView(R.id.btn_appraise);
        RelativeLayout view = helper.getView(R.id.iv_expand);
        ImageView mExpand = helper.getView(R.id.iv_expand_image);
        // Clicks on the expand area reach the owner's child-click listener; the arrow and the
        // block below change only when isChoosed changes and the row is rebound, as changeSwitch
        // does.
        helper.addOnClickListener(R.id.iv_expand);
        LinearLayout mLlStarLy = helper.getView(R.id.ll_starLy);
        //评价栏展开箭头
        if (item.isChoosed)
        {
            mLlStarLy.setVisibility(View.VISIBLE);
            mExpand.setBackgroundResource(R.drawable.common_upwar);
        }else
        {
            mLlStarLy.setVisibility(View.GONE);
            mExpand.setBackgroundResource(R.drawable.common_select);
        }
        final EditText mEdtSercive = helper.getView(R.id.edt_sercive);
        LinearLayout ll_sercive = helper.getView(R.id.ll_sercive);
        // State 1 hides the button and shows the comment as a disabled field only when the comment
        // is non-empty. State 0 shows the button but leaves the comment views' visibility as the
        // recycled view had it. Any other value changes neither.
        if (item.getEvaluationState() ==1)
        {
            mBtnAppraise.setVisibility(View.GONE);
            if (item.getContent()==null||item.getContent().equals(""))
            {
                mEdtSercive.setVisibility(View.GONE);
                ll_sercive.setVisibility(View.GONE);
            }else
            {
                mEdtSercive.setVisibility(View.VISIBLE);
                mEdtSercive.setText(item.getContent());
                mEdtSercive.setEnabled(false);
                ll_sercive.setVisibility(View.VISIBLE);

            }

        }else if (item.getEvaluationState() ==0)
        {
            mBtnAppraise.setVisibility(View.VISIBLE);
        }
        mBtnAppraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh list is made on each click, so earlier attempts don't linger; each child
                // adds its id, its star value (possibly null) and its staff id.
                saveAppraise = new ArrayList<>();
                String numTotal= "";
                for (int i = 0; i < item.getChildren().size(); i++) {
                    saveAppraise.add(new SaveAppraiseBean(String.valueOf(item.getChildren().get(i).getId()),item.getChildren().get(i).getSavaStarNum(),String.valueOf(item.getChildren().get(i).getStaffId())));
                    if (item.getChildren().get(i).getSavaStarNum()!=null)
                    {
                        numTotal = numTotal + item.getChildren().get(i).getSavaStarNum();
                    }
                }

                // Completeness is judged by string length: with three children rated "4", "5" and
                // null, numTotal is "45", and length 2 is less than 3, so the toast fires; when
                // all three are set the length reaches 3 and the save goes ahead.
                if (numTotal.length()<item.getChildren().size())
                {
                    ToastUtils.textToast(mActivity,"每一项都必须打分哦~");
                }else
                {
                    // The comment text is read when the button is clicked, not when the row is
                    // bound.
                    EvaluationSave(String.valueOf(item.getId()),mEdtSercive.getText().toString());
                }
            }
        });

    }

    /**
     * 保存评价
     */
    protected void EvaluationSave(String id,String content) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("id", id);
        map.put("content", content);
        // children is sent as the JSON array of saveAppraise built by the most recent click, so
        // this must run after that list is filled.
        map.put("children", new Gson().toJson(saveAppraise));

        // SaveObserver, tied to mActivity, receives the outcome; nothing in the row is updated
        // here.
        RetrofitManager.sApiService()
                .basicServiceEvaluationSave(map)
                .compose(new RxSaveTransformer()).subscribe(new SaveObserver<String>(mActivity){
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                    }
                });
    }


    /**
     * Flips isChoosed for the row and repaints all rows; convert then shows or hides the star
     * block and swaps the arrow.
     */
    public void changeSwitch(int position){
        if(getData().get(position).isChoosed)
            getData().get(position).setChoosed(false);
        else
            getData().get(position).setChoosed(true);
        notifyDataSetChanged();
    }

}
