/*
 * Binds the entries of a diary book, one per row: text, days since surgery, read, comment and like
 * counts, a like icon and a three-column grid of after photos. Taps on the entry body, the after
 * area and the like count go to the adapter's child-click listener. Taps on a photo in the grid
 * are forwarded through diaryPictureClickListener with an adjusted row position. The grid is
 * rebuilt on each bind from the comma-separated afterPhoto string.
 */
package com.drabera.adapter.beautyspot;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.base.BaseActivity;
import com.drabera.bean.beautyshop.DiaryBookDetailsBean;
import com.drabera.utils.DensityUtils;

import java.util.Arrays;
import java.util.List;

public class DiaryBookDetailsAdapter extends BaseQuickAdapter<DiaryBookDetailsBean.DiaryListBean, BaseViewHolder>{
    private int mPosition;
    private Activity mActivity;
    public DiaryBookDetailsAdapter(BaseActivity activity) {
        super(R.layout.recycler_diary_book_details_item);
        mActivity = activity;
    }

    /**
     * Optional; it stays null until setDiaryPictureClickListener is called, and photo taps are
     * ignored until then.
     */
    private diaryPictureClickListener mDiaryPictureClickListener;

    public void setDiaryPictureClickListener(diaryPictureClickListener mDiaryPictureClickListener) {
        this.mDiaryPictureClickListener = mDiaryPictureClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiaryBookDetailsBean.DiaryListBean item) {
        helper.setText(R.id.tv_diary_content, item.getContent())
                .setText(R.id.tv_after_days, "术后" + item.getAfterDay() + "天")
                .setText(R.id.tv_preview, "" + item.getReadNum())
                .setText(R.id.tv_comment, "" + item.getCommentNum())
                .setText(R.id.tv_video_fabulous, "" + item.getFabulousNum())
                .addOnClickListener(R.id.ll_diary_children)
                .addOnClickListener(R.id.ll_after)
                .addOnClickListener(R.id.tv_video_fabulous);
        RecyclerView mRecyclerView = helper.getView(R.id.rv_after);
        mRecyclerView.setLayoutManager(new GridLayoutManager(MeiduoApp.getContext(),3));
        DiaryBookPictureAdapter mDiaryBookPictureAdapter = new DiaryBookPictureAdapter();
        mRecyclerView.setAdapter(mDiaryBookPictureAdapter);
        mDiaryBookPictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(mDiaryPictureClickListener!=null){
                    // The reported index is the row's layout position minus one, not the photo's
                    // index within the grid; a tap on any photo in the row at layout position 3
                    // reports 2.
                    mDiaryPictureClickListener.onItemClick(helper.getLayoutPosition()-1);
                }
            }
        });
        // An empty or null afterPhoto leaves the newly made grid adapter without data from this
        // code, so no stale photos from a recycled row appear.
        if (!TextUtils.isEmpty(item.getAfterPhoto())){
            // Splitting on commas gives one image per part: "a.jpg,b.jpg" becomes two cells in the
            // first grid row.
            List<String> mImgs = Arrays.asList(item.getAfterPhoto().split(","));
            mDiaryBookPictureAdapter.setNewData(mImgs);
        }
        TextView fabulousTextView = helper.getView(R.id.tv_video_fabulous);
        // 0 selects the not-liked icon and any other value selects the liked icon, each with 5dp
        // of padding, so every bind resets the drawable.
        if(item.getIsThumbsUp() == 0){
            Drawable mDrawableLeft = MeiduoApp.getContext().getResources().getDrawable(R.mipmap.ic_fabulous);
            fabulousTextView.setCompoundDrawablesWithIntrinsicBounds(mDrawableLeft,null,null,null);
            fabulousTextView.setCompoundDrawablePadding(DensityUtils.dip2px(MeiduoApp.getContext(),5));
        }else{
            Drawable mDrawableLeft = MeiduoApp.getContext().getResources().getDrawable(R.mipmap.ic_already_fabulous);
            fabulousTextView.setCompoundDrawablesWithIntrinsicBounds(mDrawableLeft,null,null,null);
            fabulousTextView.setCompoundDrawablePadding(DensityUtils.dip2px(MeiduoApp.getContext(),5));
        }

    }

    /**
     * Callback for photo taps, receiving the adjusted row position computed in the grid's item
     * click handler.
     */
    public interface diaryPictureClickListener{
        void  onItemClick(int position);
    }
}
