package com.belvoro.xsteacher.runtimepermissions;

import android.Manifest;
import android.app.Activity;

/**
 * Permission groups the screens ask for. onGranted runs at once when all are held, otherwise
 * after the activity forwards the user's answer to PermissionsManager; a refusal calls nothing.
 */
public class PermissionUtils {

    public interface OnPermissionResult {
        void onGranted();
    }

    public static void storage(Activity activity, OnPermissionResult result) {
        PermissionsManager.getInstance().requestPermissions(activity, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, result);
    }

    public static void cameraAndStorage(Activity activity, OnPermissionResult result) {
        PermissionsManager.getInstance().requestPermissions(activity, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, result);
    }
}
