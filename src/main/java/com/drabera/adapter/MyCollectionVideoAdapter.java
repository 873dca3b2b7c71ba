/*
 * Binds saved-item rows to a list, showing the author name, the content with HTML tags stripped,
 * comment, like and favourite counts, a round avatar and a cover image. convert draws each row and
 * registers the like and favourite views as child click targets, so those taps go to the base
 * adapter's child listener. spotFabulousSave posts a like-state change to the API and, on success,
 * flips the bean's like flag, updates the like view and redraws every row. The two TextView fields
 * are shared between these paths: each convert call overwrites them, and the save callback writes
 * to whatever they hold when it runs.
 */
package com.drabera.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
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
import com.drabera.api.RetrofitManager;
import com.drabera.api.simple.RxSaveTransformer;
import com.drabera.api.simple.SaveObserver;
import com.drabera.bean.me.CollectionBean;
import com.drabera.utils.DensityUtils;
import com.drabera.utils.GlideUtils;
import com.drabera.utils.HtmlUtil;
import com.drabera.utils.NetWorkUtils;

import java.util.HashMap;

public class MyCollectionVideoAdapter extends BaseQuickAdapter<CollectionBean, BaseViewHolder> {
    private Activity mActivity;
    /**
     * Like view of the row most recently bound by convert; it is replaced on every bind and read
     * later by the spotFabulousSave callback.
     */
    private TextView mTvzan;
    /**
     * Favourite view of the row most recently bound by convert; it is replaced on every bind.
     */
    private TextView mTvcollect;

    /**
     * The activity is kept as the Glide request scope and as the host passed to SaveObserver.
     */
    public MyCollectionVideoAdapter(Activity activity) {
        super(R.layout.item_my_collection_video);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionBean item) {
        helper.setText(R.id.tv_name, item.getNickName());

        helper.getView(R.id.rl_auther).setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_title, HtmlUtil.delHTMLTag(item.getContent()));
        helper.setText(R.id.tv_reply, String.valueOf(item.getCommentNum()));
        helper.setText(R.id.tv_zan, String.valueOf(item.getFabulousNum()))
                .addOnClickListener(R.id.tv_zan);

        // With an icon URL, the avatar is circle-cropped and fetched with the memory and disk
        // caches skipped, so each bind reloads it, and icon_my is shown if the load fails.
        if (!TextUtils.isEmpty(item.getIcon())) {
            RequestOptions mRequestOptions = RequestOptions.circleCropTransform()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.drawable.icon_my)
                    .skipMemoryCache(true);
            Glide.with(mActivity)
                    .load(item.getIcon())
                    .apply(mRequestOptions)
                    .into((ImageView) helper.getView(R.id.iv_collect_video_image));
        } else {
            // Without an icon, any Glide request still pending on this recycled view is cleared
            // first, so a previous row's avatar cannot arrive here later, and then the placeholder
            // background is set.
            Glide.with(mActivity).clear((ImageView) helper.getView(R.id.iv_collect_video_image));
            helper.getView(R.id.iv_collect_video_image).setBackgroundResource(R.drawable.icon_my);
        }

        GlideUtils.loadImageViewLoading(item.getCover(),(ImageView) helper.getView(R.id.iv_cover));

        mTvzan = helper.getView(R.id.tv_zan);
        mTvcollect = helper.getView(R.id.tv_collect);

        Drawable drawableLeft;

        helper.addOnClickListener(R.id.tv_collect);
        // An isThumbsUp of 0 shows the outline like icon, and any other value shows the filled
        // one. Both branches show the stored fabulousNum with 4dp of icon padding.
        if (item.getIsThumbsUp() == 0) {
            drawableLeft =
                    MeiduoApp.getContext().getResources().getDrawable(R.mipmap.ic_fabulous);
            mTvzan.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            mTvzan.setCompoundDrawablePadding(DensityUtils.dip2px(MeiduoApp.getContext(), 4));
            mTvzan.setText(String.valueOf(item.getFabulousNum()));
        } else {
            Drawable drawableLeft2 =
                    MeiduoApp.getContext().getResources().getDrawable(R.mipmap.ic_already_fabulous);
            mTvzan.setCompoundDrawablesWithIntrinsicBounds(drawableLeft2, null, null, null);
            mTvzan.setCompoundDrawablePadding(DensityUtils.dip2px(MeiduoApp.getContext(), 4));
            mTvzan.setText(String.valueOf(item.getFabulousNum()));
        }

        // The favourite view gets the same icon whatever the item's state, with favouriteNum as
        // its count.
        drawableLeft = MeiduoApp.getContext().getResources().getDrawable(R.mipmap.ic_like_collection);
        mTvcollect.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        mTvcollect.setCompoundDrawablePadding(DensityUtils.dip2px(MeiduoApp.getContext(), 4));
        mTvcollect.setText(String.valueOf(item.getFavouriteNum()));
    }

    /**
     * Builds the request from NetWorkUtils' base map; recordType 9 and crType 1 are the same for
     * every call, while id, custId and state are passed in by the caller.
     */
    private void spotFabulousSave(int id, String custId, String state, CollectionBean item) {
        final HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", String.valueOf(id));
        map.put("custId", custId);
        map.put("recordType", String.valueOf(9));
        map.put("crType", String.valueOf(1));
        map.put("state", state);
        RetrofitManager.sApiService()
                .spotFabulousSave(map)
                .compose(new RxSaveTransformer())
                .subscribe(new SaveObserver<String>(mActivity) {
                    @Override
                    public void onNext(String s) {
                        // From 0 the flag becomes 1 and the view shows fabulousNum + 1 without
                        // storing it, so a stored 12 shows 13. From any other value the flag
                        // becomes 0 and the stored count is shown unchanged.
                        if (item.getIsThumbsUp() == 0) {
                            Drawable drawableLeft =
                                    MeiduoApp.getContext().getResources().getDrawable(R.mipmap.ic_already_comment_fabulous);
                            mTvzan.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                            mTvzan.setCompoundDrawablePadding(DensityUtils.dip2px(mActivity, 5));
                            item.setIsThumbsUp(1);
                            mTvzan.setText(String.valueOf(item.getFabulousNum() + 1));
                        } else {
                            Drawable drawableLeft = MeiduoApp.getContext().getResources().getDrawable(R.mipmap.ic_comment_fabulous);
                            mTvzan.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                            mTvzan.setCompoundDrawablePadding(DensityUtils.dip2px(mActivity, 5));
                            item.setIsThumbsUp(0);
                            mTvzan.setText(String.valueOf(item.getFabulousNum()));
                        }
                        // Rebinding all rows makes convert redraw every row from its bean, so the
                        // like icon follows the new flag and the count shown is again the stored
                        // fabulousNum.
                        notifyDataSetChanged();
                    }
                });
    }
}
