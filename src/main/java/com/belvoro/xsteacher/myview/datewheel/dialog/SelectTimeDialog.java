/*
 * Shows a four-wheel picker for a start time and an end time, each made of an hour wheel and a
 * minute wheel, inside an AlertDialog. The constructor calls create, which builds everything once.
 * The show overloads preset the wheels and can set a caller-defined timeType tag, which is handed
 * back unchanged. On confirm, onSure receives the four raw wheel indices, the tag, and the start
 * and end as zero-padded HH:mm strings. The listener's return value decides whether the dialog
 * stays open.
 */
package com.belvoro.xsteacher.myview.datewheel.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.myview.datewheel.view.WheelView;

public class SelectTimeDialog extends BaseDialog{

    private View dialogView;
    private WheelView leftStartWheel;
    private WheelView rightStartWheel;
    private WheelView leftEndWheel;
    private WheelView rightEndWheel;
    /**
     * A caller-defined tag echoed back in onSure. It starts at 0 and only the five-argument show
     * changes it, so the four-argument show reuses the last value.
     */
    private int timeType = 0;
    boolean cancelable = true;
    private OnClickListener onClickListener;

    public SelectTimeDialog(Context mContext, OnClickListener listener){
        context = mContext;
        onClickListener = listener;
        create();
    }

    private void create() {
        if (dialog == null){
            dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_wheel_select_time,null);
            leftStartWheel = (WheelView)dialogView.findViewById(R.id.select_time_wheel_start_left);
            rightStartWheel = (WheelView)dialogView.findViewById(R.id.select_time_wheel_start_right);
            leftEndWheel = (WheelView)dialogView.findViewById(R.id.select_time_wheel_end_left);
            rightEndWheel = (WheelView)dialogView.findViewById(R.id.select_time_wheel_end_right);
            // 1 = hours wheel, 2 = minutes wheel
            leftStartWheel.setWheelStyle(1);
            rightStartWheel.setWheelStyle(2);
            leftEndWheel.setWheelStyle(1);
            rightEndWheel.setWheelStyle(2);
            // Only cancelability is set here, so the window keeps AlertDialog's default size and
            // animation.
            dialog = new AlertDialog.Builder(context).setView(dialogView).create();
            dialog.setCancelable(cancelable);
            Button cancelBtn = (Button) dialogView.findViewById(R.id.select_time_cancel_btn);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener, both buttons just dismiss the dialog. A listener that
                    // returns true from onCancel keeps the dialog visible.
                    if (onClickListener != null){
                        if (!onClickListener.onCancel()){
                            dialog.dismiss();
                        }
                    }else {
                        dialog.dismiss();
                    }
                }
            });
            Button sureBtn = (Button) dialogView.findViewById(R.id.select_time_sure_btn);
            sureBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null){
                        // Each index under 10 gets a leading zero, so hour 8 and minute 5 give
                        // "08:05", while 12 and 30 give "12:30".
                        String leftStartTime;

                        if (leftStartWheel.getCurrentItem()<10){
                            leftStartTime = "0"+leftStartWheel.getCurrentItem();
                        }else{
                            leftStartTime = ""+leftStartWheel.getCurrentItem();
                        }
                        String rightStartTime;
                        if (rightStartWheel.getCurrentItem()<10){
                            rightStartTime = "0"+rightStartWheel.getCurrentItem();
                        }else{
                            rightStartTime = ""+rightStartWheel.getCurrentItem();
                        }
                        String leftEndTime;
                        if (leftEndWheel.getCurrentItem()<10){
                            leftEndTime = "0"+leftEndWheel.getCurrentItem();
                        }else{
                            leftEndTime = ""+leftEndWheel.getCurrentItem();
                        }
                        String rightEndTime;
                        if (rightEndWheel.getCurrentItem()<10){
                            rightEndTime = "0"+rightEndWheel.getCurrentItem();
                        }else{
                            rightEndTime = ""+rightEndWheel.getCurrentItem();
                        }
                        // The raw indices come first, then timeType, then the start and end
                        // strings. A false return dismisses the dialog and a true return keeps the
                        // picker open.
                        if (!onClickListener.onSure(leftStartWheel.getCurrentItem(),rightStartWheel.getCurrentItem(),leftEndWheel.getCurrentItem(),rightEndWheel.getCurrentItem()
                        ,timeType,leftStartTime+":"+rightStartTime,leftEndTime+":"+rightEndTime)){
                            dialog.dismiss();
                        }
                    }else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * When no dialog exists or it is already showing, this skips everything, including the
     * timeType update.
     */
    public void show(int mStartHour,int mStartMinute,int mEndHour,int mEndMinute,int timeType){
        if (dialog == null || dialog.isShowing()){
            return;
        }
        this.timeType = timeType;
        leftStartWheel.setCurrentItem(mStartHour);
        rightStartWheel.setCurrentItem(mStartMinute);
        leftEndWheel.setCurrentItem(mEndHour);
        rightEndWheel.setCurrentItem(mEndMinute);
        dialog.show();
    }

    /**
     * Presets the four wheels like the five-argument form but leaves timeType unchanged.
     */
    public void show(int mStartHour,int mStartMinute,int mEndHour,int mEndMinute){
        if (dialog == null || dialog.isShowing()){
            return;
        }
        leftStartWheel.setCurrentItem(mStartHour);
        rightStartWheel.setCurrentItem(mStartMinute);
        leftEndWheel.setCurrentItem(mEndHour);
        rightEndWheel.setCurrentItem(mEndMinute);
        dialog.show();
    }

    @Override
    public void show() {
        if (dialog == null || dialog.isShowing()){
            return;
        }
        dialog.show();
    }

    public void setOnUpdateTimeListener(OnClickListener listener){
        onClickListener = listener;
    }

    /**
     * The times passed to onSure are the wheel indices, and true from either callback keeps the
     * dialog open.
     */
    public interface OnClickListener {

        boolean onCancel();

        boolean onSure(int startHour, int startMinute, int endHour,int endMinute,int timeType, String startTime, String endTime);
    }
}
