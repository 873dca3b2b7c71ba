/*
 * Has no members; only its class distinguishes it.
 */
package com.drabera.event;

public class ShoppingListStateEvent {
}
