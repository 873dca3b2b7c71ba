/*
 * Has no fields; BeautySpotFragment reloads its tab list when one arrives.
 */
package com.drabera.event;

public class NetworkConnectChangeEvent {
}
