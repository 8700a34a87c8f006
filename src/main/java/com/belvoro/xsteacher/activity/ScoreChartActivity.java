/*
 * Shows one student's score chart for one course. onCreate installs the layout and binds the views
 * with ButterKnife, then initSetting reads the title, course name and IDs from the launching
 * intent and starts the request. loadScore posts courseId and studentId to the score endpoint
 * while a loading dialog is shown. Its callback dismisses the dialog on either outcome. When the
 * request succeeds with at least one score, the callback replaces the contents of scoreLayout with
 * a newly built AreaChartView; every other outcome ends in a message through showMessage.
 */
package com.belvoro.xsteacher.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.myutils.DensityUtil;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.belvoro.xsteacher.myview.chart.AreaChartView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class ScoreChartActivity extends BaseActivity {
    @Bind(R.id.tv_course_name)
    protected TextView tvCourseName;
    @Bind(R.id.studentscore_chartview)
    protected AreaChartView studentScore;
    @Bind(R.id.fl_score)
    protected FrameLayout scoreLayout;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_score_chart);
        // Binding must come after setBaseContentView, because the views are looked up in the
        // installed layout, and before initSetting, which writes to tvCourseName.
        ButterKnife.bind(this);
        initSetting();
    }

    private void initSetting() {
        loadingDialog=new LoadingDialog(this);

        String scoreChartName="";
        String courseName="";
        String courseId="";
        String studentId="";
        // getStringExtra returns null for a missing key, so the empty-string defaults only remain
        // when there is no intent at all.
        if (getIntent()!=null){
            scoreChartName=getIntent().getStringExtra("scorechart");
            courseName=getIntent().getStringExtra("courseName");
            courseId=getIntent().getStringExtra("courseId");
            studentId=getIntent().getStringExtra("studentId");
        }
        getLeftBackIv();
        getTitleTv().setText(scoreChartName);
        tvCourseName.setText(courseName);
        loadScore(courseId,studentId);
    }



    public void loadScore(String courseId,String studentId){
        // The dialog is dismissed at the start of both onError and onResponse, so every finished
        // request closes it.
        loadingDialog.show();
        OkHttpUtils
                .post()
                .url(HttpUrl.selectByStudentScore)
                .addParams("courseId",courseId)
                .addParams("studentId",studentId)
                .build()
                .execute(new GenericsCallback<NetBean.StudentScoreEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        LogUtil.e("NetException", e.toString());
                        showMessage(getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.StudentScoreEntity response, int id) {
                        loadingDialog.dismiss();
                        try {
                            if (response != null) {
                                // Code 0 with an empty score list falls to the else branch and
                                // shows the server's message; a null data object throws here and
                                // is reported by the catch below.
                                if (response.getCode() == 0 && response.getData().getScores().size()>0) {
                                    // Removing the existing children keeps a repeated load from
                                    // stacking a second chart beside the first.
                                    scoreLayout.removeAllViews();
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(ScoreChartActivity.this,250));
                                    AreaChartView areaChartView = new AreaChartView(ScoreChartActivity.this, response.getData().getScores());
                                    areaChartView.setLayoutParams(layoutParams);
                                    scoreLayout.addView(areaChartView);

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

    @Override
    public void onResume() {
        super.onResume();
        // Matched by MobclickAgent.onPause in onPause, so the analytics library sees each resumed
        // period of this page.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
