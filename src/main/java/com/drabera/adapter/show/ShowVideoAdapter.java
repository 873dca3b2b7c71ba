/*
 * Binds video cards: cover and author avatar images, title, author name and a favourite count
 * whose left icon shows whether the current user has collected the video. Taps on the avatar, the
 * count and the card body are passed to the hosting screen as child clicks.
 */
package com.drabera.adapter.show;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.bean.show.ShowVideoBean;
import com.drabera.utils.GlideUtils;

public class ShowVideoAdapter extends BaseQuickAdapter<ShowVideoBean, BaseViewHolder> {
    private Activity mActivity;

    public ShowVideoAdapter(Activity activity) {
        super(R.layout.recycler_show_video);
        mActivity = activity;

    }

    @Override
    protected void convert(BaseViewHolder helper, ShowVideoBean item) {

        GlideUtils.loadAppointRoundImage(item.getCover(), (ImageView) helper.getView(R.id.iv_video_pic),4);
        GlideUtils.loadUserHeadLoading(item.getAuthorIcon(), (ImageView) helper.getView(R.id.civ_head));
        helper.addOnClickListener(R.id.civ_head);
        helper.setText(R.id.tv_content, item.getTitle())
                .setText(R.id.tv_name, item.getAuthorName())
                .setText(R.id.tv_number, ""+item.getFavouriteNum())
                .addOnClickListener(R.id.tv_number)
                .addOnClickListener(R.id.ll_video);

        TextView tvCollectionNumber =   helper.getView(R.id.tv_number);
        // isCollection 0 picks ic_not_collect_video, any other value ic_no_collection. The
        // drawable is fetched from the app context on every bind, and its bounds are set to its
        // minimum width and height, which equal its intrinsic size when it has one.
        if(item.getIsCollection()==0) {  // 当前视频没有收藏
            Drawable drawable = MeiduoApp.getContext().getResources().getDrawable(R.mipmap.ic_not_collect_video);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            tvCollectionNumber.setCompoundDrawables(drawable, null, null, null); //设置左图标
        }else{
            Drawable drawable = MeiduoApp.getContext().getResources().getDrawable(R.mipmap.ic_no_collection);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            tvCollectionNumber.setCompoundDrawables(drawable, null, null, null); //设置左图标

        }
    }
}
