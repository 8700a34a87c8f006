/*
 * Year, month and day WheelViews inside an AlertDialog that is built once in the constructor and
 * reused by every show. Whenever the year or month wheel settles on a new item, updateDays sets
 * the day wheel's length to that month's days. Sure turns the three wheel indexes into values and
 * a Calendar time, and each button lets the listener keep the dialog open by returning true.
 */
package com.belvoro.xsteacher.myview.datewheel.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.myview.datewheel.view.WheelView;

import java.util.Calendar;

/**
 * Picker for a date with year, month and day wheels. show takes a 1-based month, onSure reports a
 * 0-based one (as Calendar does) with the picked day's midnight in milliseconds.
 */
public class SelectDateDialog extends BaseDialog {

    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private OnClickListener onClickListener;

    public SelectDateDialog(Context mContext) {
        context = mContext;
        create();
    }

    private void create() {
        // The layout is inflated without a parent, and its size comes from the window settings
        // below.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_wheel_select_date, null);
        yearWheel = (WheelView) dialogView.findViewById(R.id.select_date_year_wheel);
        monthWheel = (WheelView) dialogView.findViewById(R.id.select_date_month_wheel);
        dayWheel = (WheelView) dialogView.findViewById(R.id.select_date_day_wheel);
        // 3 = years, 4 = months, 5 = days
        yearWheel.setWheelStyle(3);
        monthWheel.setWheelStyle(4);
        dayWheel.setWheelStyle(5);
        // The day wheel follows the length of the picked month.
        WheelView.OnWheelChangedListener monthChanged = new WheelView.OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int currentItem) {
                updateDays();
            }
        };
        // The year wheel needs the listener too, since February's length depends on the year: 2024
        // gives 29 days, 2023 gives 28.
        yearWheel.setOnWheelChangedListener(monthChanged);
        monthWheel.setOnWheelChangedListener(monthChanged);
        Button cancelBt = (Button) dialogView.findViewById(R.id.select_date_cancel);
        cancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener that returns true keeps the dialog open.
                if (onClickListener == null || !onClickListener.onCancel()) {
                    dialog.dismiss();
                }
            }
        });
        Button sureBt = (Button) dialogView.findViewById(R.id.select_date_sure);
        sureBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The year index is offset by MIN_YEAR. The month index is already the 0-based
                // Calendar month, though the wheel shows 1 to 12. The day index plus 1 is the day
                // of the month.
                int year = WheelView.MIN_YEAR + yearWheel.getCurrentItem();
                int month = monthWheel.getCurrentItem();
                int day = dayWheel.getCurrentItem() + 1;
                Calendar calendar = Calendar.getInstance();
                // clear drops the current time of day, so getTimeInMillis gives local midnight of
                // the picked date.
                calendar.clear();
                calendar.set(year, month, day);
                if (onClickListener == null || !onClickListener.onSure(year, month, day, calendar.getTimeInMillis())) {
                    dialog.dismiss();
                }
            }
        });
        // The dialog exists from the constructor on, which is what lets show and the buttons use
        // it without null checks.
        dialog = new AlertDialog.Builder(context).setView(dialogView).create();
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        // The window spans the full screen width, and its height wraps the wheels.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Uses day 1 of the picked month. getActualMaximum gives 28 to 31, and setItemCount pulls
        // the current day into range; for example day 31 becomes 30 when April is picked.
        calendar.set(WheelView.MIN_YEAR + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), 1);
        dayWheel.setItemCount(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * Opens at the given date; month is 1-based.
     */
    public void show(int year, int month, int day) {
        // When the dialog is already open, nothing happens and the wheels are not moved.
        if (dialog.isShowing()) {
            return;
        }
        yearWheel.setCurrentItem(year - WheelView.MIN_YEAR);
        monthWheel.setCurrentItem(month - 1);
        // The day count must follow the requested month before the day is set. Otherwise day 31
        // would be cut down to the last day of the previously shown month, such as 28.
        updateDays();
        dayWheel.setCurrentItem(day - 1);
        dialog.show();
    }

    @Override
    public void show() {
        // The plain show reopens the dialog with the wheels where they were left.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }

    public interface OnClickListener {

        /**
         * Returning true keeps the dialog open after Cancel.
         */
        boolean onCancel();

        /**
         * month is 0-based; time is the day's midnight in milliseconds.
         */
        boolean onSure(int year, int month, int day, long time);
    }
}
