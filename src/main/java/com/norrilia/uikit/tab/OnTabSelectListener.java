/*
 * Callback pair that receives a tab position, one method for selection and one for reselection.
 */
package com.norrilia.uikit.tab;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
