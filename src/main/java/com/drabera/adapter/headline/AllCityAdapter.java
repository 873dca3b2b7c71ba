/*
 * Lists cities with a letter header over the first city of each letter group. The list is ordered
 * by the first letter of the pinyin.
 */
package com.drabera.adapter.headline;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.headline.AllCityBean;

/**
 * 全国城市
 */
public class AllCityAdapter extends BaseQuickAdapter<AllCityBean, BaseViewHolder> {

    public AllCityAdapter() {
        super(R.layout.recycler_all_city_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllCityBean item) {
        // Header views take layout positions before the data, so their count is subtracted to get
        // an index into getData().
        int mPosition = helper.getLayoutPosition() - getHeaderLayoutCount();// 获取item位置
        boolean isFirstLetter = false;
        // The section is this item's first pinyin character. The result is the first index with
        // that letter. For pinyin "A…", "A…", "B…", index 1 finds 0 and hides its header, while
        // index 2 finds 2 and shows it.
        int position = getPositionForSection(getSectionForPosition(helper.getLayoutPosition() - getHeaderLayoutCount()));
        if (mPosition == position) {
            isFirstLetter = true;
        }
        helper.setText(R.id.tv_city, item.getAreaName())
                .setText(R.id.tv_city_first_letter, item.getPinyin())
                .setGone(R.id.tv_city_first_letter, isFirstLetter)
                .addOnClickListener(R.id.tv_city);
    }

    public int getSectionForPosition(int position) {
        // Returns the character code of the first pinyin character, so the pinyin must not be
        // empty.
        return getData().get(position).getPinyin().charAt(0);
    }


    /**
     * 获得该字母首次出现的位置
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getData().size(); i++) {
            String sortStr = getData().get(i).getPinyin();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        // -1 never equals a real index, so a letter with no match leaves the header hidden.
        return -1;
    }

}
