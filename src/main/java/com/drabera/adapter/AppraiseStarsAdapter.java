/*
 * Binds each rating item to a row that holds a read-only star bar and an editable one. The status
 * given at construction picks the bar shown: 1 shows the item's stored star count, and 0 shows the
 * editable bar. The editable bar is set up on every bind, and each change is written back into the
 * item, so the list's data keeps the user's picks for later reading.
 */
package com.drabera.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.lanravik.norrilia.R;
import com.drabera.bean.me.AppraiseBean;

public class AppraiseStarsAdapter extends BaseQuickAdapter<AppraiseBean.ChildrenBean, BaseViewHolder> {

    private Activity mActivity;
    private int         mStatus;
    public AppraiseStarsAdapter(Activity activity, int status) {
        super(R.layout.item_appraise_stars);
        mActivity = activity;
        mStatus = status;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppraiseBean.ChildrenBean item) {
        // Marking the holder non-recyclable stops this row's bars and listener from being reused
        // for another item.
        helper.setIsRecyclable(false);

        helper.setText(R.id.tv_project_name, item.getPostName());

        XLHRatingBar mRatingBar = helper.getView(R.id.ratingBar);
        XLHRatingBar mRatingBarShow = helper.getView(R.id.ratingBarShow);

        //starShow
        if (mStatus == 1) {
            mRatingBarShow.setVisibility(View.VISIBLE);
            mRatingBarShow.setCountSelected(item.getStarNum());
            mRatingBar.setVisibility(View.GONE);
        }
        else if (mStatus == 0) {
            mRatingBarShow.setVisibility(View.GONE);
            mRatingBar.setVisibility(View.VISIBLE);
        }
        //starSet
        mRatingBar.setCountNum(5);
        // The editable bar shows the item's last pick, or zero. A pick is written back to the item
        // as a string, e.g. 4 becomes "4".
        mRatingBar.setCountSelected(item.getSavaStarNum() == null ? 0 : Integer.parseInt(item.getSavaStarNum()));
        mRatingBar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int countSelected) {
                mRatingBar.setCountSelected(countSelected);
                item.setSavaStarNum(countSelected + "");
            }
        });
    }
}
