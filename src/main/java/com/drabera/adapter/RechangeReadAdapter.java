/*
 * Lists share-read records, each showing the reader's nickname, the share time, the amount earned
 * from the read and a round avatar.
 */
package com.drabera.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.me.ReadBean;

public class RechangeReadAdapter extends BaseQuickAdapter<ReadBean.ReadList, BaseViewHolder> {
    /**
     * Used as the scope for Glide avatar requests.
     */
    private Activity mActivity;

    public RechangeReadAdapter(Activity activity) {
        super(R.layout.item_rechange_read);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadBean.ReadList item) {
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_share_time, "分享时间:" + item.getCreateDate());
        helper.setText(R.id.tv_readStatus, "已阅读+" + item.getDrawAmount() + "元");

        // The avatar is fetched on every bind with the memory and disk caches skipped and then
        // circle-cropped; icon_my is shown if the load fails.
        RequestOptions mRequestOptions = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.icon_my).skipMemoryCache(true);
        Glide.with(mActivity)
                .load(item.getIcon())
                .apply(mRequestOptions)
                .into((ImageView) helper.getView(R.id.iv_image));
    }
}
