/*
 * Declares an empty class in the views package that holds no state or behavior.
 */
package com.drabera.views;

import android.annotation.SuppressLint;

@SuppressLint("AppCompatCustomView")
public class ToastView {
}
