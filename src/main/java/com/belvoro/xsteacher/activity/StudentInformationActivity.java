/*
 * Shows a student's profile page: avatar, name, class, teacher evaluations and the courses
 * studied. onCreate binds the views and sets the title. initData then reads the studentId extra,
 * attaches the two adapters to their backing lists and posts a single request. The reply fills the
 * header views, refills both lists in place, notifies the adapters and hides the evaluation
 * section when it is empty. The more-evaluations link passes the same student id on to
 * MyEvaluationActivity.
 */
package com.belvoro.xsteacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.adapter.StudentInforAdapter;
import com.belvoro.xsteacher.adapter.TeacherEveluateAdapter;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.entity.studentinfo.CourseOfStudyBean;
import com.belvoro.xsteacher.entity.studentinfo.EvaluateOfTeacherBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myview.CircleImageView;
import com.belvoro.xsteacher.myview.ListViewForScrollView;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 学生个人首页
 * <p>
 */
public class StudentInformationActivity extends BaseActivity {

    /**
     * Shown for the one load request and dismissed in both callbacks.
     */
    private LoadingDialog loadingDialog;   //dialog对象

    @Bind(R.id.studentinfor_sv)
    protected ScrollView studentinfor_sv;
    @Bind(R.id.studentinfor_lvw_teacher_evaluate)
    protected ListViewForScrollView lvwTeacherEveluate;  //老师评价列表
    @Bind(R.id.studentinfor_lvw_course)
    protected ListViewForScrollView lvwCourseList;  //课程列表

    //老师评价列表相关
    private List<EvaluateOfTeacherBean> listEvaluate = new ArrayList<>();  //列表
    /**
     * Built in initData over listEvaluate; loadData refills that same list and then notifies this
     * adapter.
     */
    private TeacherEveluateAdapter teacherEveluateAdapter;

    //课程信息列表相关
    private List<CourseOfStudyBean> courseOfStudyList = new ArrayList<>();  //课程列表
    private StudentInforAdapter courseOfStudyAdapter;

    @Bind(R.id.studentinfor_ll_evaluate)
    protected LinearLayout evaluateModual;  //老师评价模块
    @Bind(R.id.studentinfor_img_head)
    protected CircleImageView ivHead;
    @Bind(R.id.studentinfor_tv_studentname)
    protected TextView tvStudentName;
    @Bind(R.id.studentinfor_tv_class)
    protected TextView tvClass;

    /**
     * Filled from the studentId extra in initData and used both for the load request and for the
     * more-evaluations link; it is null if the extra is missing.
     */
    private String studentId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_student_information);
        ButterKnife.bind(this);
        // initView must come first because it creates the loading dialog that loadData shows.
        initView();
        initData();
    }

    private void initView() {
        getLeftBackIv();
        getTitleTv().setText(getString(R.string.student_information));
        loadingDialog = new LoadingDialog(this);
    }

    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initData() {
        if (getIntent() != null) {
            studentId = getIntent().getStringExtra("studentId");
        }
        courseOfStudyAdapter = new StudentInforAdapter(courseOfStudyList, this, R.layout.item_student_infor);
        teacherEveluateAdapter = new TeacherEveluateAdapter(listEvaluate, this, R.layout.item_my_evaluation);
        lvwTeacherEveluate.setAdapter(teacherEveluateAdapter);
        lvwCourseList.setAdapter(courseOfStudyAdapter);
        // Both lists sit inside the scroll view and are made non-focusable; together with the
        // scrollTo(0, 0) after loading, the page stays at its header.
        lvwTeacherEveluate.setFocusable(false);
        lvwCourseList.setFocusable(false);

        loadData(studentId);
    }


    @OnClick({R.id.studentinfor_tv_more_evaluate})  //更多评价
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.studentinfor_tv_more_evaluate:
                //查看更多评价
                Intent intent = new Intent(this, MyEvaluationActivity.class);
                // The evaluation screen receives this screen's name as whereFrom and, as userId,
                // the same student id this page loaded.
                intent.putExtra("whereFrom", "StudentInformationActivity");
                intent.putExtra("userId", studentId);
                startActivity(intent);
                break;
        }
    }

    /**
     * 根据学生id获取学生首页数据
     *
     * @param studentId 学生id
     */
    public void loadData(String studentId) {
        loadingDialog.show();
        OkHttpUtils
                .post()
                .url(HttpUrl.getStudentPersonalHomepage)
                .addParams("studentId", studentId)
                .build()
                .execute(new GenericsCallback<NetBean.StudentHomePageEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only closes the dialog: no message is shown, and the
                        // page keeps its empty lists and blank header.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(NetBean.StudentHomePageEntity response, int id) {
                        loadingDialog.dismiss();
                        try {
                            if (response != null) {
                                // Only code 0 fills the page; other codes show the server message,
                                // and a null reply shows the generic exception text.
                                if (response.getCode() == 0) {
                                    Glide.with(StudentInformationActivity.this).load(HttpUrl.IMG_URL + response.getData().getMap().getHead_img()).placeholder(R.mipmap.placeholder_head).error(R.mipmap.placeholder_head).into(ivHead);
                                    tvStudentName.setText(response.getData().getMap().getStudentName());
                                    // Grade name and class name are joined with no separator; for
                                    // example, 三年级 and 2班 show as 三年级2班.
                                    tvClass.setText(response.getData().getMap().getGradeName() + response.getData().getMap().getClassName());
                                    // The lists are cleared and refilled rather than replaced, so
                                    // they stay the objects handed to the adapters in initData,
                                    // and each load replaces the rows instead of adding to them.
                                    listEvaluate.clear();
                                    listEvaluate.addAll(response.getData().getListEvaluate());
                                    courseOfStudyList.clear();
                                    courseOfStudyList.addAll(response.getData().getCourseOfStudyList());
                                    if (listEvaluate.size() <= 0) {
                                        evaluateModual.setVisibility(View.GONE);
                                    } else {
                                        evaluateModual.setVisibility(View.VISIBLE);
                                    }
                                    courseOfStudyAdapter.notifyDataSetChanged();
                                    teacherEveluateAdapter.notifyDataSetChanged();
                                    studentinfor_sv.scrollTo(0, 0);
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
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view fields once the screen is destroyed.
        ButterKnife.unbind(this);
    }
}
