package com.drabera.utils;

import android.widget.RadioGroup;

/**
 * Holds the callback type through which the main screen reports its bottom tab switches.
 */
public class TabManager {

    public interface OnRadioGroupCheckedChangedListener {
        /**
         * index is the index of the tab just shown.
         */
        void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index);
    }
}
