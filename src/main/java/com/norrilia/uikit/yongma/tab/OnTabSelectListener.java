/*
 * Callback interface with one method for selecting a tab position and one for reselecting it.
 */
package com.norrilia.uikit.yongma.tab;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
