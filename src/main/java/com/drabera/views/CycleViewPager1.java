/*
 * Declares an empty class in the views package that holds no state or behavior.
 */
package com.drabera.views;

public class CycleViewPager1 {
}
