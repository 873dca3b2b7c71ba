package com.drabera.widget.holder;

import android.view.View;
import android.widget.TextView;

import com.lanravik.norrilia.R;

public class LoadingViewHolder extends BaseHolder {

    /**
     * Looks up the tip of the loading state view; the loading view has no image.
     */
    public LoadingViewHolder(View view) {
        tvTip = (TextView) view.findViewById(R.id.tv_message);
    }
}
