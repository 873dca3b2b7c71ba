/*
 * Returns the diary layout resource from initViews and adds no data loading, arguments or click
 * handling of its own.
 */
package com.drabera.fragment.beautyshop.organization;

import com.lanravik.norrilia.R;
import com.drabera.base.BaseRxFragment;

public class DiaryFragment extends BaseRxFragment {
    @Override
    public int initViews() {
        return R.layout.fragment_diary2;
    }
}
