/*
 * Binds each saved video into an item_my_collection_video row through BaseQuickAdapter's convert.
 * Each row gets the author, the title with HTML tags removed, the like and favourite counts, the
 * avatar and cover images, and left icons picked from the bean's thumbs-up and collection flags.
 * The like and favourite views are registered as child click targets, so taps go to the item-child
 * listener the owner sets. The private spotFabulousSave posts a like-state change and, on success,
 * toggles the bean's flag, redraws mTvzan and rebinds the whole list. mTvzan and mTvcollect are
 * overwritten on every bind, so they always hold the views of the row bound last.
 */
package com.drabera.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.api.RetrofitManager;
import com.drabera.api.simple.RxSaveTransformer;
import com.drabera.api.simple.SaveObserver;
import com.drabera.bean.show.ShowVideoBean;
import com.drabera.utils.DensityUtils;
import com.drabera.utils.GlideUtils;
import com.drabera.utils.HtmlUtil;
import com.drabera.utils.NetWorkUtils;

import java.util.HashMap;

/**
 * Describe：收藏视频
 */
public class MyAccountVideoAdapter extends BaseQuickAdapter<ShowVideoBean, BaseViewHolder> {

    /**
     * Host activity, passed to SaveObserver and used for the dp conversion in the request
     * callback.
     */
    private Activity mActivity;
    /**
     * Like-count view of the row convert bound most recently; the spotFabulousSave callback writes
     * to it.
     */
    private TextView  mTvzan;
    private TextView mTvcollect;

    /**
     * The row layout is fixed here, and convert looks up every view id inside it.
     */
    public MyAccountVideoAdapter(Activity activity) {
        super(R.layout.item_my_collection_video);
        mActivity = activity;
    }

    /**
     * The reply and preview counts are set to "0" whatever the bean holds, and the preview view is
     * also hidden just below.
     */
    @Override
    protected void convert(BaseViewHolder helper, final ShowVideoBean item) {
        //作者名字
        helper.setText(R.id.tv_name, item.getAuthorName());
        //视频标题
        helper.setText(R.id.tv_title, HtmlUtil.delHTMLTag(item.getTitle()));
        //回复
        helper.setText(R.id.tv_reply, String.valueOf(0));
        //预览
        helper.setText(R.id.tv_preview, String.valueOf(0));
        helper.getView(R.id.tv_preview).setVisibility(View.GONE);
        //点赞
        helper.setText(R.id.tv_zan, String.valueOf(item.getFabulousNum())).addOnClickListener(R.id.tv_zan);
        //收藏
        helper.setText(R.id.tv_collect, String.valueOf(item.getFavouriteNum())).addOnClickListener(R.id.tv_collect);
        //作者头像
        GlideUtils.loadImageViewLoading(item.getAuthorIcon(), (ImageView) helper.getView(R.id.iv_collect_video_image));
        //视频封面
        GlideUtils.loadImageViewLoading(item.getCover(), (ImageView) helper.getView(R.id.iv_cover));
        // These shared fields are reassigned for each row as it is bound, so earlier rows' views
        // are no longer reachable through them.
        mTvzan = helper.getView(R.id.tv_zan);
        mTvcollect = helper.getView(R.id.tv_collect);
        Drawable drawableLeft;
        // Only a flag of 0 shows the outline icon, and any other value counts as liked. Both
        // branches set the same 4dp padding and the same count text, so the icon is the only
        // difference.
        if (item.getIsThumbsUp() == 0) {
            //点赞
            drawableLeft = MeiduoApp.getContext().getResources().getDrawable(R.mipmap.ic_fabulous);
            mTvzan.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            mTvzan.setCompoundDrawablePadding(DensityUtils.dip2px(MeiduoApp.getContext(), 4f));
            mTvzan.setText(String.valueOf(item.getFabulousNum()));
        } else {
            //已点赞
            drawableLeft = MeiduoApp.getContext().getResources().getDrawable(R.mipmap.ic_already_fabulous);
            mTvzan.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            mTvzan.setCompoundDrawablePadding(DensityUtils.dip2px(MeiduoApp.getContext(), 4f));
            mTvzan.setText(String.valueOf(item.getFabulousNum()));
        }
        // Same rule for the favourite view: 0 shows the not-collected icon, and any other value
        // shows the filled one.
        if (item.getIsCollection() == 0) {
            //收藏
            drawableLeft = MeiduoApp.getContext().getResources().getDrawable(R.mipmap.ic_not_collect_video);
            mTvcollect.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            mTvcollect.setCompoundDrawablePadding(DensityUtils.dip2px(MeiduoApp.getContext(), 4f));
            mTvcollect.setText(String.valueOf(item.getFavouriteNum()));
        } else {
            //取消收藏
            drawableLeft = MeiduoApp.getContext().getResources().getDrawable(R.mipmap.ic_like_collection);
            mTvcollect.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            mTvcollect.setCompoundDrawablePadding(DensityUtils.dip2px(MeiduoApp.getContext(), 4f));
            mTvcollect.setText(String.valueOf(item.getFavouriteNum()));
        }
    }

    /**
     * 点赞
     *
     * @param recordId 记录ID
     * @param custId   客户ID
     * @param state    点赞状态
     */
    private void spotFabulousSave(int recordId, String custId, String state, final ShowVideoBean beanResult) {
        // NetWorkUtils.getMap supplies the base map, and the request fields are added on top of
        // it; recordType and crType are always sent as 9 and 1.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("recordId", String.valueOf(recordId));
        map.put("custId", custId);
        map.put("recordType", String.valueOf(9));
        map.put("crType", String.valueOf(1));
        map.put("state", state);
        // The call runs through RxSaveTransformer, and SaveObserver is bound to the activity, so
        // onNext runs only for a successful save.
        RetrofitManager.sApiService()
                .spotFabulousSave(map)
                .compose(new RxSaveTransformer())
                .subscribe(new SaveObserver<String>(mActivity) {
                    // The returned string is not read, and the new state is derived only from the
                    // bean's current flag.
                    @Override
                    public void onNext(String number) {
                        Drawable drawableLeft;
                        // A flag of 0 means this save liked the video, so the shown count is the
                        // stored count plus one: with 12 stored, the text reads 13. Unliking shows
                        // the stored 12, because the bean's count field itself is never changed.
                        if (beanResult.getIsThumbsUp() == 0) {
                            drawableLeft = MeiduoApp.getContext().getResources().getDrawable(R.mipmap.ic_already_fabulous);
                            mTvzan.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                            mTvzan.setCompoundDrawablePadding(DensityUtils.dip2px(mActivity, 5f));
                            beanResult.setIsThumbsUp(1);
                            mTvzan.setText(String.valueOf(beanResult.getFabulousNum() + 1));
                        } else {
                            drawableLeft = MeiduoApp.getContext().getResources().getDrawable(R.mipmap.ic_fabulous);
                            mTvzan.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                            mTvzan.setCompoundDrawablePadding(DensityUtils.dip2px(mActivity, 5f));
                            beanResult.setIsThumbsUp(0);
                            mTvzan.setText(String.valueOf(beanResult.getFabulousNum()));
                        }
                        // Rebinding runs convert again for every row, which redraws the icon from
                        // the updated flag and resets the text to getFabulousNum().
                        notifyDataSetChanged();
                    }
                });
    }
}
