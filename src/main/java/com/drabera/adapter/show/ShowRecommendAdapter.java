/*
 * Holds a recommendation feed of text rows (type 1), diary rows (type 3) and video rows (type 2),
 * each inflated from its own layout. Only text rows get code in convert: the one at layout
 * position 0 gets side margins, and convert sets nothing on any other row.
 */
package com.drabera.adapter.show;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.bean.show.ShowRecommendBean;
import com.drabera.utils.DensityUtils;

import java.util.List;

public class ShowRecommendAdapter extends BaseMultiItemQuickAdapter<ShowRecommendBean, BaseViewHolder> {

    public ShowRecommendAdapter(List<ShowRecommendBean> data) {
        super(data);
        addItemType(1, R.layout.recycler_recommend_text);
        addItemType(3, R.layout.recycler_diary_item);
        addItemType(2, R.layout.recycler_video_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShowRecommendBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                // Left and right margins are 15 passed through DensityUtils.dip2px with the app
                // context; top and bottom stay 0 and the width fills the parent.
                if (helper.getLayoutPosition() == 0) {//如果是第一个item则设置左右边距
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(DensityUtils.dip2px(MeiduoApp.getContext(), 15), 0, DensityUtils.dip2px(MeiduoApp.getContext(), 15), 0);
                    LinearLayout llDiary = (LinearLayout) helper.getView(R.id.ll_diary);
                    llDiary.setLayoutParams(layoutParams);
                }
                break;
            default:
                break;
        }
    }
}
