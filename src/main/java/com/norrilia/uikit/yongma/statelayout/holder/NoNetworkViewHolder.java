package com.norrilia.uikit.yongma.statelayout.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrilia.uikit.yongma.R;

public class NoNetworkViewHolder extends BaseHolder {
    public ImageView ivImg;

    /**
     * Looks up the tip and image of the no-network layout.
     */
    public NoNetworkViewHolder(View view) {
        tvTip = (TextView) view.findViewById(R.id.tv_message);
        ivImg = (ImageView) view.findViewById(R.id.iv_img);
    }
}
