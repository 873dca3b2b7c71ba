/*
 * Stand-in for otaliastudios CameraView 1.x (served only as 2.x, AndroidX, another API): the
 * camera's callbacks. See CameraView: no picture is ever taken here.
 */
package com.otaliastudios.cameraview;

public abstract class CameraListener {
    public void onPictureTaken(byte[] jpeg) {
    }
}
