/*
 * Gathers a start time and an end time through a date dialog followed by an hour-minute dialog, a
 * campus from SelectCampusActivity and a typed place, then posts them to orderStatus. The two
 * times live both as millisecond fields, used for validation, and as the formatted label text,
 * which is what gets sent. commit checks each input in a fixed order and shows only the first
 * problem it finds. submitFlag blocks a second post while one is in flight, and both network
 * callbacks clear it again.
 */
package com.belvoro.xsteacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.entity.campus.CampusBean;
import com.belvoro.xsteacher.entity.courselist.OrderInfoBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.myutils.DateUtils;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myview.CustomDialog;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.belvoro.xsteacher.myview.datewheel.dialog.SelectDateDialog;
import com.belvoro.xsteacher.myview.datewheel.dialog.SelectHourMinute;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Calendar;

import okhttp3.Call;

/**
 * 同意授课
 * Accepts a one-to-one order (extra "orderBean") with its times, campus and place, then returns
 * 438 to MyCourseActivity.
 */

public class AgreeToSignUpActivity extends BaseActivity {

    @Bind(R.id.agreesign_tv_start_time)
    TextView agreesignTvStartTime;
    @Bind(R.id.agreesign_tv_end_time)
    TextView agreesignTvEndTime;
    @Bind(R.id.agreesign_tv_select_campus)
    TextView agreesignTvSelectCampus;
    @Bind(R.id.agreesign_et_place)
    EditText agreesignEtPlace;

