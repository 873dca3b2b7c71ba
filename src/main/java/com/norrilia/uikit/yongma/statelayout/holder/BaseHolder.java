/*
 * Base view holder carrying the tip text view that ViewHelper.getTvTip reads.
 */
package com.norrilia.uikit.yongma.statelayout.holder;

import android.widget.TextView;

public class BaseHolder {
    public TextView tvTip;
}
