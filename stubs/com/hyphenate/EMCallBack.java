// Stand-in for the Hyphenate IM SDK 3.x (not served): the callback of login and logout.
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
