/*
 * Platform RatingBar with only the XML-inflation constructor. It adds no behaviour.
 */
package com.drabera.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 评分条
 */
public class RatingBar extends android.widget.RatingBar {

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
