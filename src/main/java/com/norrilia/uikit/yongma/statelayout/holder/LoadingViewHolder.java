/*
 * Looks up the tip text and the ball loading view by id in an inflated loading page. ViewHelper
 * casts a view's tag to this type when the state is LOADING, and findViewById gives null for an id
 * the layout lacks.
 */
package com.norrilia.uikit.yongma.statelayout.holder;

import android.view.View;
import android.widget.TextView;

import com.norrilia.uikit.yongma.R;
import com.norrilia.uikit.yongma.statelayout.view.BallLoadingView;

public class LoadingViewHolder extends BaseHolder {
    public BallLoadingView loadingView;

    public LoadingViewHolder(View view) {
        tvTip = (TextView) view.findViewById(R.id.tv_message);
        loadingView = (BallLoadingView) view.findViewById(R.id.loading_view);
    }
}