    /**
     * Read in initView from the "orderBean" extra. commit calls getId on it with no null check, so
     * the activity has to be started with this extra.
     */
    private OrderInfoBean orderBean;
    private LoadingDialog loadingDialog;
    /**
     * Set to false while the orderStatus request is running and reset in both onError and
     * onResponse, so a failed post can be retried.
     */
    private boolean submitFlag = true;
    // Picked times in ms; 0 until picked.
    private long startTime;
    private long endTime;
    /**
     * Stays null until SelectCampusActivity returns result 342, and commit refuses to post while
     * it is null.
     */
    private CampusBean campusBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_agreesign);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        getLeftBackIv();
        getTitleTv().setText("同意授课");
        orderBean = (OrderInfoBean) getIntent().getSerializableExtra("orderBean");
        loadingDialog = new LoadingDialog(this);
    }

    /**
     * All four views route here; the binder wraps each in a debouncing listener, so a quick second
     * tap is dropped.
     */
    @OnClick({R.id.agreesign_ll_start_time, R.id.agreesign_ll_end_time, R.id.agreesign_ll_select_campus,R.id.agreesign_tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agreesign_ll_start_time:
                selectDateTime(true);
                break;
            case R.id.agreesign_ll_end_time:
                selectDateTime(false);
                break;
            case R.id.agreesign_ll_select_campus:
                Intent intent = new Intent(this, SelectCampusActivity.class);
                intent.putExtra("whereFrom", "AgreeToSignUpActivity");
                // Request code 341 pairs with the check in onActivityResult. Only result 342 for
                // that request is read back; any other result leaves the campus as it was.
                startActivityForResult(intent, 341);
                break;
            case R.id.agreesign_tv_commit:
                commit();
                break;
        }
    }

    /**
     * Picks a day, then its hour and minute. The end picker starts on the start day.
     */
    private void selectDateTime(final boolean isStart) {
        // A single Calendar is shared by both dialog callbacks, so the chosen day and the chosen
        // hour and minute end up in the same value.
        final Calendar c = Calendar.getInstance();
        // If a start has already been picked, the end picker opens on the start day; otherwise
        // both pickers open on today.
        if (!isStart && startTime > 0) {
            c.setTimeInMillis(startTime);
        }
        SelectDateDialog dateDialog = new SelectDateDialog(this);
        dateDialog.setOnClickListener(new SelectDateDialog.OnClickListener() {
            @Override
            public boolean onCancel() {
                return false;
            }

            @Override
            public boolean onSure(int year, int month, int day, long time) {
                c.set(year, month, day);
                // The hour-minute dialog opens only after a day is confirmed. Cancelling it leaves
                // the old time and its label unchanged.
                new SelectHourMinute(AgreeToSignUpActivity.this, new SelectHourMinute.OnClickListener() {
                    @Override
                    public boolean onCancel() {
                        return false;
                    }

                    @Override
                    public boolean onSure(int hour, int minute, long time) {
                        c.set(Calendar.HOUR_OF_DAY, hour);
                        c.set(Calendar.MINUTE, minute);
                        // Seconds and milliseconds are set to zero so the stored value matches the
                        // displayed minute exactly. A start and an end in the same minute are then
                        // equal and are rejected in commit.
                        c.set(Calendar.SECOND, 0);
                        c.set(Calendar.MILLISECOND, 0);
                        // The label uses the pattern yyyy-MM-dd HH:mm, and commit sends this text
                        // rather than the milliseconds.
                        String text = DateUtils.timeStampToDate(c.getTimeInMillis(), "yyyy-MM-dd HH:mm");
                        if (isStart) {
                            startTime = c.getTimeInMillis();
                            agreesignTvStartTime.setText(text);
                        } else {
                            endTime = c.getTimeInMillis();
                            agreesignTvEndTime.setText(text);
                        }
                        return false;
                    }
                }).show();
                return false;
            }
        });
        // Calendar months count from 0, so the +1 passes March as 3 to the dialog.
        dateDialog.show(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 341 && resultCode == 342) {
            // data comes from SelectCampusActivity; the "campusData" extra is cast to CampusBean
            // and its name fills the campus label.
            campusBean = (CampusBean) data.getSerializableExtra("campusData");
            agreesignTvSelectCampus.setText(campusBean.getName());
        }
    }

    /**
     * Accepts the order through orderStatus (as group orders are), adding the times, campus and
     * place.
     */
    private void commit() {
        // The place is trimmed, so an entry made only of spaces counts as empty and is rejected.
        String place = agreesignEtPlace.getText().toString().trim();
        // Each branch shows one message and stops there, so the user fixes the inputs one at a
        // time in this order: start, end, order of the two, campus, place.
        if (startTime == 0) {
            showMessage("请选择开始时间");
        } else if (endTime == 0) {
            showMessage("请选择结束时间");
        } else if (endTime <= startTime) {
            // For example, start 10:00 and end 10:00 on the same day fails here, because equal
            // times are not allowed.
            showMessage("结束时间必须大于开始时间");
        } else if (campusBean == null) {
            showMessage("请选择校区");
        } else if (TextUtils.isEmpty(place)) {
            showMessage("请填写授课地点");
        } else if (submitFlag) {
            submitFlag = false;
            loadingDialog.show();
            // status is sent as the fixed value "1", type comes from the order's course_model, and
            // the campus supplies its own id plus its province and city ids.
            OkHttpUtils.post().url(HttpUrl.orderStatus)
                    .addParams("orderId", "" + orderBean.getId())
                    .addParams("status", "1")
                    .addParams("type", "" + orderBean.getCourse_model())
                    .addParams("startTime", agreesignTvStartTime.getText().toString())
                    .addParams("endTime", agreesignTvEndTime.getText().toString())
                    .addParams("dictionarySchoolAreaId", campusBean.getId())
                    .addParams("dictionaryMiAreaProvinceid", campusBean.getDictionaryMiAreaProvinceid())
                    .addParams("dictionaryMiAreaCityid", campusBean.getDictionaryMiAreaCityid())
                    .addParams("address", place)
                    .build()
                    .execute(new GenericsCallback<NetBean.EmptyResultEntity>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            loadingDialog.dismiss();
                            // Clearing the flag here lets the user tap commit again after a
                            // network failure.
                            submitFlag = true;
                            LogUtil.e("NetException", e.toString());
                            showMessage(getString(R.string.error));
                        }

                        @Override
                        public void onResponse(NetBean.EmptyResultEntity response, int id) {
                            loadingDialog.dismiss();
                            submitFlag = true;
                            // A null response is treated as a failure; since it has no message,
                            // the generic R.string.exception text is shown instead.
                            if (response != null && response.getCode() == 0) {
                                // Result 438 tells the caller the order was accepted. The activity
                                // closes only on code 0 and stays open on any other code.
                                setResult(438);
                                finish();
                            } else {
                                showMessage(response != null ? response.getMessage() : getString(R.string.exception));
                            }
                        }
                    });
        }
    }

    private void selectTimeDialog(){
        CustomDialog customDialog=new CustomDialog(this,R.layout.layout_order_one);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking needs onResume and onPause paired in each activity; dropping one
        // side breaks session counts.
        MobclickAgent.onResume(this);

    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
