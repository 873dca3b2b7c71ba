/*
 * Holds the loading layout's message text and ball animation, looked up once so later code reaches
 * them without repeated findViewById calls.
 */
package com.norrilia.uikit.statelayout.holder;

import android.view.View;
import android.widget.TextView;

import com.norrilia.uikit.R;
import com.norrilia.uikit.statelayout.view.BallLoadingView;

public class LoadingViewHolder extends BaseHolder {
    public BallLoadingView loadingView;

    /**
     * The view must contain tv_message and loading_view; a missing id leaves that field null.
     */
    public LoadingViewHolder(View view) {
        tvTip = (TextView) view.findViewById(R.id.tv_message);
        loadingView = (BallLoadingView) view.findViewById(R.id.loading_view);
    }
}
