/*
 * Base for view holders, carrying the tip TextView that ViewHelper reads.
 */
package com.norrilia.uikit.statelayout.holder;

import android.widget.TextView;

public class BaseHolder {
    public TextView tvTip;
}
