// Stand-in for Android-Image-Cropper 2.x (not served): shows the image with a fixed crop frame, the
// largest centred rectangle of the chosen aspect ratio (the whole image when none is set), and crops
// the bitmap to that frame. The frame cannot be dragged.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * Decoded images and the fixed crop frame live on one ImageView: setImageUriAsync decodes on a
 * worker thread and posts the bitmap back to the main thread, onDraw shades everything outside the
 * frame computed by cropRect, and both crop calls cut the stored bitmap to that same rectangle.
 * Unlike the library's CropImageView, which is a FrameLayout holding an image view and a separate
 * crop overlay, this stub draws the frame itself.
 */
public class CropImageView extends ImageView {

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Bitmap bitmap;
        private final Uri uri;
        private final Exception error;

        CropResult(Bitmap bitmap, Uri uri, Exception error) {
            this.bitmap = bitmap;
            this.uri = uri;
            this.error = error;
        }

        /** The cropped image, or null on error. */
        public Bitmap getBitmap() {
            return bitmap;
        }

        /** The Uri of the image that was cropped, if it was loaded from one. */
        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }

        public boolean isSuccessful() {
            return error == null;
        }
    }

    private static final int MAX_SIDE = 2048;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private Bitmap bitmap;
    private Uri imageUri;
    private int aspectX;
    private int aspectY;
    private OnCropImageCompleteListener listener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        shadePaint.setColor(0x88000000);
    }

    /** Decodes the image off the main thread (scaled down to at most 2048 px a side) and shows it. */
    public void setImageUriAsync(final Uri uri) {
        imageUri = uri;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap decoded = decode(uri);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (uri.equals(imageUri)) {
                            bitmap = decoded;
                            CropImageView.super.setImageBitmap(decoded);
                        }
                    }
                });
            }
        }).start();
    }

    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = getContext().getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inSampleSize = 1;
            while (options.outWidth / options.inSampleSize > MAX_SIDE || options.outHeight / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            in = getContext().getContentResolver().openInputStream(uri);
            Bitmap result = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return result;
        } catch (Exception e) {
            // A failed decode yields null, so the view is left without an image and no error
            // reaches the caller. The library's CropImageView instead reports a load failure to
            // its OnSetImageUriCompleteListener.
            return null;
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        imageUri = null;
        super.setImageBitmap(bm);
    }

    public Uri getImageUri() {
        return imageUri;
    }

    /** Always 0: images come only from a Uri or a Bitmap here, never from a resource. */
    public int getImageResource() {
        return 0;
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        aspectX = aspectRatioX;
        aspectY = aspectRatioY;
        invalidate();
    }

    /** The frame becomes the whole image. */
    public void clearAspectRatio() {
        aspectX = 0;
        aspectY = 0;
        invalidate();
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.listener = listener;
    }

    /** The part of the image inside the frame, or null when no image is loaded yet. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Rect rect = cropRect();
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }

    /** Crops off the main thread and hands the result to the OnCropImageCompleteListener. */
    public void getCroppedImageAsync() {
        final Uri uri = imageUri;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap cropped = null;
                Exception error = null;
                try {
                    cropped = getCroppedImage();
                    if (cropped == null) {
                        error = new IllegalStateException("no image loaded");
                    }
                } catch (RuntimeException e) {
                    error = e;
                }
                final CropResult result = new CropResult(cropped, uri, error);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onCropImageComplete(CropImageView.this, result);
                        }
                    }
                });
            }
        }).start();
    }

    /** The frame in bitmap pixels. */
    private Rect cropRect() {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (aspectX <= 0 || aspectY <= 0) {
            return new Rect(0, 0, width, height);
        }
        int cropWidth = width;
        int cropHeight = (int) ((long) width * aspectY / aspectX);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = (int) ((long) height * aspectX / aspectY);
        }
        int left = (width - cropWidth) / 2;
        int top = (height - cropHeight) / 2;
        return new Rect(left, top, left + Math.max(1, cropWidth), top + Math.max(1, cropHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getDrawable() == null) {
            return;
        }
        Rect crop = cropRect();
        float scale = getDrawable().getIntrinsicWidth() / (float) bitmap.getWidth();
        RectF frame = new RectF(crop.left * scale, crop.top * scale, crop.right * scale, crop.bottom * scale);
        getImageMatrix().mapRect(frame);
        frame.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(0, 0, getWidth(), frame.top, shadePaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shadePaint);
        canvas.drawRect(frame, framePaint);
    }
}
