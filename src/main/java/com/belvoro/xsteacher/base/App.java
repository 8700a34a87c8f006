/*
 * Runs once per process. It opens the private "xsteacher" preferences, records the screen size in
 * pixels, and builds the camera and APK folders under the app's external files directory, for
 * example <dir>/XS/apk/. The chat SDK is started last.
 */
package com.belvoro.xsteacher.base;

import android.app.Application;
import android.util.DisplayMetrics;

/**
 * Sets up the process-wide state in PublicStaticData and the chat SDK before the first screen.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PublicStaticData.sharedPreferences = getSharedPreferences("xsteacher", MODE_PRIVATE);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        PublicStaticData.width = metrics.widthPixels;
        PublicStaticData.height = metrics.heightPixels;
        PublicStaticData.outDir = getExternalFilesDir(null).getPath();
        PublicStaticData.picFilePath = PublicStaticData.outDir + "/XS/camera/";
        PublicStaticData.apkFilePath = PublicStaticData.outDir + "/XS/apk/";
        InitHX.getInstance().init(this);
    }
}
