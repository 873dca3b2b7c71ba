// Stand-in for PictureSelector 2.x (not served on the support library): opens the system picker
// (ACTION_GET_CONTENT, several files allowed) for the request code; obtainMultipleResult copies
// each picked file into the app's cache (content Uris have no path) and, when compress was asked
// for, writes a JPEG at most 1280 px a side into compressSavePath. Theme, preview, GIF and camera
// options are accepted and ignored; at most maxSelectNum files are returned.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    private static final int COMPRESS_MAX_SIDE = 1280;

    /** The options of the last request, read back by obtainMultipleResult. */
    private static Context sContext;
    private static int sMaxSelectNum = 9;
    private static boolean sCompress;
    private static String sCompressSavePath;

    private final Activity activity;
    private int mimeType;
    private int maxSelectNum = 9;
    private boolean compress;
    private String compressSavePath;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelector openGallery(int mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public PictureSelector theme(int themeStyleId) {
        return this;
    }

    public PictureSelector maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelector previewImage(boolean enablePreview) {
        return this;
    }

    public PictureSelector compress(boolean isCompress) {
        this.compress = isCompress;
        return this;
    }

    public PictureSelector compressSavePath(String path) {
        this.compressSavePath = path;
        return this;
    }

    public PictureSelector isGif(boolean isGif) {
        return this;
    }

    public PictureSelector isCamera(boolean isCamera) {
        return this;
    }

    public void forResult(int requestCode) {
        // The options are kept in static fields, so obtainMultipleResult uses those of the latest
        // forResult call in the process. PictureSelector instead carries the chosen files in the
        // result Intent itself.
        sContext = activity.getApplicationContext();
        sMaxSelectNum = maxSelectNum;
        sCompress = compress;
        sCompressSavePath = compressSavePath;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Every type except TYPE_IMAGE opens the picker on all files, whereas PictureSelector
        // shows only videos or only audio for those types.
        intent.setType(mimeType == PictureConfig.TYPE_IMAGE ? "image/*" : "*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The picked files of a result Intent; empty when there is none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        List<LocalMedia> result = new ArrayList<>();
        // The system picker does not stop at maxSelectNum as PictureSelector's gallery does, so
        // this loop keeps the first files picked and drops the rest.
        for (int i = 0; i < uris.size() && result.size() < sMaxSelectNum; i++) {
            String path = toPath(uris.get(i), i);
            if (path != null) {
                result.add(new LocalMedia(path, sCompress ? compress(path, i) : null));
            }
        }
        return result;
    }

    private static String toPath(Uri uri, int index) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(sContext.getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + index);
        try {
            InputStream in = sContext.getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /** A smaller JPEG copy, or null when the file is not a readable image. */
    private static String compress(String path, int index) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > COMPRESS_MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        File dir = sCompressSavePath != null ? new File(sCompressSavePath) : sContext.getCacheDir();
        dir.mkdirs();
        File file = new File(dir, "compressed_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try {
            OutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }
}
