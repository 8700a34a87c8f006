package com.belvoro.xsteacher.myview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.belvoro.xsteacher.R;

/**
 * A dialog showing the given layout; its views can be looked up right after construction.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int layoutRes) {
        this(context, layoutRes, false);
    }

    /**
     * With atBottom the dialog spans the screen width at the bottom, like a share sheet.
     */
    public CustomDialog(Context context, int layoutRes, boolean atBottom) {
        super(context, R.style.IPhoneDialogTheme);
        setContentView(layoutRes);
        if (atBottom) {
            Window window = getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
