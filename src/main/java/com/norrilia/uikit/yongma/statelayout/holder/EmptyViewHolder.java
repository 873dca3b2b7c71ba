package com.norrilia.uikit.yongma.statelayout.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrilia.uikit.yongma.R;

public class EmptyViewHolder extends BaseHolder {
    public ImageView ivImg;

    /**
     * Looks up the tip and image of the empty layout.
     */
    public EmptyViewHolder(View view) {
        tvTip = (TextView) view.findViewById(R.id.tv_message);
        ivImg = (ImageView) view.findViewById(R.id.iv_img);
    }
}
