/*
 * Shows the details of one course: the teacher's photo, rank icons, rating, school, organisation,
 * teaching hours, place, type, content, date range and total lesson count. The course id and name
 * come from the launching Intent and are read first. The layout is then bound and the title set,
 * and one form POST fetches the details. A loading dialog covers the request. The response
 * callback fills every view on success, shows the server's message on a non-zero code, and shows a
 * generic error on a null response or any exception while filling the views.
 */
package com.belvoro.xsteacher.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hedgehog.ratingbar.RatingBar;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.entity.coursedetails.CourseArrangementBean;
import com.belvoro.xsteacher.entity.coursedetails.TeacherBaseInfoBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.myutils.DateUtils;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myview.CircleImageView;
import com.belvoro.xsteacher.myview.ListViewForScrollView;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class CourseDetailsActivity extends BaseActivity {

    @Bind(R.id.coursedetails_ll_teacher_level_view_group)
    protected LinearLayout llTeacherLevelViewGroup;
    @Bind(R.id.coursedetails_iv_head)
    protected CircleImageView ivHead;
    @Bind(R.id.coursedetails_tv_name)
    protected TextView tvUserName;
    @Bind(R.id.coursedetails_rbar_level)
    protected RatingBar rbLevelBar;
    @Bind(R.id.coursedetails_tv_course_name)
    protected TextView tvCourseName;
    @Bind(R.id.coursedetails_tv_graduate_institutions)
    protected TextView tvGraduateInstitutions;
    @Bind(R.id.coursedetails_tv_organization)
    protected TextView tvOrganization;
    @Bind(R.id.coursedetails_tv_how_long_teach)
    protected TextView tvHowLongTeaching;
    @Bind(R.id.coursedetials_iv_good)
    protected ImageView ivIsGoodCourse;
    @Bind(R.id.coursedetails_tv_when_teaching)
    protected TextView tvWhenTeaching;
    @Bind(R.id.coursedetails_tv_where_teaching)
    protected TextView tvWhereTeaching;
    @Bind(R.id.coursedetails_tv_course_type)
    protected TextView tvCourseType;
    @Bind(R.id.coursedetails_tv_course_details)
    protected TextView tvCourseDetails;
    @Bind(R.id.coursedetails_tv_all_course)
    protected TextView tvAllCourse;
    @Bind(R.id.lv_every_day_time)
    protected ListViewForScrollView lvEveryDayTime;

    // 数据
    private String courseId = "";
    /**
     * Shown as the page title. It is replaced by the Intent extra, which is null when the extra is
     * absent.
     */
    private String courseName = "";
    /**
     * Created in initView before the request starts, because queryCourseInfo calls show on it at
     * once.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content must be set before ButterKnife.bind, because binding looks the views up in
        // this layout.
        setBaseContentView(R.layout.activity_coursedetails);
        ButterKnife.bind(this);

        // initData must run before initView: initView uses courseName for the title and courseId
        // for the request, and with the order swapped both would still be empty strings.
        initData();
        initView();
    }

    private void initView() {
        loadingDialog = new LoadingDialog(this);

        // Called only for its effect in the base activity; its return value is not used here.
        getLeftBackIv();
        getTitleTv().setText(courseName);

        queryCourseInfo(courseId);
    }

    private void initData() {
        // getStringExtra returns null for a missing key, so either field can become null even
        // though it starts as "".
        if (getIntent() != null) {
            courseId = getIntent().getStringExtra("courseId");
            courseName = getIntent().getStringExtra("courseName");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the page as resumed to the analytics agent. It is paired with the onPause call
        // below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 根据课程id查询课程详情信息
     */
    public void queryCourseInfo(final String id) {
        // Every path through both callbacks dismisses this dialog first, so it never stays on
        // screen after a reply or a failure.
        loadingDialog.show();
        // Sends id, an empty userId and type "1" as form parameters. The reply is parsed into
        // CourseDetailsEntity before onResponse runs.
        OkHttpUtils.post()
                .url(HttpUrl.getCourseListDetailsById)
                .addParams("id", id)
                .addParams("userId", "")
                .addParams("type", "1")
                .build()
                .execute(new GenericsCallback<NetBean.CourseDetailsEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        LogUtil.e("NetException", e.toString());
                        showMessage(getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.CourseDetailsEntity response, int id) {
                        loadingDialog.dismiss();
                        try {
                            if (response != null) {
                                // A code of 0 is the only success case. Any other code shows the
                                // server's own message and leaves the views unchanged.
                                if (response.getCode() == 0) {
                                    // If getData() or either part is null, the next calls throw.
                                    // The catch below turns that into the exception message.
                                    TeacherBaseInfoBean infoBean = response.getData().getMap();
                                    CourseArrangementBean courseBean = response.getData().getCourseContent();

                                    Glide.with(CourseDetailsActivity.this)
                                            .load(HttpUrl.IMG_URL + infoBean.getHead_img())
                                            .placeholder(R.mipmap.placeholder_head)
                                            .error(R.mipmap.placeholder_head)
                                            .into(ivHead);
                                    // Clears the icons of any earlier call so that a repeated
                                    // query does not stack rank icons.
                                    llTeacherLevelViewGroup.removeAllViews();
                                    // Comma-separated rank values; each one is appended to
                                    // RANK_IMG_URL to load one icon. For example, "a,b" yields two
                                    // 25x25 icons. An empty string still gives one entry.
                                    String[] teacherLevel = infoBean.getTeacherLevel().split(",");
                                    for (int j = 0; j < teacherLevel.length; j++) {
                                        ImageView imageView = new ImageView(CourseDetailsActivity.this);
                                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(25, 25);
                                        imageView.setLayoutParams(params);
                                        // Takes effect even though it runs after setLayoutParams,
                                        // because the view holds this same params object.
                                        params.setMargins(5, 0, 5, 0);
                                        Glide.with(CourseDetailsActivity.this)
                                                .load(HttpUrl.RANK_IMG_URL + teacherLevel[j])
                                                .into(imageView);
                                        llTeacherLevelViewGroup.addView(imageView);
                                    }
                                    tvUserName.setText(infoBean.getTeacherName());
                                    rbLevelBar.setStar(infoBean.getEvaluate());
                                    // Joins the two name parts with no separator between them.
                                    tvCourseName.setText(infoBean.getYiName() + infoBean.getSanName());
                                    tvGraduateInstitutions.setText(infoBean.getTeacher_school());
                                    tvOrganization.setText(infoBean.getOrg_name());
                                    tvHowLongTeaching.setText(infoBean.getWhenLong() + "小时");
                                    // 课程是否为精品
                                    if (infoBean.isIs_excellent()) {
                                        ivIsGoodCourse.setVisibility(View.VISIBLE);
                                    } else {
                                        ivIsGoodCourse.setVisibility(View.GONE);
                                    }
                                    tvWhereTeaching.setText(courseBean.getGiveLessonsAddress());
                                    tvCourseType.setText(courseBean.getSelectCoursesType());
                                    tvCourseDetails.setText(courseBean.getCourse_content());

                                    // 开始上课时间 和结束上课时间
                                    if (courseBean.getStartTime() > 0 && courseBean.getEndTime() > 0) {
                                        String courseStartDate = DateUtils.timeStampToDate(courseBean.getStartTime(), "yyyy-MM-dd");
                                        String courseEndDate = DateUtils.timeStampToDate(courseBean.getEndTime(), "yyyy-MM-dd");
                                        // Formats the dates as yyyy-MM-dd joined by 至, for example
                                        // 2020-01-01至2020-02-01.
                                        tvWhenTeaching.setText(courseStartDate + "至" + courseEndDate);
                                        tvWhenTeaching.setVisibility(View.VISIBLE);
                                    } else {
                                        tvWhenTeaching.setText("");
                                        tvWhenTeaching.setVisibility(View.GONE);
                                    }

                                    // The per-day list is hidden on every successful load,
                                    // whatever the data.
                                    lvEveryDayTime.setVisibility(View.GONE);
                                    // Shows the total lesson count inside 共计…次课. For example, a
                                    // total of 12 reads 共计12次课.
                                    tvAllCourse.setText("共计" + courseBean.getTotal() + "次课");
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
