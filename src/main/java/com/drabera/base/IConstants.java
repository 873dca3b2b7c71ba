/*
 * Holds a shared constant: the line spacing for picker views.
 */
package com.drabera.base;

public interface IConstants {
    float PICKER_VIEW_LINE_SPACING = 2.5f;//选择器View行间距
}
