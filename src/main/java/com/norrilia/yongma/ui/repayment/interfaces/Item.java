/*
 * Contract whose single method returns an int layout id for an item.
 */
package com.norrilia.yongma.ui.repayment.interfaces;

public interface Item {

    int getLayoutId();
}
