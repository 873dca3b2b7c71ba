/*
 * Image helpers that decode bytes to a bitmap, rotate a bitmap, re-encode an image file or a
 * bitmap into a new file under a size target, and check whether a bitmap holds a face. Both
 * compressBitmap overloads share the same quality loop and write the final bytes to newPath,
 * replacing any file already there.
 */
package com.norrilia.yongma.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.FaceDetector;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DetectFaceUtil {
    // 把字节数组转成bitmap格式
    public static Bitmap byteToBitmap(byte[] imgByte) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 uses two bytes per pixel and is the config android.media.FaceDetector works
        // with, so the result can go straight to faceDetect.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream input = new ByteArrayInputStream(imgByte);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);

        try {
            input.close();
        } catch (IOException e) {
            Log.e("DetectFaceUtil", e.getMessage(), e);
        }
        return bitmap;
    }

    // 图片转向
    public static Bitmap getRotateBitmap(Bitmap b, float rotateDegree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotateDegree);
        // Builds a new bitmap from the whole source through the rotation matrix; for 90 or 270
        // degrees the result's width and height swap. Passing filter false skips bilinear
        // smoothing.
        return Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, false);
    }

    // 压缩图片
    public static String compressBitmap(String oldPath, String newPath, float size, Bitmap.CompressFormat imgType) {
        File file = new File(oldPath);
        File newFile = new File(newPath);
        try {
            if (file.exists()) {
                if (newFile.exists()) {
                    newFile.delete();
                }
                // The target is recreated empty before decoding, so a failed decode deletes it
                // again just below.
                newFile.createNewFile();
                // 获取原图大小
                BitmapFactory.Options newOpt = new BitmapFactory.Options();
                newOpt.inJustDecodeBounds = true;
                // With inJustDecodeBounds true only the dimensions are read and no pixels are
                // allocated; the flag is cleared before the real decode.
                BitmapFactory.decodeFile(file.getAbsolutePath(), newOpt);
                int w = newOpt.outWidth;
                int h = newOpt.outHeight;

                // 按原图大小解析图片
                newOpt.inJustDecodeBounds = false;
                Bitmap bmp = BitmapFactory.decodeFile(file.getPath(), newOpt);
                if (null == bmp) {
                    newFile.delete();
                    throw new IOException("Cannot decode image");
                }
                ByteArrayOutputStream oStream = new ByteArrayOutputStream();
                // 若图片大小大于给定的size，则逐步降低质量压缩，最低到10
                int options = 100;
                bmp.compress(imgType, options, oStream);
                // The size check uses whole kilobytes, so 204,799 bytes counts as 199 KB. Quality
                // steps down 100, 90, 80 and so on, and stops at 10 even if the output is still
                // too large. For example, with size 200, 500 KB at quality 100 and 180 KB at
                // quality 70, the quality-70 output is written. Each retry resets the stream so
                // only the latest encoding remains.
                while (oStream.toByteArray().length / 1024 > size) {
                    if (options == 10) {
                        break;
                    }
                    oStream.reset();
                    options -= 10;
                    bmp.compress(imgType, options, oStream);
                }
                FileOutputStream fos = new FileOutputStream(newFile);
                try {
                    fos.write(oStream.toByteArray());
                    fos.flush();
                } finally {
                    fos.close();
                }
            } else {
                throw new IOException("No such file");
            }
        } catch (IOException e) {
            Log.e("compress error", e.getMessage(), e);
        }
        return newPath;
    }

    // 压缩图片
    public static String compressBitmap(Bitmap bitmap, String newPath, float size, Bitmap.CompressFormat imgType) {
        File newFile = new File(newPath);
        try {
            // A null bitmap is logged as an error and no file is created.
            if (null != bitmap) {
                if (newFile.exists()) {
                    newFile.delete();
                }
                newFile.createNewFile();
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();

                ByteArrayOutputStream oStream = new ByteArrayOutputStream();
                // 若图片大小大于给定的size，则逐步降低质量压缩，最低到10
                int options = 100;
                bitmap.compress(imgType, options, oStream);
                while (oStream.toByteArray().length / 1024 > size) {
                    if (options == 10) {
                        break;
                    }
                    oStream.reset();
                    options -= 10;
                    bitmap.compress(imgType, options, oStream);
                }
                FileOutputStream fos = new FileOutputStream(newFile);
                try {
                    fos.write(oStream.toByteArray());
                    fos.flush();
                } finally {
                    fos.close();
                }
            } else {
                throw new IOException("bitmap is null");
            }
        } catch (IOException e) {
            Log.e("compress error", e.getMessage(), e);
        }
        return newPath;
    }

    // 通过调用android封装的API对图片进行人脸识别，返回是否有人脸
    public static boolean faceDetect(Bitmap bitmap) {
        // Asks for at most one face; findFaces fills the array from the start, so a non-null first
        // slot means at least one face was found.
        FaceDetector faceDetector = new FaceDetector(bitmap.getWidth(), bitmap.getHeight(), 1);
        FaceDetector.Face[] faceArray = new FaceDetector.Face[1];
        faceDetector.findFaces(bitmap, faceArray);
        return null != faceArray[0];
    }
}
