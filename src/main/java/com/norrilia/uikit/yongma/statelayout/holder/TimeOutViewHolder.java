package com.norrilia.uikit.yongma.statelayout.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrilia.uikit.yongma.R;

public class TimeOutViewHolder extends BaseHolder {
    public ImageView ivImg;

    /**
     * Looks up the tip and image of the timeout layout.
     */
    public TimeOutViewHolder(View view) {
        tvTip = (TextView) view.findViewById(R.id.tv_message);
        ivImg = (ImageView) view.findViewById(R.id.iv_img);
    }
}
