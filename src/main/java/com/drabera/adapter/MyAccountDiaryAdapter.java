/*
 * Binds each diary entry to a card with author, time, title, HTML content, counts, a photo grid
 * and a like button. Photos arrive as one comma-separated string that is split and fed to a nested
 * DiaryImageAdapter, and tapping any photo opens DiaryContentActivity for the entry. The like
 * count view is registered as a child click, so whoever owns this adapter handles likes through
 * its child-click listener. The icon beside the count shows whether the user has already liked the
 * entry.
 */
package com.drabera.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.activity.beautyshop.DiaryContentActivity;
import com.drabera.bean.beautyshop.DiaryBookDetailsBean;
import com.drabera.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class MyAccountDiaryAdapter extends BaseQuickAdapter<DiaryBookDetailsBean.DiaryListBean, BaseViewHolder> {

    private Activity mActivity;
    /**
     * Points at the like view of whichever row was bound last, because every convert call
     * reassigns it.
     */
    private TextView mTvzan;

    public MyAccountDiaryAdapter(Activity activity) {
        super(R.layout.item_account_diary);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiaryBookDetailsBean.DiaryListBean item) {
        helper.setText(R.id.tv_name, item.getAuthorName());
        helper.setText(R.id.tv_time, item.getCreateDate().toString());
        helper.setText(R.id.tv_title, item.getDiaryBookName());
        // Html.fromHtml turns the content's markup into styled text, so tags are not shown raw.
        helper.setText(R.id.tv_describe, Html.fromHtml(item.getContent()));
        helper.setText(R.id.tv_preview, String.valueOf(item.getReadNum()));
        helper.setText(R.id.tv_reply, String.valueOf(item.getCommentNum()));
        helper.setText(R.id.tv_zan, String.valueOf(item.getFabulousNum())).addOnClickListener(R.id.tv_zan);

        ImageView icon_my = helper.getView(R.id.icon_my);
        // The grid is set up only when afterPhoto is non-empty. Otherwise the nested list's
        // adapter is cleared so a reused row shows no photos.
        RecyclerView rv = helper.getView(R.id.item_rv1);
        if (!TextUtils.isEmpty(item.getAfterPhoto())) {
            // A new four-column grid and a new nested adapter are built on each bind, so the grid
            // only ever holds the current entry's photos.
            rv.setLayoutManager(new GridLayoutManager(mActivity, 4));
            final DiaryImageAdapter adapter1 = new DiaryImageAdapter(mActivity, item.getAfterPhoto());
            rv.setAdapter(adapter1);
            List<String> list = new ArrayList<>();
            if (!TextUtils.isEmpty(item.getAfterPhoto())) {
                // Splitting "a.jpg,b.jpg" gives two cells. String.split drops trailing empty
                // parts, so "a.jpg," still gives one.
                String[] pictureStr = item.getAfterPhoto().split(",");
                for (int i = 0; i < pictureStr.length; i++) {
                    list.add(pictureStr[i]);
                }
                adapter1.setNewData(list);
                adapter1.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The activity receives the whole entry, its id as a string and the number
                        // of entries in this outer adapter, not the tapped photo's position.
                        DiaryContentActivity.start(mActivity, item, String.valueOf(item.getId()), getData().size());
                    }
                });
            }
        } else {
            rv.setAdapter(null);
        }
        //头像
        RequestOptions mRequestOptions = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.icon_my)
                .skipMemoryCache(true);
        Glide.with(mActivity).load(item.getAuthorIcon())
                .apply(mRequestOptions)
                .into(icon_my);
        //zan
        mTvzan = helper.getView(R.id.tv_zan);
        // An isThumbsUp of 0 shows the empty like icon, and any other value shows the filled one.
        // Both branches set the same 4dp padding and the same count.
        if (item.getIsThumbsUp() == 0) {
            Drawable drawableLeft = MeiduoApp.getContext().getResources().getDrawable(R.mipmap.ic_fabulous);
            mTvzan.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            mTvzan.setCompoundDrawablePadding(DensityUtils.dip2px(MeiduoApp.getContext(),4));
            mTvzan.setText(String.valueOf(item.getFabulousNum()));
        } else {
            Drawable drawableLeft = MeiduoApp.getContext().getResources().getDrawable(R.mipmap.ic_already_fabulous);
            mTvzan.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            mTvzan.setCompoundDrawablePadding(DensityUtils.dip2px(MeiduoApp.getContext(),4));
            mTvzan.setText(String.valueOf(item.getFabulousNum()));
        }
    }


}
