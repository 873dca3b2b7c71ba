/*
 * Turns an image into QR code text and hands it back to the caller. Two entry paths end in
 * finishWith: onCreate uses the intent's URI at once or opens a picker, and onActivityResult takes
 * the URI the picker returns. finishWith calls decode, which gets a scaled-down bitmap from
 * loadBitmap, copies its pixels into a ZXing luminance source and reads them. finishWith then sets
 * the result and finishes the activity. No state is kept between calls besides the request code.
 */
package com.norrilia.yongma.common.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.norrilia.yongma.common.util.ToastUtil;

import java.io.InputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫码页。No camera here: the QR code is read with ZXing from an image, the one whose URI this
 * activity is started with (intent data) or else one the user picks. The decoded text goes back
 * as the "result" extra with RESULT_OK; nothing picked, or no code found, returns RESULT_CANCELED.
 */
public class CaptureCodeActivity extends Activity {

    /**
     * Links the picker opened in onCreate to onActivityResult, which ignores any other request
     * code.
     */
    private static final int REQUEST_PICK_IMAGE = 1;
    /** Longest side the picked image is scaled down to before decoding. */
    private static final int MAX_SIDE = 1600;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the first instance has already opened the picker or decoded the image, so
        // returning here avoids a second picker. A pending pick result still comes in through
        // onActivityResult.
        if (savedInstanceState != null) {
            return;
        }
        Uri uri = getIntent().getData();
        if (uri != null) {
            finishWith(uri);
        } else {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                // If no app can handle the pick request, the catch below ends the activity with
                // RESULT_CANCELED.
                startActivityForResult(Intent.createChooser(pick, "选择二维码图片"), REQUEST_PICK_IMAGE);
            } catch (android.content.ActivityNotFoundException e) {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_IMAGE) {
            return;
        }
        // Backing out of the picker gives a result code other than RESULT_OK or gives null data,
        // and both end as a cancel.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            finishWith(data.getData());
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void finishWith(Uri uri) {
        String text = decode(uri);
        if (text != null) {
            Intent result = new Intent();
            result.putExtra("result", text);
            setResult(RESULT_OK, result);
        } else {
            // ToastUtil posts to the main looper with its own context, so the message can still
            // show after finish.
            ToastUtil.showMessage("未识别到二维码");
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * @return the text of the QR code in the image, or null when the image can't be read or holds
     * no code
     */
    private String decode(Uri uri) {
        Bitmap bitmap = loadBitmap(uri);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The array holds width * height ARGB ints. Because loadBitmap caps the longest side near
        // 1600, a 1600×1200 image needs 1,920,000 ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The bitmap is freed once its pixels are copied, and only the int array is used after
        // this point.
        bitmap.recycle();
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Limiting the reader to QR_CODE and setting TRY_HARDER makes it search a single still
        // image more thoroughly instead of quickly.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            Result result = new MultiFormatReader().decode(binaryBitmap, hints);
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }

    private Bitmap loadBitmap(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image's dimensions and allocates no pixels. The stream
            // is opened a second time because this read has consumed it.
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            // Doubles the sample size until the longest side fits. For a 4000×3000 image: 4000/1
            // and 4000/2 are over 1600, and 4000/4 = 1000 is not, so sample 4 decodes to 1000×750.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            // New options, so inJustDecodeBounds is off and this decode returns a real bitmap.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            return null;
        }
    }
}
