/*
 * Stand-in for Umeng U-Share 6.x/7.x (not served): one entry of the share board, handed to
 * ShareBoardlistener.onclick with the platform it stands for.
 */
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    public final SHARE_MEDIA mPlatform;
    public final String mShowWord;

    public SnsPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        mShowWord = platform.getShowWord();
    }
}
