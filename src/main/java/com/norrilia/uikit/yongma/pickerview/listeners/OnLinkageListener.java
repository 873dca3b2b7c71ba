/*
 * AddressPicker.onSubmit passes the three names under the wheels.
 */
package com.norrilia.uikit.yongma.pickerview.listeners;

/**
 * 省市区联动选择完成时回调；隐藏的一级传空字符串
 */
public interface OnLinkageListener {
    void onAddressPicked(String province, String city, String county);
}
