// Stand-in for baiiu DropDownMenu (not served here): told which item of a SingleListView was picked.
package com.baiiu.filter.interfaces;

public interface OnFilterItemClickListener<T> {
    void onItemClick(T item);
}
