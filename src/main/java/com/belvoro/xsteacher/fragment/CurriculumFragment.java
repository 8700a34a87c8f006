/*
 * Draws a timetable for the current Monday-to-Sunday week. initTable lays out the day headers and
 * hour rows and fixes the week start and the cell sizes. Two paged loaders then fetch group
 * courses, with each course's periods in their own pages, and one-to-one sessions. Every session
 * found goes through addCourse, which places a colored TextView in the FrameLayout by day column
 * and hour row. The callbacks arrive asynchronously and share weekStart, the cell sizes and the
 * color counter, so initTable must run first.
 */
package com.belvoro.xsteacher.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.CourseModel;
import com.belvoro.xsteacher.entity.CourseTimeEntityBean;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.entity.signinsignout.BanZuBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.myutils.DateUtils;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myutils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Calendar;

import okhttp3.Call;

/**
 * 课表: this week's sessions by week day (columns Mon..Sun) and lesson (rows of one hour from
 * 08:00). Group sessions come from the group courses' periods, one-to-one sessions from their
 * list. Shown as MainActivity's first tab and inside MyCourseTableActivity.
 */
public class CurriculumFragment extends Fragment {
    /**
     * One row per hour; sessions are clipped to these rows.
     */
    private static final int LESSONS = 12;
    /**
     * Hour of row 1, so row i starts at FIRST_HOUR + i - 1, e.g. row 12 at 19:00.
     */
    private static final int FIRST_HOUR = 8;
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private static final int[] COLORS = {R.color.c_67BEA4, R.color.c_FC725F, R.color.c_5ab89e, R.color.c_ff725d};

    @Bind(R.id.curriculum_tv_week)
    TextView tvWeek;
    @Bind(R.id.curriculum_ll_weekday)
    LinearLayout llWeekday;
    @Bind(R.id.curriculum_ll_lesson)
    LinearLayout llLesson;
    @Bind(R.id.curriculum_fl_course)
    FrameLayout flCourse;

