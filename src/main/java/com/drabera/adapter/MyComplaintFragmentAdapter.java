/*
 * Renders a complaint row with its content, creation date, processing content, an affirm image, a
 * label for the complaint type and a horizontal strip of agreement photos. The photo strip is a
 * nested RecyclerView; each bind builds a new horizontal layout manager and a new
 * MyComplaintFragmentImageListAdapter from the comma-separated photo field. Taps on tv_08 go to
 * the host through the base adapter's child click listener.
 */
package com.drabera.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.me.CustomerComplaintList4PageBean;
import com.drabera.bean.me.MyComImageList;
import com.drabera.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class MyComplaintFragmentAdapter extends BaseQuickAdapter<CustomerComplaintList4PageBean, BaseViewHolder> {

    private Activity mActivity;

    public MyComplaintFragmentAdapter(Activity activity) {
        super(R.layout.item_my_complaint);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerComplaintList4PageBean item) {
        RecyclerView recyclerView = helper.getView(R.id.rv_01);
        helper.setText(R.id.tv_01, item.getComplainContent());
        helper.setText(R.id.tv_05, item.getCreateDate());
        helper.setText(R.id.tv_07, item.getProcessingContent());
        // tv_08 is registered as a click target even when the check below hides it.
        helper.addOnClickListener(R.id.tv_08);
        // isAffirm 0 shows tv_08, which is clickable through the child listener. Any other value
        // shows tv_09. The view that is not shown is hidden.
        if (item.getIsAffirm() == 0) {
            helper.getView(R.id.tv_08).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_09).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_09).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_08).setVisibility(View.GONE);
        }

        GlideUtils.loadPictureLoading(mActivity,item.getAffirmUrl(), (ImageView) helper.getView(R.id.iv_01));

        // Types 1 to 6 map to fixed labels. For any other value tv_03 is not set, so a recycled
        // view keeps the label of the row it showed last.
        switch (item.getComplainType()) {
            case 1:
                helper.setText(R.id.tv_03, "术后");
                break;
            case 2:
                helper.setText(R.id.tv_03, "电话");
                break;
            case 3:
                helper.setText(R.id.tv_03, "上门");
                break;
            case 4:
                helper.setText(R.id.tv_03, "网络");
                break;
            case 5:
                helper.setText(R.id.tv_03, "纠纷");
                break;
            case 6:
                helper.setText(R.id.tv_03, "修复");
                break;
        }
        // A null or empty photo field gives an empty list, so the strip shows nothing.
        // "a.jpg,b.jpg" gives two entries. split drops trailing empty pieces, but an inner gap
        // such as the one in "a,,b" stays as an empty entry.
        List<String> imageList = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getAgreementPhotos())) {
            String[] strings = item.getAgreementPhotos().split(",");
            for (int j = 0; j < strings.length; j++) {
                imageList.add(strings[j]);
            }
        }
        MyComImageList myComImageList = new MyComImageList();
        myComImageList.setChildren(imageList);
        // mContext comes from the base adapter. Setting both the layout manager and the adapter on
        // each bind replaces the ones the recycled row had before.
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        MyComplaintFragmentImageListAdapter adapter1 = new MyComplaintFragmentImageListAdapter();
        adapter1.setNewData(imageList);
        recyclerView.setLayoutManager(manager1);
        recyclerView.setAdapter(adapter1);
    }

}
