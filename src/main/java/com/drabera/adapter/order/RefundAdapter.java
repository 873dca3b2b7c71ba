package com.drabera.adapter.order;

/**
 * 退款详情的列表适配器（页面只声明未使用）
 */
public class RefundAdapter {
}