    // Monday 00:00 of the shown week.
    private long weekStart;
    /**
     * rowHeight and columnWidth are pixel sizes set once in initTable and used by addCourse for
     * every placement.
     */
    private int rowHeight;
    private int columnWidth;
    /**
     * Counts drawn cells to pick the next color; both loaders share it, so a cell's color depends
     * on which response arrives first.
     */
    private int cellCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_curriculum, null);
        ButterKnife.bind(this, view);
        // Must run before the loads: their callbacks read weekStart and the cell sizes that it
        // sets.
        initTable();
        // Both loads start at page 1 and run side by side; each follows its further pages on its
        // own.
        loadGroupCourses(1);
        loadOneToOne(1);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which addCourse relies on to skip results that arrive after the
        // view is gone.
        ButterKnife.unbind(this);
    }

    private void initTable() {
        Calendar c = Calendar.getInstance();
        // Zeroing the time of day puts weekStart at 00:00, so sessions early on Monday still pass
        // addCourse's range test.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // DAY_OF_WEEK runs Sunday 1 .. Saturday 7; step back to Monday.
        c.add(Calendar.DATE, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        weekStart = c.getTimeInMillis();
        tvWeek.setText("本周课表 " + DateUtils.timeStampToDate(weekStart, "MM-dd") + " ~ "
                + DateUtils.timeStampToDate(weekStart + 6 * DAY, "MM-dd"));
        float density = getResources().getDisplayMetrics().density;
        // Sizes are dp values times density; e.g. density 3 gives a 120 px lesson column and 180
        // px rows.
        int lessonWidth = (int) (40 * density);
        rowHeight = (int) (60 * density);
        // The seven columns share the width the lesson column leaves; with a 1080 px screen that
        // is 960 / 7 = 137 px each, and the remainder stays unused.
        columnWidth = (getResources().getDisplayMetrics().widthPixels - lessonWidth) / 7;
        String[] days = {"一", "二", "三", "四", "五", "六", "日"};
        // Empty cell as wide as the lesson column, so each weekday header sits above its own
        // column.
        llWeekday.addView(new TextView(getActivity()), new LinearLayout.LayoutParams(lessonWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < 7; i++) {
            llWeekday.addView(cell(days[i] + "\n" + DateUtils.timeStampToDate(weekStart + i * DAY, "MM-dd")),
                    new LinearLayout.LayoutParams(columnWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        for (int i = 1; i <= LESSONS; i++) {
            // Each label is the row number over its hour, e.g. i = 1 gives "1" over "8:00" and i =
            // 12 gives "12" over "19:00".
            llLesson.addView(cell(i + "\n" + (FIRST_HOUR + i - 1) + ":00"), new LinearLayout.LayoutParams(lessonWidth, rowHeight));
        }
    }

    private TextView cell(String text) {
        TextView tv = new TextView(getActivity());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(12);
        tv.setTextColor(getResources().getColor(R.color.c_666666));
        return tv;
    }

    /**
     * All pages of the group courses, each with its periods.
     */
    private void loadGroupCourses(final int page) {
        // Sends the page, the stored userId as teacherId and the tokenId; an empty string is sent
        // when a key is missing.
        OkHttpUtils.post().url(HttpUrl.groupSignInList)
                .addParams("page", "" + page)
                .addParams("teacherId", PublicStaticData.sharedPreferences.getString("userId", ""))
                .addParams("tokenId", PublicStaticData.sharedPreferences.getString("tokenId", ""))
                .build()
                .execute(new GenericsCallback<NetBean.BanZuListEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.e("NetException", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.BanZuListEntity response, int id) {
                        try {
                            // Only code 0 counts as success; any other code shows the server's
                            // message and stops paging.
                            if (response.getCode() == 0) {
                                for (BanZuBean course : response.getData().getCoursesList()) {
                                    // Each course starts its own period paging at page 1, in
                                    // separate asynchronous requests.
                                    loadPeriods(course, 1);
                                }
                                // Paging continues while page is below totalPage; e.g. totalPage 3
                                // requests pages 2 and 3 and then stops.
                                if (page < response.getData().getTotalPage()) {
                                    loadGroupCourses(page + 1);
                                }
                            } else {
                                ToastUtils.showToast(getActivity(), response.getMessage());
                            }
                        } catch (Exception e) {
                            LogUtil.e("NetException", e.toString());
                        }
                    }
                });
    }

    /**
     * All pages of the one-to-one sessions (start and end in ms).
     */
    private void loadOneToOne(final int page) {
        OkHttpUtils.post().url(HttpUrl.oneToOneSignInList)
                .addParams("page", "" + page)
                .addParams("teacherId", PublicStaticData.sharedPreferences.getString("userId", ""))
                .addParams("tokenId", PublicStaticData.sharedPreferences.getString("tokenId", ""))
                .build()
                .execute(new GenericsCallback<NetBean.BanZuListEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.e("NetException", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.BanZuListEntity response, int id) {
                        try {
                            // There is no code check here, unlike the group list: whatever course
                            // list comes back is drawn, and a missing data object throws into the
                            // catch.
                            for (BanZuBean course : response.getData().getCoursesList()) {
                                addCourse(course.getCourse_name(), course.getStart_time(), course.getEnd_time());
                            }
                            if (page < response.getData().getTotalPage()) {
                                loadOneToOne(page + 1);
                            }
                        } catch (Exception e) {
                            LogUtil.e("NetException", e.toString());
                        }
                    }
                });
    }

    /**
     * The periods of a group course, "yyyy-MM-dd" days with "HH:mm" times in time order; pages are
     * followed until one is empty or ends after the shown week.
     */
    private void loadPeriods(final BanZuBean course, final int page) {
        // Requests one page of this course's periods; addCourse then filters each period to the
        // shown week.
        OkHttpUtils.post().url(HttpUrl.selectcoursesPeriodInfo)
                .addParams("date", "")
                .addParams("page", "" + page)
                .addParams("couserId", "" + course.getId())
                .addParams("type", "2")
                .addParams("tokenId", PublicStaticData.sharedPreferences.getString("tokenId", ""))
                .build()
                .execute(new GenericsCallback<NetBean.CourseTimeEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.e("NetException", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.CourseTimeEntity response, int id) {
                        try {
                            // Ends holding the start of the page's last period, or 0 when the page
                            // is empty.
                            long start = 0;
                            for (CourseTimeEntityBean.ListTimeBean period : response.getData().getPeriod()) {
                                start = DateUtils.dateToTimeStamp(period.getDays() + " " + period.getStart_time(), "yyyy-MM-dd HH:mm");
                                addCourse(course.getCourse_name(), start,
                                        DateUtils.dateToTimeStamp(period.getDays() + " " + period.getEnd_time(), "yyyy-MM-dd HH:mm"));
                            }
                            // Stops on an empty page or once the last start reaches the end of the
                            // week; e.g. a last period eight days after weekStart ends paging.
                            // Periods before the week keep paging going, which relies on the time
                            // order described above.
                            if (start > 0 && start < weekStart + 7 * DAY) {
                                loadPeriods(course, page + 1);
                            }
                        } catch (Exception e) {
                            LogUtil.e("NetException", e.toString());
                        }
                    }
                });
    }

    /**
     * Draws a session of the shown week as a CourseModel cell: week 1..7 (Mon..Sun), first lesson
     * and number of lessons, clipped to the table.
     */
    private void addCourse(String name, long start, long end) {
        // Drops everything once the view is gone, and any session whose start lies outside Monday
        // 00:00 to the next Monday. Only the start is tested, so a session running past Sunday is
        // still drawn.
        if (flCourse == null || start < weekStart || start >= weekStart + 7 * DAY) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(start);
        CourseModel model = new CourseModel();
        model.name = name;
        // Maps DAY_OF_WEEK to 1..7 from Monday: Monday (2) gives (2+5)%7+1 = 1 and Sunday (1)
        // gives 7.
        model.week = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        // Minutes are ignored and the hour is clamped into the rows: 08:30 gives row 1, 07:00
        // gives 0 and then 1, 21:00 gives 14 and then 12.
        model.start = Math.max(1, Math.min(LESSONS, c.get(Calendar.HOUR_OF_DAY) - FIRST_HOUR + 1));
        // Counts whole hours rounded up, at least 1, and capped so the cell ends at the last row.
        // E.g. 90 minutes gives 2, a session in row 11 gets at most 2, and a zero or negative
        // length gets 1.
        model.step = Math.max(1, Math.min(LESSONS - model.start + 1, (int) Math.ceil((end - start) / 3600000.0)));
        TextView tv = cell(model.name);
        tv.setTextColor(getResources().getColor(R.color.c_ffffff));
        tv.setBackgroundColor(getResources().getColor(COLORS[cellCount++ % COLORS.length]));
        // Shrinking by 2 px and offsetting by 1 px leaves a 1 px gap on each side; e.g. week 3
        // with 137 px columns starts at 2 * 137 + 1 = 275.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(columnWidth - 2, model.step * rowHeight - 2);
        params.leftMargin = (model.week - 1) * columnWidth + 1;
        params.topMargin = (model.start - 1) * rowHeight + 1;
        flCourse.addView(tv, params);
    }
}
