/*
 * Declares a single no-argument callback that implementers supply to be told to refresh.
 */
package com.drabera.utils;

public interface RefreshCallback {
    void onRefreshCallback();
}
