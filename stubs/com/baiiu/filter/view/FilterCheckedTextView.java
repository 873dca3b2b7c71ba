// Stand-in for baiiu DropDownMenu (not served here): the checkable text row of the filter lists; a checked row
// shows in red, others in dark grey.
package com.baiiu.filter.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.CheckedTextView;

public class FilterCheckedTextView extends CheckedTextView {
    public FilterCheckedTextView(Context context) {
        super(context);
        setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{Color.rgb(0xE5, 0x39, 0x35), Color.rgb(0x33, 0x33, 0x33)}));
    }
}
