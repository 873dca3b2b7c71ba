/*
 * Callback for a click on a view, given its list position.
 */
package com.drabera.adapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClickListener(View v, int positon);

}
