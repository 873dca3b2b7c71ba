/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.drabera.bean;

public class DataBean {
}
