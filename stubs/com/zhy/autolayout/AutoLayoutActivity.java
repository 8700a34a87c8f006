/*
 * Stand-in for the AutoLayout library's activity, which can't be had: a plain FragmentActivity
 * (no scaling of layouts to the design size).
 */
package com.zhy.autolayout;

import android.support.v4.app.FragmentActivity;

public class AutoLayoutActivity extends FragmentActivity {
}
