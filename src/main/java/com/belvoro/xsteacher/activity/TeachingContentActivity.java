/*
 * Lets a teacher attach a class time and a note to a course handed in by the caller, then posts
 * them to the server. The course arrives as the serializable "course" extra and fills the name
 * row. Tapping the time row opens a picker activity whose result fills the time text and periodId.
 * Tapping send checks the course, time and note, then calls sendClassContent. sendFlag blocks
 * overlapping sends and is reset by either network callback, and a server code of 0 closes the
 * activity with result 502.
 */
package com.belvoro.xsteacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.entity.publishcourse.IssueBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 选择讲师的教学内容
 */

public class TeachingContentActivity extends BaseActivity {

    @Bind(R.id.teach_content_tv_name)
    TextView teachContentTvName;
    @Bind(R.id.teach_content_ll_name_click)
    LinearLayout teachContentLlNameClick;
    @Bind(R.id.teach_content_tv_time)
    TextView teachContentTvTime;
    @Bind(R.id.teach_content_ll_time_click)
    LinearLayout teachContentLlTimeClick;
    @Bind(R.id.teach_content_et_note)
    EditText teachContentEtNote;
    @Bind(R.id.teach_content_tv_send)
    TextView teachContentTvSend;

    /**
     * Null when the intent carries no "course" extra; onClick then neither opens the picker nor
     * sends.
     */
    private IssueBean courseContent;
    /**
     * Refilled from the time text on every send tap, so it holds only the last value checked.
     */
    private String classTime = "";
    private LoadingDialog dialog;
    //发送标志位
    private boolean sendFlag = true;
    //所选时间对应的id
    private int periodId = -1;

    /**
     * setBaseContentView must run before initData, because initData binds views from that layout
     * and writes the course name into one of them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_teach_content);
        initData();
        initView();
    }

    private void initData() {
        ButterKnife.bind(this);
        if (getIntent() != null) {
            courseContent = (IssueBean) getIntent().getSerializableExtra("course");
        }
        if (courseContent != null) {
            teachContentTvName.setText(courseContent.getCourse_name());
        }
    }

    private void initView() {
        dialog = new LoadingDialog(this);
        getLeftBackIv();
        getTitleTv().setText("教学内容");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @OnClick({R.id.teach_content_ll_name_click, R.id.teach_content_ll_time_click,
            R.id.teach_content_tv_send})
    public void onClick(View v) {
        switch (v.getId()) {
            //选择时间
            case R.id.teach_content_ll_time_click:
                // The picker gets the course id and dataType "1" and answers under SELECT_TIME,
                // which onActivityResult handles.
                if (courseContent != null) {
                    Intent intent = new Intent(this, SelectTeachingContentTimeActivity.class);
                    intent.putExtra("courseId", courseContent.getId());
                    intent.putExtra("dataType", "1");
                    startActivityForResult(intent, PublicStaticData.SELECT_TIME);
                }
                break;
            //发送
            case R.id.teach_content_tv_send:
                // The checks run in the order course, time, note, and the first one that fails
                // shows its message and stops. The time is read from the text view, so a blank
                // label counts as no time chosen even if periodId was set earlier.
                classTime = teachContentTvTime.getText().toString();
                //课程内容
                String courseNote = teachContentEtNote.getText().toString();
                if (courseContent == null) {
                    showMessage("请重新获取课程信息");
                    break;
                }
                if (TextUtils.isEmpty(classTime)) {
                    showMessage("请选择上课时间");
                    break;
                }
                if (TextUtils.isEmpty(courseNote)) {
                    showMessage("请填写上课笔记");
                    break;
                }
                // sendFlag is cleared before the request and set back only in onError or
                // onResponse, so taps during a pending request do nothing. Example: two quick taps
                // send one request, and after a failure the flag is true again, so the next tap
                // resends.
                if (sendFlag) {
                    sendFlag = false;
                    sendClassContent(courseContent.getId() + "", courseNote);
                }
                break;
        }
    }

    /**
     * 选取教学内容的选取时间activity onActivityResult响应
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the picker returns no intent data, the time label and periodId stay as they were.
        if (data != null) {
            if (requestCode == PublicStaticData.SELECT_TIME) {
                String courseTime = data.getStringExtra("time");
                // A result without a "timeId" extra sets periodId to -1, which sendClassContent
                // then posts as the string "-1".
                teachContentTvTime.setText(courseTime);
                //返回时间对应的id
                periodId = data.getIntExtra("timeId", -1);
            }
        }
    }

    /**
     * 发送课程内容
     *
     * @param courseId     课程id
     * @param courseNote   课程内容
     */
    public void sendClassContent(String courseId, String courseNote) {
        // The loading dialog is shown before the request and dismissed first thing in both
        // callbacks. teacherId and tokenId come from shared preferences and are sent as empty
        // strings when absent.
        dialog.show();
        OkHttpUtils
                .post()
                .url(HttpUrl.selectTeachingInfo)
                //课程id
                .addParams("id", courseId)
                //上课时间id  ,
                .addParams("periodId",""+periodId)
                //课程内容笔记
                .addParams("content", courseNote)
                .addParams("teacherId", PublicStaticData.sharedPreferences.getString("userId", ""))
                .addParams("tokenId", PublicStaticData.sharedPreferences.getString("tokenId", ""))
                .build()
                .execute(new GenericsCallback<NetBean.EmptyResultEntity>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                        sendFlag = true;
                        LogUtil.e("NetException", e.toString());
                        showMessage(getResources().getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.EmptyResultEntity response, int id) {
                        dialog.dismiss();
                        sendFlag = true;
                        try {
                            if (response != null) {
                                // Code 0 means success: result 502 is set with an empty intent and
                                // the activity finishes. Any other code shows the server's message
                                // and leaves the screen open for another try.
                                if (response.getCode() == 0) {
                                    Intent intent = new Intent();
                                    setResult(502,intent);
                                    finish();
                                } else {
                                    showMessage(response.getMessage());
                                }
                            } else {
                                showMessage(getResources().getString(R.string.exception));
                            }
                        } catch (Exception e) {
                            // Errors thrown while handling the response are logged and shown as
                            // the generic exception text instead of propagating.
                            LogUtil.e("NetException", e.toString());
                            showMessage(getResources().getString(R.string.exception));
                        }
                    }
                });
    }
}
