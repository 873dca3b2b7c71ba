// Stand-in for baiiu DropDownMenu (not served here): supplies the titles and the drop-down panels of a DropDownMenu.
package com.baiiu.filter.adapter;

import android.view.View;
import android.widget.FrameLayout;

public interface MenuAdapter {
    int getMenuCount();

    String getMenuTitle(int position);

    /** The space left under the open panel, where the dimmed content shows. */
    int getBottomMargin(int position);

    /** The panel of the menu at position; parentContainer is the frame that will hold it. */
    View getView(int position, FrameLayout parentContainer);
}
