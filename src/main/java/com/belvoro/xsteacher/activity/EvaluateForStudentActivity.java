/*
 * Lets a teacher rate the student of one order. On create it reads the order id from the launching
 * intent, asks the server for that order's student and course details, fills the header views, and
 * keeps the star count current as the rating bar changes. The submit click checks the rating, the
 * text and the fetched student id, then posts the evaluation. evaluateFlag blocks a second submit
 * until that post's callback runs. A successful post closes the screen with result code 442.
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

import com.bumptech.glide.Glide;
import com.hedgehog.ratingbar.RatingBar;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.myutils.DateUtils;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myview.CircleImageView;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 对学生的评价
 */

public class EvaluateForStudentActivity extends BaseActivity {
    @Bind(R.id.classcontent_img_head)
    protected CircleImageView ivHeadImg;//头像

    @Bind(R.id.classcontent_tv_teacher_name)
    protected TextView tvUserName;//用户的名字

    @Bind(R.id.classcontent_tv_course_name)
    protected TextView tvCourseName;//课程名字

    @Bind(R.id.classcontent_tv_time)
    protected TextView tvCourseTime;//上课时间

    @Bind(R.id.ratingbar)
    protected RatingBar mRatingBar;//评星

    @Bind(R.id.et_evaluate_content)
    protected EditText etEvaluateContent;//评论内容

    /**
     * The same dialog serves both requests: it is shown before each post and dismissed first thing
     * in every callback.
     */
    private LoadingDialog loadingDialog;

    //上传给服务器的数据
    private String orderId = "";
    /**
     * Whole-star rating sent as level; 0 means nothing chosen yet, which onClick rejects.
     */
    private int evaluate = 0;
    /**
     * True while no submit is in flight; onClick clears it just before submitEvaluate, and both
     * submit callbacks set it back.
     */
    private boolean evaluateFlag = true;//评论的标志
    /**
     * Stays empty until queryStudentInfo succeeds, so submitting is refused with a retry message
     * before then.
     */
    private String studentId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_class_content);
        // Binding must come before initData, which attaches a listener to mRatingBar straight
        // away.
        ButterKnife.bind(this);
        // initView must run first because it creates loadingDialog, which queryStudentInfo shows
        // at once.
        initView();
        initData();
    }

    private void initView() {
        getLeftBackIv();
        getTitleTv().setText("评价学生");
        loadingDialog = new LoadingDialog(this);
    }

    private void initData() {
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is absent, so orderId may end up null
            // instead of its empty default.
            orderId = getIntent().getStringExtra("orderId");//订单号
        }
        queryStudentInfo();
        mRatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // The cast truncates, so 3.5 stars becomes 3 and anything below 1 becomes 0, which
                // submit treats as no rating.
                evaluate = (int) ratingCount;
            }
        });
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

    @OnClick({R.id.givefeedback_tv_submit_feedback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.givefeedback_tv_submit_feedback://提交评论
                // Whitespace-only text is rejected by the trim check below, but the text is sent
                // as typed, surrounding spaces included.
                String evaluateContent = etEvaluateContent.getText().toString();
                // Checks run in this order, so only the first problem found is reported per click.
                if (evaluate <= 0) {
                    showMessage("请选择评价的星级");
                } else if (evaluateContent == null || TextUtils.isEmpty(evaluateContent.trim())) {
                    showMessage("请输入您的评价");
                } else if (studentId == null || TextUtils.isEmpty(studentId)) {
                    showMessage("请重新获取学生信息");
                } else if (evaluateFlag) {
                    evaluateFlag = false;
                    submitEvaluate(evaluateContent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 查询学生的基本信息
     */
    public void queryStudentInfo() {
        loadingDialog.show();
        OkHttpUtils
                .post()
                .url(HttpUrl.evaluateStudent)
                .addParams("orderId", orderId)//订单号
                .build()
                .execute(new GenericsCallback<NetBean.EvaluateForStudentEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        LogUtil.e("NetException", e.toString());
                        showMessage(getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.EvaluateForStudentEntity response, int id) {
                        loadingDialog.dismiss();
                        // Any exception while reading the response, such as a null data object,
                        // falls to the catch and shows the generic exception text.
                        try {
                            if (response != null) {
                                if (response.getCode() == 0) {
                                    // Appending "" gives the id's string form, e.g. a numeric 57
                                    // becomes "57".
                                    studentId = response.getData().getStudent_id() + "";
                                    //加载用户头像;
                                    Glide.with(EvaluateForStudentActivity.this).load(HttpUrl.IMG_URL + response.getData().getStudent_img())
                                            .placeholder(R.mipmap.placeholder_head)
                                            .error(R.mipmap.placeholder_head)
                                            .into(ivHeadImg);
                                    //用户名字
                                    tvUserName.setText(response.getData().getStudent_name());
                                    //课程名字
                                    tvCourseName.setText(response.getData().getCourse_name());
                                    //课程时间
                                    String startTime = "";
                                    String endTime = "";
                                    // Each timestamp is formatted to a day only when present,
                                    // giving e.g. "yyyy-MM-dd ~ yyyy-MM-dd" when both exist.
                                    if (!TextUtils.isEmpty(response.getData().getStart_time())) {
                                        startTime = DateUtils.timeStampToDate(response.getData().getStart_time(), "yyyy-MM-dd");
                                    }
                                    if (!TextUtils.isEmpty(response.getData().getEnd_time())) {
                                        endTime = DateUtils.timeStampToDate(response.getData().getEnd_time(), "yyyy-MM-dd");
                                    }
                                    // If either side is missing the time view is cleared rather
                                    // than showing half a range.
                                    if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                                        tvCourseTime.setText(startTime + " ~ " + endTime);
                                    } else {
                                        tvCourseTime.setText("");
                                    }
                                } else {
                                    // On a non-zero code studentId stays empty, so submitting
                                    // remains blocked.
                                    showMessage(response.getMessage());
                                }
                            } else {
                                showMessage(getString(R.string.exception));
                            }
                        } catch (Exception e) {
                            showMessage(getString(R.string.exception));
                        }
                    }

                });
    }

    /**
     * 提交这次的评论内容
     */
    public void submitEvaluate(String evaluateContent) {
        loadingDialog.show();
        OkHttpUtils
                .post()
                .url(HttpUrl.addEvaluate)
                .addParams("orderId", orderId)//订单号
                .addParams("level", evaluate + "")
                .addParams("content", evaluateContent)
                .addParams("userId", PublicStaticData.sharedPreferences.getString("userId", ""))
                .addParams("evaluatedId", studentId)
                .addParams("type", "1")//对学生的评价
                .build()
                .execute(new GenericsCallback<NetBean.EmptyResultEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Resetting the flag lets the user tap submit again after a failure.
                        evaluateFlag = true;
                        loadingDialog.dismiss();
                        LogUtil.e("NetException", e.toString());
                        showMessage(getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.EmptyResultEntity response, int id) {
                        // Reset before the response is examined, so every outcome below re-enables
                        // submitting.
                        evaluateFlag = true;
                        loadingDialog.dismiss();
                        try {
                            if (response != null) {
                                if (response.getCode() == 0) {
                                    Intent intent = new Intent();
                                    // Only a zero code reports code 442 to the launching activity
                                    // and closes; every other outcome keeps the screen open with a
                                    // message.
                                    setResult(442, intent);
                                    finish();
                                } else {
                                    showMessage(response.getMessage());
                                }
                            } else {
                                showMessage(getString(R.string.exception));
                            }
                        } catch (Exception e) {
                            showMessage(getString(R.string.exception));
                        }
                    }
                });
    }
}
