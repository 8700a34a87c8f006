package com.belvoro.xsteacher.myutils;

import android.util.Log;

/**
 * Error-log wrapper; set DEBUG to false to silence it.
 */
public class LogUtil {
    public static boolean DEBUG = true;
    private static final String TAG = "XSTeacher";

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }
}
