// Stand-in for the Hyphenate IM SDK 3.x (not served): told when the client's session with the
// in-process chat hub starts (login) and ends (logout).
package com.hyphenate;

public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int errorCode);
}
