package com.drabera.widget.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravik.norrilia.R;

public class NoNetworkViewHolder extends BaseHolder {
    public ImageView ivImg;

    /**
     * Looks up the tip and image of the no-network state view.
     */
    public NoNetworkViewHolder(View view) {
        tvTip = (TextView) view.findViewById(R.id.tv_message);
        ivImg = (ImageView) view.findViewById(R.id.iv_image);
    }
}
