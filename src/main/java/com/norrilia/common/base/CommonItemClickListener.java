/*
 * Callback for a click on a list item, given its view and position.
 */
package com.norrilia.common.base;

import android.view.View;

public interface CommonItemClickListener {

    public void onItemClick(View view, int position);
}
