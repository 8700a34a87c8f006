/*
 * Shows a dialog whose content is a layout resource, by default the loading_dialog layout styled
 * with IPhoneDialogTheme.
 */
package com.belvoro.xsteacher.myview;

import android.app.Dialog;
import android.content.Context;

import com.belvoro.xsteacher.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        this(context, R.style.IPhoneDialogTheme, R.layout.loading_dialog);
    }

    public LoadingDialog(Context context, int theme, int resLayout) {
        super(context, theme);
        setContentView(resLayout);
    }
}
