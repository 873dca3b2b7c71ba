/*
 * Holder whose only member is a public tip text view.
 */
package com.drabera.widget.holder;

import android.widget.TextView;

public class BaseHolder {

    public TextView tvTip;
}
