/*
 * Stand-in for the AutoLayout library's AutoUtils, which can't be had: views keep their declared
 * sizes, so auto(View) leaves the view as it is.
 */
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {
    public static void auto(View view) {
    }
}
