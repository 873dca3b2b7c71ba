/*
 * Stand-in for otaliastudios CameraView 1.x (served only as 2.x, AndroidX, another API): the camera
 * preview. This machine has no camera, so the view stays empty, start() opens nothing and
 * capturePicture() takes no picture: as CameraView does when its camera is not open, it ignores
 * the request and onPictureTaken is never called.
 */
package com.otaliastudios.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {
    private final List<CameraListener> listeners = new ArrayList<>();

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public void start() {
    }

    public void stop() {
    }

    public void destroy() {
        listeners.clear();
    }

    public void capturePicture() {
    }
}
