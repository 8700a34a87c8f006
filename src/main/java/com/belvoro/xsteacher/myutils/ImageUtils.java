/*
 * Image helpers: getRealFilePath turns a Uri into a filesystem path, saveBitmapToFile shrinks an
 * image in two stages and writes it as JPEG, and postImage builds one multipart upload request.
 * The methods share no state. CompressImageUtil chains the first two: it resolves a picked image
 * to a path and then writes a scaled copy.
 */
package com.belvoro.xsteacher.myutils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ImageUtils {

    /**
     * One multipart request to moreUpload with every file under the field "file"; the reply's
     * data.img lists the stored paths, comma-separated.
     */
    public static RequestCall postImage(List<File> files) {
        PostFormBuilder builder = OkHttpUtils.post().url(HttpUrl.moreUpload);
        for (File f : files) {
            // Each file becomes its own part under the same repeated field "file", named after the
            // file. An empty list builds a request with no file parts.
            builder.addFile("file", f.getName(), f);
        }
        return builder.build();
    }

    /**
     * Same upload; the tag (e.g. "isDownload") is not sent.
     */
    public static RequestCall postImage(List<File> files, String tag) {
        return postImage(files);
    }

    /**
     * File path behind a file:// or content:// Uri, or null when it has none.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // A content Uri is resolved through its MediaStore data column. If the cursor is null
            // or has no row, the result is null.
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                }
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Decodes srcPath scaled down to fit maxW x maxH (aspect kept, never enlarged) and writes it
     * as JPEG to destPath.
     */
    public static File saveBitmapToFile(String srcPath, String destPath, int maxW, int maxH) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the width and height and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        // The sample size doubles while half the image is still at least the limit. For example,
        // 4000x3000 with a 1280 limit stops at 2 (1000 < 1280), so the decode is about 2000x1500.
        while (options.outWidth / (sample * 2) >= maxW || options.outHeight / (sample * 2) >= maxH) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        // If the file cannot be decoded, the bounds come back as -1, the sample stays 1 and the
        // bitmap is null. The method then throws, and radioImage turns that into the original
        // file.
        if (bitmap == null) {
            throw new IOException("cannot decode " + srcPath);
        }
        // The scale is capped at 1, so the image is never enlarged. 2000x1500 into 1280x1280 gives
        // min(0.64, 0.853) = 0.64, which is 1280x960.
        float scale = Math.min(1f, Math.min((float) maxW / bitmap.getWidth(), (float) maxH / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        File dest = new File(destPath);
        if (dest.getParentFile() != null) {
            dest.getParentFile().mkdirs();
        }
        FileOutputStream out = new FileOutputStream(dest);
        try {
            // The image is written as JPEG at quality 90. The finally block closes the stream even
            // if compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return dest;
    }
}
