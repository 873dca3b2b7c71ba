/*
 * Declares no fields or methods; only the type itself exists.
 */
package com.drabera.bean.me;

public class ReceivablesModeBean {
}
