/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.drabera.bean.account;

public class ShopCustomerBean {
}
