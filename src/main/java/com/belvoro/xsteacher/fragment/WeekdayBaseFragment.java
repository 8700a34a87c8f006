package com.belvoro.xsteacher.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.activity.SelectTimeActivity;
import com.belvoro.xsteacher.entity.CourseTimeEntity;
import com.belvoro.xsteacher.myutils.ToastUtils;
import com.belvoro.xsteacher.myview.datewheel.dialog.SelectTimeDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * One week day's time slots in SelectTimeActivity; Monday..SundayFragment only name the day.
 * Slots can be added only while the chosen date range holds this day.
 */
public class WeekdayBaseFragment extends Fragment {
    @Bind(R.id.weekday_tv_title)
    TextView tvTitle;
    @Bind(R.id.weekday_ll_times)
    LinearLayout llTimes;
    @Bind(R.id.weekday_tv_add)
    TextView tvAdd;
    @Bind(R.id.weekday_tv_tip)
    TextView tvTip;

    // Kept outside the view: the activity reads all seven days, shown or not.
    private List<CourseTimeEntity> courselist = new ArrayList<>();
    private boolean hasThisWeekday = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_weekday, null);
        ButterKnife.bind(this, view);
        tvTitle.setText(((SelectTimeActivity) getActivity()).getItemTitle());
        showWeekday();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * May come before the view exists; the flag is then applied in onCreateView. A day that leaves
     * the chosen range drops its slots: they have no date to be saved on.
     */
    public void setHasThisWeekday(boolean hasThisWeekday) {
        this.hasThisWeekday = hasThisWeekday;
        if (!hasThisWeekday) {
            courselist.clear();
            if (llTimes != null) llTimes.removeAllViews();
        }
        if (tvAdd != null) {
            showWeekday();
        }
    }

    public List<CourseTimeEntity> getCourselist() {
        return courselist;
    }

    private void showWeekday() {
        tvAdd.setVisibility(hasThisWeekday ? View.VISIBLE : View.GONE);
        tvTip.setVisibility(hasThisWeekday ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.weekday_tv_add)
    public void onClick(View view) {
        new SelectTimeDialog(getActivity(), new SelectTimeDialog.OnClickListener() {
            @Override
            public boolean onCancel() {
                return false;
            }

            @Override
            public boolean onSure(int startHour, int startMinute, int endHour, int endMinute, int timeType, String startTime, String endTime) {
                // "HH:mm" strings compare in time order; the dialog stays open on a bad pick.
                if (startTime.compareTo(endTime) >= 0) {
                    ToastUtils.showToast(getActivity(), "结束时间必须大于开始时间");
                    return true;
                }
                CourseTimeEntity entity = new CourseTimeEntity();
                entity.setStartTime(startTime);
                entity.setEndTime(endTime);
                courselist.add(entity);
                addRow(entity);
                return false;
            }
        }).show(8, 0, 10, 0);
    }

    private void addRow(final CourseTimeEntity entity) {
        final View row = View.inflate(getActivity(), R.layout.item_weekday_time, null);
        ((TextView) row.findViewById(R.id.item_weekday_tv_time)).setText(entity.getStartTime() + " - " + entity.getEndTime());
        row.findViewById(R.id.item_weekday_tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courselist.remove(entity);
                llTimes.removeView(row);
            }
        });
        llTimes.addView(row);
    }
}
