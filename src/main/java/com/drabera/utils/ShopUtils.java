/*
 * Declares a utility class that has no fields or methods.
 */
package com.drabera.utils;

public class ShopUtils {
}
