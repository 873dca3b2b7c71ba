package com.drabera.widget.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravik.norrilia.R;

public class ErrorViewHolder extends BaseHolder {
    public ImageView ivImg;

    /**
     * Looks up the tip and image of the error state view.
     */
    public ErrorViewHolder(View view) {
        tvTip = (TextView) view.findViewById(R.id.tv_message);
        ivImg = (ImageView) view.findViewById(R.id.iv_image);
    }
}
