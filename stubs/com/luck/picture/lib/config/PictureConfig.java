// Stand-in for PictureSelector 2.x (not served on the support library): the media type values.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int TYPE_IMAGE = 1;

    private PictureConfig() {
    }
}
