/*
 * Stand-in for Umeng U-Share 6.x/7.x (not served): called when the user picks a platform on the
 * share board, instead of the board sharing by itself.
 */
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media);
}
