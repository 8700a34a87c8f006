package com.belvoro.xsteacher.myview.datewheel.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the wheel pickers: holds the context and the dialog a subclass builds.
 */
public abstract class BaseDialog {
    protected Context context;
    protected Dialog dialog;

    public abstract void show();
}
