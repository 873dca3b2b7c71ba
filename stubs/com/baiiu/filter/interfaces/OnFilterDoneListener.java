// Stand-in for baiiu DropDownMenu (not served here): told which menu position got which title and value.
package com.baiiu.filter.interfaces;

public interface OnFilterDoneListener {
    void onFilterDone(int position, String positionTitle, String urlValue);
}
