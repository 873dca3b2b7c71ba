/*
 * Converts between bitmaps and Base64 text: encoding compresses the bitmap to JPEG at quality 100
 * and Base64-encodes the bytes, and decoding reverses that into a bitmap.
 */
package com.drabera.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class Base64BitmapUtil {
  public static String bitmapToBase64(Bitmap bitmap) {
    // Stays null for a null bitmap or an IOException, so callers must handle a null result.
    String result = null;
    ByteArrayOutputStream baos = null;
    try {
      if (bitmap != null) {
        baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        baos.flush();
        // Closing a ByteArrayOutputStream has no effect on its buffer, so toByteArray still
        // returns the data afterwards.
        baos.close();

        byte[] bitmapBytes = baos.toByteArray();
        result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      try {
        if (baos != null) {
          baos.flush();
          baos.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return result;
  }

  /**
   * decodeByteArray returns null when the decoded bytes are not a readable image.
   */
  public static Bitmap base64ToBitmap(String base64Data) {
    //  Base64 to bytes 8位字节数组
    byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);

    //bytes to bitmap，解析成对应的图像数组
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
  }
}
