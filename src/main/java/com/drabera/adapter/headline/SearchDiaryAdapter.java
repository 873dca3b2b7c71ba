/*
 * Binds each diary search result to a row. The nickname, creation time and content fill text
 * views, and the photo list fills a nested three-column grid whose cells are drawn by
 * SearchDiaryPictureAdapter. The header area is registered as a child click target, so the owning
 * screen's item-child click listener receives taps on it.
 */
package com.drabera.adapter.headline;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.bean.headline.DiarySearchBean;
import com.drabera.utils.DensityUtils;
import com.drabera.widget.GridSpacingItemDecoration;

import java.util.Arrays;
import java.util.List;

public class SearchDiaryAdapter extends BaseQuickAdapter<DiarySearchBean,BaseViewHolder> {
    public SearchDiaryAdapter(){
        super(R.layout.recycler_search_diary);
    }
    @Override
    protected void convert(BaseViewHolder helper, DiarySearchBean item) {
        helper.setText(R.id.tv_diary_name,item.getNickName())
            .setText(R.id.tv_diary_date,item.getCreateTime())
            .setText(R.id.tv_diary_content,item.getContent());
        // afterPhoto is a comma-separated list of photos. When it is null or empty, the picture
        // grid is cleared.
        if (!TextUtils.isEmpty(item.getAfterPhoto())){
            List<String> mImgs = Arrays.asList(item.getAfterPhoto().split(","));
            RecyclerView recyclerView = helper.getView(R.id.rv_picture);
            recyclerView.setLayoutManager(new GridLayoutManager(MeiduoApp.getContext(),3));
            // Rows are recycled, so this check stops repeated binds from stacking another 10 dp
            // spacing decoration on the same grid each time.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
                    DensityUtils.dip2px(MeiduoApp.getContext(),10),false));
            }
            // A fresh picture adapter is created on every bind, and setNewData fills it with only
            // this item's photos. For example, "a.jpg,b.jpg" gives two cells.
            SearchDiaryPictureAdapter adapter = new SearchDiaryPictureAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setNewData(mImgs);
        } else {
            RecyclerView recyclerView = helper.getView(R.id.rv_picture);
            recyclerView.setAdapter(null);
        }
        helper.addOnClickListener(R.id.header_layout);
    }
}
