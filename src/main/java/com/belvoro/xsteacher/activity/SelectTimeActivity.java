/*
 * Lets the user pick a date range and, for each weekday, a set of time slots, then encodes them as
 * one string of dated slots. onCreate binds the views and reads the flag extra, then sets both
 * dates from DateUtils' current date string. It builds seven weekday fragments in Monday-to-Sunday
 * order and shows the Monday one. The weekday tabs swap the visible fragment, and each valid date
 * change recomputes which weekdays occur in the range and tells each fragment. On save, flag 0
 * hands the string and range back to the caller through setResult, while flag 1 posts it to the
 * rest-time endpoint.
 */
package com.belvoro.xsteacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.base.ScreenManager;
import com.belvoro.xsteacher.entity.CourseTimeEntity;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.fragment.FridayFragment;
import com.belvoro.xsteacher.fragment.MondayFragment;
import com.belvoro.xsteacher.fragment.SaturdayFragment;
import com.belvoro.xsteacher.fragment.SundayFragment;
import com.belvoro.xsteacher.fragment.ThursdayFragment;
import com.belvoro.xsteacher.fragment.TuesdayFragment;
import com.belvoro.xsteacher.fragment.WednesdayFragment;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.myutils.DateUtils;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.belvoro.xsteacher.myview.datewheel.dialog.SelectDateDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

/**
 * 选择时间
 */
public class SelectTimeActivity extends BaseActivity {
    @Bind(R.id.selecttime_tv_start_time)
    protected TextView tvStartTime;       //开始时间
    @Bind(R.id.selecttime_tv_end_time)
    protected TextView tvEndTime;         //结束时间
    @Bind(R.id.selecttime_fl_course_hour)
    protected FrameLayout flCourseHour;         //fragment容器

    /**
     * Order is Monday to Sunday, matching arrayFragment, so one index picks both a tab and its
     * fragment.
     */
    @Bind({R.id.selecttime_tv_monday, R.id.selecttime_tv_tuesday,
            R.id.selecttime_tv_wednesday,R.id.selecttime_tv_thursday,
            R.id.selecttime_tv_friday,R.id.selecttime_tv_saturday,
            R.id.selecttime_tv_sunday})
    protected List<TextView> tvWeek;

    /**
     * index is the tab just clicked and currentIndex the one on screen; selectFragment compares
     * them. Both start at 0, so the Monday tab and fragment are shown first.
     */
    private int index = 0;   //自定义标识，看点击的是哪个fragment
    private int currentIndex = 0;  //当前fragment的标识值
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Filled in initView; slots 0 to 6 hold Monday to Sunday, the same order as tvWeek.
     */
    private Fragment[] arrayFragment;         //Fragment集合
    //各种Fragment
    private MondayFragment mondayFragment;
    private TuesdayFragment tuesdayFragment;
    private WednesdayFragment wednesdayFragment;
    private ThursdayFragment thursdayFragment;
    private FridayFragment fridayFragment;
    private SaturdayFragment saturdayFragment;
    private SundayFragment sundayFragment;

    /**
     * These per-weekday slot lists are read from each fragment only at save time.
     */
    private List<CourseTimeEntity> listMondayCourse;
    private List<CourseTimeEntity> listTuesdayCourse;
    private List<CourseTimeEntity> listWednesdayCourse;
    private List<CourseTimeEntity> listThursdayCourse;
    private List<CourseTimeEntity> listFridayCourse;
    private List<CourseTimeEntity> listSaturdayCourse;
    private List<CourseTimeEntity> listSundayCourse;
    /**
     * These date strings, one per occurrence of that weekday in the chosen range, are filled while
     * saving and form the date part of each entry.
     */
    private List<String> listMonday;
    private List<String> listTuesday;
    private List<String> listWednesday;
    private List<String> listThursday;
    private List<String> listFriday;
    private List<String> listSaturday;
    private List<String> listSunday;
    /**
     * Replaced in initData according to flag and exposed through getItemTitle.
     */
    private String itemTitle = "课程时间";

