package com.belvoro.xsteacher.myutils;

import android.content.Context;
import android.net.Uri;

import com.belvoro.xsteacher.base.PublicStaticData;

import java.io.File;

public class CompressImageUtil {

    public static String getRealFilePath(Context context, Uri uri) {
        return ImageUtils.getRealFilePath(context, uri);
    }

    /**
     * A copy scaled to fit 1280x1280 in the photo folder; the original file when that fails.
     */
    public static File radioImage(File file) {
        File dest = new File(PublicStaticData.picFilePath, "radio_" + System.currentTimeMillis() + ".jpg");
        try {
            return ImageUtils.saveBitmapToFile(file.getAbsolutePath(), dest.getAbsolutePath(), 1280, 1280);
        } catch (Exception e) {
            return file;
        }
    }
}
