/*
 * Stand-in for Umeng U-Share 6.x/7.x (not served): an image given by its URL, used as the thumbnail
 * of shared web content.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