    /**
     * year, month and day seed the date dialogs. month is kept 1-based, which is why both the
     * Calendar read and the dialog callbacks add 1.
     */
    private int year;
    private int month;
    private int day;
    /**
     * startDate and endDate are parsed back from the yyyy-MM-dd label text rather than taken from
     * the dialog's own time value. calcuWeek divides their difference by a day's milliseconds.
     */
    private long startDate;   //时间戳
    private long endDate;
    /**
     * Inclusive count of days in the range, written by calcuWeek.
     */
    private long weekDayNum = 0;
    /**
     * Weekday codes in a range shorter than a week; the codes follow Calendar's numbering, 1 for
     * Sunday through 7 for Saturday, as the switch in initView maps them.
     */
    private List<Integer> dayOfWeeks;
    private int flag = 0;    //0:添加课程时间  1:添加休息时间
    private LoadingDialog loadingDialog;

    /**
     * Order matters here. initData binds the views and sets startDate, and initView then reads
     * startDate to flag the start weekday. initView must also create fragmentManager and the
     * fragments before initFragment adds one.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_select_time);
        initData();
        initView();
        initFragment();
    }

    /**
     * Highlights the tab at currentIndex and adds the fragment at index. Both are 0 at this point,
     * so Monday opens first whatever the start date's weekday is.
     */
    private void initFragment() {
        tvWeek.get(currentIndex).setTextColor(getResources().getColor(R.color.red_f01d00));
        tvWeek.get(currentIndex).setBackgroundDrawable(getResources().getDrawable(R.drawable.border_red_bottom_white_bg));

        fragmentTransaction = fragmentManager.beginTransaction();   //开始事务
        fragmentTransaction.add(R.id.selecttime_fl_course_hour, arrayFragment[index]);
        fragmentTransaction.show(arrayFragment[index]);   //默认显示第一个fragment
        fragmentTransaction.commitAllowingStateLoss();     //提交事务

    }
    private void initData() {
        // Binding has to happen before the text views below are written.
        ButterKnife.bind(this);
        // A missing extra defaults to 0; any value other than 1 gets the course-time title.
        flag = getIntent().getIntExtra("flag", 0);
        if(flag==1){
            itemTitle="休息时间";
        }else{
            itemTitle="课程时间";
        }
        loadingDialog=new LoadingDialog(this);

        dayOfWeeks = new ArrayList<Integer>();
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so adding 1 keeps month in the same 1-based form the dialog
        // callbacks store.
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
        tvStartTime.setText(DateUtils.getCurrentTimeStr("yyyy-MM-dd"));
        tvEndTime.setText(DateUtils.getCurrentTimeStr("yyyy-MM-dd"));
        // Reparsing the labels keeps the stored timestamps in step with the text that the save
        // step later passes to getWeekDay.
        startDate = DateUtils.dateToTimeStamp(tvStartTime.getText().toString(), "yyyy-MM-dd");
        endDate = DateUtils.dateToTimeStamp(tvEndTime.getText().toString(), "yyyy-MM-dd");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports page resume and pause to the Umeng analytics SDK, mirrored in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initView() {
        getLeftBackIv();
        getTitleTv().setText(getString(R.string.select_time));

        fragmentManager = getSupportFragmentManager();    //初始化
        mondayFragment = new MondayFragment();
        tuesdayFragment = new TuesdayFragment();
        wednesdayFragment = new WednesdayFragment();
        thursdayFragment = new ThursdayFragment();
        fridayFragment = new FridayFragment();
        saturdayFragment = new SaturdayFragment();
        sundayFragment = new SundayFragment();

        arrayFragment = new Fragment[]{mondayFragment, tuesdayFragment, wednesdayFragment
                , thursdayFragment,fridayFragment,saturdayFragment,sundayFragment};  //添加到集合中
        // Only the fragment for the initial start date's weekday is flagged as present here. The
        // other fragments keep their own default until calcuWeek runs after a date change.
        int initDayOfWeek = DateUtils.getDayOfWeek(startDate);
        switch (initDayOfWeek) {
            case 1:
                sundayFragment.setHasThisWeekday(true);
                break;
            case 2:
                mondayFragment.setHasThisWeekday(true);
                break;
            case 3:
                tuesdayFragment.setHasThisWeekday(true);
                break;
            case 4:
                wednesdayFragment.setHasThisWeekday(true);
                break;
            case 5:
                thursdayFragment.setHasThisWeekday(true);
                break;
            case 6:
                fridayFragment.setHasThisWeekday(true);
                break;
            case 7:
                saturdayFragment.setHasThisWeekday(true);
                break;
        }
    }

    @OnClick({R.id.selecttime_tv_monday, R.id.selecttime_tv_tuesday,
            R.id.selecttime_tv_wednesday,R.id.selecttime_tv_thursday,
            R.id.selecttime_tv_friday,R.id.selecttime_tv_saturday,
            R.id.selecttime_tv_sunday, R.id.selecttime_tv_save_data, R.id.selecttime_ll_start_time,
            R.id.selecttime_ll_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.selecttime_ll_start_time:
                // The dialog opens on the last confirmed year, month and day, which both date rows
                // share.
                SelectDateDialog startTimeDialog = new SelectDateDialog(this);
                startTimeDialog.setOnClickListener(new SelectDateDialog.OnClickListener() {
                    @Override
                    public boolean onCancel() {
                        return false;
                    }

                    @Override
                    public boolean onSure(int mYear, int mMonth, int mDay, long time) {//点击确定按钮
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        tvStartTime.setText(dateFormat.format(time));
                        // The new start is stored even when it falls after endDate. In that case
                        // calcuWeek is skipped, so the weekday flags from the last valid range
                        // stay in place, and the save branch later rejects the inverted range.
                        startDate = DateUtils.dateToTimeStamp(tvStartTime.getText().toString(), "yyyy-MM-dd");
                        if (startDate > endDate) {
                            showMessage("开始时间必须小于等于结束时间");
                        } else {
                            calcuWeek();
                        }
                        // These are updated whether or not the range was valid, so the next dialog
                        // reopens on this date.
                        year = mYear;
                        month = mMonth + 1;
                        day = mDay;
                        return false;
                    }
                });
                startTimeDialog.show(year, month, day);
                break;
            case R.id.selecttime_ll_end_time:
                SelectDateDialog endTimeDialog = new SelectDateDialog(this);
                endTimeDialog.setOnClickListener(new SelectDateDialog.OnClickListener() {
                    @Override
                    public boolean onCancel() {
                        return false;
                    }

                    @Override
                    public boolean onSure(int mYear, int mMonth, int mDay, long time) {//点击确定按钮
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        tvEndTime.setText(dateFormat.format(time));
                        endDate = DateUtils.dateToTimeStamp(tvEndTime.getText().toString(), "yyyy-MM-dd");
                        // Equal start and end dates are accepted and give a one-day range.
                        if (endDate < startDate) {
                            showMessage("结束时间必须大于等于开始时间");
                        } else {
                            calcuWeek();
                        }
                        year = mYear;
                        month = mMonth + 1;
                        day = mDay;
                        return false;
                    }
                });
                endTimeDialog.show(year, month, day);
                break;
            // Each tab case sets index to the tab's position in tvWeek and arrayFragment;
            // selectFragment then does the swap.
            case R.id.selecttime_tv_monday:
                index = 0;//第一个fragment标识
                selectFragment();
                break;
            case R.id.selecttime_tv_tuesday:
                index = 1;//第二个fragment标识
                selectFragment();
                break;
            case R.id.selecttime_tv_wednesday:
                index = 2;//第三个fragment标识
                selectFragment();
                break;
            case R.id.selecttime_tv_thursday:
                index = 3;//第四个fragment标识
                selectFragment();
                break;
            case R.id.selecttime_tv_friday:
                index = 4;//第五个fragment标识
                selectFragment();
                break;
            case R.id.selecttime_tv_saturday:
                index = 5;//第六个fragment标识
                selectFragment();
                break;
            case R.id.selecttime_tv_sunday:
                index = 6;//第七个fragment标识
                selectFragment();
                break;
            case R.id.selecttime_tv_save_data:
                // Only an inverted range is rejected here; a start equal to the end passes.
                if (endDate < startDate) {
                    showMessage("时间段的结束时间必须大于开始时间");
                } else {
                    // Each fragment's slot list is read fresh on every save press.
                    listSundayCourse = sundayFragment.getCourselist();
                    listMondayCourse = mondayFragment.getCourselist();
                    listTuesdayCourse = tuesdayFragment.getCourselist();
                    listWednesdayCourse = wednesdayFragment.getCourselist();
                    listThursdayCourse = thursdayFragment.getCourselist();
                    listFridayCourse = fridayFragment.getCourselist();
                    listSaturdayCourse = saturdayFragment.getCourselist();
                    String timeStr = "";
                    // When no weekday has any slot, only a mode-specific message is shown, and
                    // nothing is returned or sent.
                    if ((listSundayCourse.size() + listMondayCourse.size() + listTuesdayCourse.size()
                            + listWednesdayCourse.size() + listThursdayCourse.size() + listFridayCourse.size() + listSaturdayCourse.size()) == 0) {
                        if (flag == 0) {
                            showMessage("您没有添加课程时间");
                        } else if (flag == 1) {
                            showMessage("您没有添加休息时间");
                        }
                    } else {
                        // For each weekday that has slots, getWeekDay lists that weekday's dates
                        // in the range, using codes 1 for Sunday through 7 for Saturday. Every
                        // date is paired with every slot as date start@date end@weekday label plus
                        // a comma, grouped by date. For example, two Mondays in range with one
                        // slot give two entries. A slot whose start equals its end aborts the
                        // whole save with a message, discarding entries already built.
                        if (listSundayCourse.size() != 0) {
                            listSunday = DateUtils.getWeekDay(tvStartTime.getText().toString(), tvEndTime.getText().toString(), 1, "yyyy-MM-dd");
                            for (int j = 0; j < listSunday.size(); j++) {
                                for (int i = 0; i < listSundayCourse.size(); i++) {
                                    if (listSundayCourse.get(i).getStartTime().equals(listSundayCourse.get(i).getEndTime())) {
                                        showMessage("课程的结束时间必须大于开始时间");
                                        return;
                                    }
                                    timeStr = timeStr + listSunday.get(j)+" "+listSundayCourse.get(i).getStartTime() + "@" + listSunday.get(j)+" " + listSundayCourse.get(i).getEndTime() + "@星期日,";
                                }
                            }
                        }
                        // Same pattern for Monday with code 2. Because the blocks run Sunday
                        // first, the string is ordered by weekday, Sunday through Saturday, not by
                        // calendar date.
                        if (listMondayCourse.size() != 0) {
                            listMonday = DateUtils.getWeekDay(tvStartTime.getText().toString(), tvEndTime.getText().toString(), 2, "yyyy-MM-dd");
                            for (int j = 0; j < listMonday.size(); j++) {
                                for (int i = 0; i < listMondayCourse.size(); i++) {
                                    if (listMondayCourse.get(i).getStartTime().equals(listMondayCourse.get(i).getEndTime())) {
                                        showMessage("课程的结束时间必须大于开始时间");
                                        return;
                                    }
                                    timeStr = timeStr + listMonday.get(j)+" "+listMondayCourse.get(i).getStartTime() + "@" + listMonday.get(j)+" " + listMondayCourse.get(i).getEndTime() + "@星期一,";
                                }
                            }
                        }
                        if (listTuesdayCourse.size() != 0) {
                            listTuesday = DateUtils.getWeekDay(tvStartTime.getText().toString(), tvEndTime.getText().toString(), 3, "yyyy-MM-dd");
                            for (int j = 0; j < listTuesday.size(); j++) {
                                for (int i = 0; i < listTuesdayCourse.size(); i++) {
                                    if (listTuesdayCourse.get(i).getStartTime().equals(listTuesdayCourse.get(i).getEndTime())) {
                                        showMessage("课程的结束时间必须大于开始时间");
                                        return;
                                    }
                                    timeStr = timeStr + listTuesday.get(j)+" "+listTuesdayCourse.get(i).getStartTime() + "@" + listTuesday.get(j)+" " + listTuesdayCourse.get(i).getEndTime() + "@星期二,";
                                }
                            }
                        }
                        // Wednesday uses code 4; the label suffix is the only other thing that
                        // changes between blocks.
                        if (listWednesdayCourse.size() != 0) {
                            listWednesday = DateUtils.getWeekDay(tvStartTime.getText().toString(), tvEndTime.getText().toString(), 4, "yyyy-MM-dd");
                            for (int j = 0; j < listWednesday.size(); j++) {
                                for (int i = 0; i < listWednesdayCourse.size(); i++) {
                                    if (listWednesdayCourse.get(i).getStartTime().equals(listWednesdayCourse.get(i).getEndTime())) {
                                        showMessage("课程的结束时间必须大于开始时间");
                                        return;
                                    }
                                    timeStr = timeStr + listWednesday.get(j)+" "+listWednesdayCourse.get(i).getStartTime() + "@" + listWednesday.get(j)+" " + listWednesdayCourse.get(i).getEndTime() + "@星期三,";
                                }
                            }
                        }
                        if (listThursdayCourse.size() != 0) {
                            listThursday = DateUtils.getWeekDay(tvStartTime.getText().toString(), tvEndTime.getText().toString(), 5, "yyyy-MM-dd");
                            for (int j = 0; j < listThursday.size(); j++) {
                                for (int i = 0; i < listThursdayCourse.size(); i++) {
                                    if (listThursdayCourse.get(i).getStartTime().equals(listThursdayCourse.get(i).getEndTime())) {
                                        showMessage("课程的结束时间必须大于开始时间");
                                        return;
                                    }
                                    timeStr = timeStr + listThursday.get(j)+" "+listThursdayCourse.get(i).getStartTime() + "@" + listThursday.get(j)+" " + listThursdayCourse.get(i).getEndTime() + "@星期四,";
                                }
                            }
                        }
                        if (listFridayCourse.size() != 0) {
                            listFriday = DateUtils.getWeekDay(tvStartTime.getText().toString(), tvEndTime.getText().toString(), 6, "yyyy-MM-dd");
                            for (int j = 0; j < listFriday.size(); j++) {
                                for (int i = 0; i < listFridayCourse.size(); i++) {
                                    if (listFridayCourse.get(i).getStartTime().equals(listFridayCourse.get(i).getEndTime())) {
                                        showMessage("课程的结束时间必须大于开始时间");
                                        return;
                                    }
                                    timeStr = timeStr + listFriday.get(j)+" "+listFridayCourse.get(i).getStartTime() + "@" + listFriday.get(j)+" " + listFridayCourse.get(i).getEndTime() + "@星期五,";
                                }
                            }
                        }
                        // Saturday is code 7 and the last block, so its entries end the string.
                        if (listSaturdayCourse.size() != 0) {
                            listSaturday = DateUtils.getWeekDay(tvStartTime.getText().toString(), tvEndTime.getText().toString(), 7, "yyyy-MM-dd");
                            for (int j = 0; j < listSaturday.size(); j++) {
                                for (int i = 0; i < listSaturdayCourse.size(); i++) {
                                    if (listSaturdayCourse.get(i).getStartTime().equals(listSaturdayCourse.get(i).getEndTime())) {
                                        showMessage("课程的结束时间必须大于开始时间");
                                        return;
                                    }
                                    timeStr = timeStr + listSaturday.get(j)+" "+listSaturdayCourse.get(i).getStartTime() + "@" +  listSaturday.get(j)+" " + listSaturdayCourse.get(i).getEndTime() + "@星期六,";
                                }
                            }
                        }
                        // Drops the trailing comma left by the last entry.
                        timeStr = timeStr.substring(0, timeStr.length() - 1);
                        if (flag == 0) {
                            int totalCourses = 0;
                            // totalCourses counts comma-separated entries, so it equals the number
                            // of date-slot pairs. For example, three Tuesdays with two slots each
                            // give 6.
                            if(!TextUtils.isEmpty(timeStr)){
                                if (timeStr.length() > 0) {
                                    totalCourses = timeStr.split(",").length;
                                }
                            }
                            Log.e("timeStr",timeStr);
                            Intent intent = new Intent();
                            intent.putExtra("courseInfo", timeStr);
                            // The timestamps travel as strings, while startTime and endTime are
                            // formatted back from them as yyyy-MM-dd.
                            intent.putExtra("startTimeStamp", startDate + "");
                            intent.putExtra("endTimeStamp", endDate + "");
                            intent.putExtra("startTime", DateUtils.timeStampToDate(startDate, "yyyy-MM-dd"));
                            intent.putExtra("endTime", DateUtils.timeStampToDate(endDate, "yyyy-MM-dd"));
                            intent.putExtra("totalCourses", totalCourses);
                            // The caller has to check for result code 459; the activity finishes
                            // right after.
                            setResult(459, intent);
                            finish();
                        } else if (flag == 1) {  //休息时间
                            // Rest-time mode sets no result and does not finish here; what happens
                            // next is left to the server callback.
                            submitRestTime(timeStr);
                        }
                    }

                }
                break;
        }
    }

    /**
     * Posts the slot string with the userId from shared preferences (empty if absent) as
     * teacherId, showing the loading dialog first. The dialog is dismissed in both callbacks. A
     * code of 0 removes this activity through ScreenManager. Any other code shows the server's
     * message, and a null body or an exception while handling it shows a generic text.
     */
    private void submitRestTime(String restTimes) {
        loadingDialog.show();
        Log.e("==haha==", "restTimes=" + restTimes + ",teacherId=" + PublicStaticData.sharedPreferences.getString("userId", ""));
        OkHttpUtils
                .post()
                .url(HttpUrl.teacherRestTime)
                .addParams("restTimes", restTimes)
                .addParams("teacherId", PublicStaticData.sharedPreferences.getString("userId", ""))
                .build()
                .execute(new GenericsCallback<NetBean.TeacherHomePageEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtil.e(e.toString());
                        showMessage(getResources().getString(R.string.error));
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(NetBean.TeacherHomePageEntity response, int i) {
                        // dismiss sits after the try/catch so it runs whether handling the body
                        // succeeds or throws.
                        try {
                            if (response != null) {//返回数据不为空的时候
                                if (response.getCode() == 0) {
                                    ScreenManager.getInstance().removeActivity(SelectTimeActivity.this);
                                } else {
                                    showMessage(response.getMessage());
                                }
                            } else {
                                showMessage(getResources().getString(R.string.exception));
                            }
                        } catch (Exception e) {
                            LogUtil.e(e.toString());
                            showMessage(getResources().getString(R.string.exception));
                        }
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * 计算上课周
     */
    private void calcuWeek() {
        // The day count is inclusive: the same date for start and end gives 1. Seven or more days
        // means every weekday occurs, so all seven fragments are enabled.
        weekDayNum = (endDate - startDate) / (1000 * 60 * 60 * 24) + 1;
        if (weekDayNum >= 7) {
            showMessage("周几都有");
            sundayFragment.setHasThisWeekday(true);
            mondayFragment.setHasThisWeekday(true);
            tuesdayFragment.setHasThisWeekday(true);
            wednesdayFragment.setHasThisWeekday(true);
            thursdayFragment.setHasThisWeekday(true);
            fridayFragment.setHasThisWeekday(true);
            saturdayFragment.setHasThisWeekday(true);
        } else {
            dayOfWeeks = new ArrayList<Integer>();
            List<String> dayOfWeekLabels = new ArrayList<String>();
            // Shorter ranges are walked from the start weekday, and 7 - start + 1 is how many days
            // remain through Saturday (code 7). A range that fits takes consecutive codes; a
            // longer one wraps to Sunday (code 1). For example, starting on a Friday (6) for 4
            // days fits 2 days, giving 6, 7, then 1, 2.
            int startDayOfWeek = DateUtils.getDayOfWeek(startDate);
            if (weekDayNum <= (7 - startDayOfWeek + 1)) {
                for (int i = 0; i < weekDayNum; i++) {
                    dayOfWeeks.add(startDayOfWeek + i);
                }
            } else if (weekDayNum > (7 - startDayOfWeek + 1)) {
                for (int i = 0; i < (7 - startDayOfWeek + 1); i++) {
                    dayOfWeeks.add(startDayOfWeek + i);
                }
                for (int i = 0; i < weekDayNum - (7 - startDayOfWeek + 1); i++) {
                    dayOfWeeks.add(i + 1);
                }
            }
            for (int i = 0; i < dayOfWeeks.size(); i++) {
                // Each label is the code minus one, except Sunday (code 1), which shows as 日; so
                // code 2 shows as 周1 and code 7 as 周6.
                dayOfWeekLabels.add("周" + ((dayOfWeeks.get(i) - 1) > 0 ? (dayOfWeeks.get(i) - 1) : "日"));
            }
            showMessage("共" + weekDayNum + "天，分别是" + dayOfWeekLabels.toString());
            // Unlike the full-week case, every fragment is set to true or false here, which clears
            // flags left over from an earlier, wider range.
            if (dayOfWeeks.contains(1)) {
                sundayFragment.setHasThisWeekday(true);
            } else {
                sundayFragment.setHasThisWeekday(false);
            }
            if (dayOfWeeks.contains(2)) {
                mondayFragment.setHasThisWeekday(true);
            } else {
                mondayFragment.setHasThisWeekday(false);
            }
            if (dayOfWeeks.contains(3)) {
                tuesdayFragment.setHasThisWeekday(true);
            } else {
                tuesdayFragment.setHasThisWeekday(false);
            }
            if (dayOfWeeks.contains(4)) {
                wednesdayFragment.setHasThisWeekday(true);
            } else {
                wednesdayFragment.setHasThisWeekday(false);
            }
            if (dayOfWeeks.contains(5)) {
                thursdayFragment.setHasThisWeekday(true);
            } else {
                thursdayFragment.setHasThisWeekday(false);
            }
            if (dayOfWeeks.contains(6)) {
                fridayFragment.setHasThisWeekday(true);
            } else {
                fridayFragment.setHasThisWeekday(false);
            }
            if (dayOfWeeks.contains(7)) {
                saturdayFragment.setHasThisWeekday(true);
            } else {
                saturdayFragment.setHasThisWeekday(false);
            }
        }
    }

    /**
     * 选择显示哪一个fragment
     */
    public void selectFragment() {
        // Clicking the tab that is already shown does nothing.
        if (index != currentIndex) {
            //选中点击的item
            tvWeek.get(index).setTextColor(getResources().getColor(R.color.red_f01d00));
            tvWeek.get(index).setBackgroundDrawable(getResources().getDrawable(R.drawable.border_red_bottom_white_bg));
            //同时修改当前选中item的背景和文字颜色
            tvWeek.get(currentIndex).setTextColor(getResources().getColor(R.color.c_666666));
            tvWeek.get(currentIndex).setBackgroundColor(getResources().getColor(R.color.c_ffffff));

            fragmentTransaction = fragmentManager.beginTransaction();
            // Fragments are hidden rather than replaced, so each keeps its instance and slot list
            // between switches. A fragment is added the first time its tab is chosen and only
            // shown after that.
            fragmentTransaction.hide(arrayFragment[currentIndex]);   //隐藏当前fragment
            if (!arrayFragment[index].isAdded()) {  //判断是否被添加
                fragmentTransaction.add(R.id.selecttime_fl_course_hour, arrayFragment[index]);
            }
            fragmentTransaction.show(arrayFragment[index]).commitAllowingStateLoss();   //显示点击的fragment
            // currentIndex moves only after the swap is queued, so the next call hides the
            // fragment now on screen.
            currentIndex = index;
        }
    }

    /**
     * Returns the rest-time title when flag was 1 and the course-time title otherwise, as set in
     * initData.
     */
    public String getItemTitle() {
        return itemTitle;
    }
}
