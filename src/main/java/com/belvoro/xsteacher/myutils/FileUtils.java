/*
 * Builds File handles for pictures in a folder under PublicStaticData.outDir, creating that folder
 * when missing.
 */
package com.belvoro.xsteacher.myutils;

import com.belvoro.xsteacher.base.PublicStaticData;

import java.io.File;

 public class FileUtils {
    /**
     * Computed once when the class loads.
     */
    public static String imagePath = PublicStaticData.outDir + "/XS/picture/";

    public static File createImageFile(String fileName) {
        //创建File对象，用于存储拍照后的图片
        File outDir = new File(imagePath);
        if (!outDir.exists()) {
            outDir.mkdirs();
        }
        // Only the path is built; the image file itself is not created here.
        File file = new File(outDir, fileName);
        return file;
    }
}
