/*
 * Stand-in for the Umeng analytics SDK, which isn't rebuilt: no statistics are sent, so page
 * resume and pause are recorded nowhere.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
