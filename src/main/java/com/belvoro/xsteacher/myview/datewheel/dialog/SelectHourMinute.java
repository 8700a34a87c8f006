/*
 * Shows an hour-and-minute wheel picker in an AlertDialog and reports the chosen time through
 * OnClickListener. Each constructor calls create, which inflates the view, styles both wheels and
 * stores the dialog in the inherited dialog field. Before displaying it, show moves the wheels to
 * the current hour and minute. The sure button turns the wheel positions into today's date at that
 * hour and minute, in milliseconds. On either button the listener can keep the dialog open by
 * returning true.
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

public class SelectHourMinute extends BaseDialog{

    private View dialogView;
    private WheelView hourWheel;
    private WheelView minuteWheel;
    private boolean cancelable = true;
    private OnClickListener onClickListener;

    /**
     * The one-argument constructor leaves onClickListener null, and in that case both buttons
     * simply dismiss until setOnClickListener supplies a listener.
     */
    public SelectHourMinute(Context mContext,SelectHourMinute.OnClickListener listener){
        context = mContext;
        onClickListener = listener;
        create();
    }

    public SelectHourMinute(Context mContext){
        context = mContext;
        create();
    }

    private void create() {
        // dialog is an inherited field, so create does nothing once a dialog already exists.
        if (dialog == null){
            dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_wheel_select_hour_minute,null);
            hourWheel = (WheelView)dialogView.findViewById(R.id.select_date_hour_wheel);
            minuteWheel = (WheelView)dialogView.findViewById(R.id.select_date_minute_wheel);
            // 1 = hours wheel, 2 = minutes wheel
            hourWheel.setWheelStyle(1);
            minuteWheel.setWheelStyle(2);
            Button cancelBt = (Button) dialogView.findViewById(R.id.select_date_cancel);
            cancelBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null){
                        if (!onClickListener.onCancel()){
                            dialog.dismiss();
                        }
                    }else {
                        dialog.dismiss();
                    }
                }
            });
            Button sureBt = (Button) dialogView.findViewById(R.id.select_date_sure);
            sureBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Each wheel index is zero-padded to two digits and then parsed back, so hour
                    // and minute equal the raw indices: index 7 becomes "07" and then 7 again.
                    String hourStr;
                    if (hourWheel.getCurrentItem()<10){
                        hourStr = "0"+hourWheel.getCurrentItem();
                    }else{
                        hourStr = ""+hourWheel.getCurrentItem();
                    }
                    String minuteStr;
                    if (minuteWheel.getCurrentItem()<10){
                        minuteStr = "0"+minuteWheel.getCurrentItem();
                    }else{
                        minuteStr = ""+ minuteWheel.getCurrentItem();
                    }
                    int hour = Integer.parseInt(hourStr);
                    int minute = Integer.parseInt(minuteStr);
                    // The calendar starts from the current instant and only hour and minute are
                    // replaced. Picking 9:05 at 14:30:12 therefore gives today at 09:05 with the
                    // current seconds and milliseconds.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY,hour);
                    calendar.set(Calendar.MINUTE,minute);
                    long setTime = calendar.getTimeInMillis();
                    if (onClickListener != null){
                        if (!onClickListener.onSure(hour,minute,setTime)){
                            dialog.dismiss();
                        }
                    }else {
                        dialog.dismiss();
                    }
                }
            });
            // After the dialog is created, its window attributes set width MATCH_PARENT, height
            // WRAP_CONTENT and the dialogWindowAnim animation.
            dialog = new AlertDialog.Builder(context).setView(dialogView)
                    .create();
            dialog.setCancelable(cancelable);
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.dialogWindowAnim);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    @Override
    public void show() {
        // Returns without doing anything if no dialog was built or the dialog is already visible,
        // so repeated calls do not reset the wheels while it is shown.
        if (dialog == null || dialog.isShowing()){
            return;
        }
        Calendar c = Calendar.getInstance();
        int hourTime = c.get(Calendar.HOUR_OF_DAY);
        int minuteTime = c.get(Calendar.MINUTE);
        hourWheel.setCurrentItem(hourTime);
        minuteWheel.setCurrentItem(minuteTime);
        dialog.show();
    }

    public void setOnClickListener(SelectHourMinute.OnClickListener listener){
        onClickListener = listener;
    }

    /**
     * Each callback returns true to keep the dialog open and false to let it dismiss.
     */
    public interface OnClickListener {

        boolean onCancel();

        boolean onSure(int hour, int minute, long time);
    }
}
