/*
 * Shows the teacher's personal-center page and routes its entries to other activities, opening
 * most of them only for a verified teacher. onCreateView inflates and binds the layout, reads the
 * cached verification state from shared preferences, paints a first version of the verification
 * label and requests the homepage data; onResume requests it again. Each response fills in the
 * avatar, badge, level icons, name line and label. It stores the new state in isAuthentication,
 * shareUrl and the preferences, and reports the state to the host activity. onClick reads
 * isAuthentication and shareUrl, so a tap acts on the last response or, before any response
 * arrives, on the cached value.
 */
package com.belvoro.xsteacher.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.activity.ApplyExcellentTeacherActivity;
import com.belvoro.xsteacher.activity.CompleteMaterialActivity;
import com.belvoro.xsteacher.activity.CourseAttendanceActivity;
import com.belvoro.xsteacher.activity.CourseContentActivity;
import com.belvoro.xsteacher.activity.CustomerServiceCenterActivity;
import com.belvoro.xsteacher.activity.GiveFeedBackActivity;
import com.belvoro.xsteacher.activity.GradeRuleActivity;
import com.belvoro.xsteacher.activity.LearningMaterialsListActivity;
import com.belvoro.xsteacher.activity.MyAccountActivity;
import com.belvoro.xsteacher.activity.MyCourseActivity;
import com.belvoro.xsteacher.activity.MyCourseTableActivity;
import com.belvoro.xsteacher.activity.MyEvaluationActivity;
import com.belvoro.xsteacher.activity.MyStudentListActivity;
import com.belvoro.xsteacher.activity.OneToOneCourseActivity;
import com.belvoro.xsteacher.activity.PublishedCoursesActivity;
import com.belvoro.xsteacher.activity.SelectTimeActivity;
import com.belvoro.xsteacher.activity.SettingActivity;
import com.belvoro.xsteacher.activity.VerifiedActivity;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.entity.personalcenter.TeacherHomepageInfoBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.mycallback.OnRealNameAuthenticationListener;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myview.CircleImageView;
import com.belvoro.xsteacher.myview.ShowShareDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * The host activity is expected to implement OnRealNameAuthenticationListener. Each response casts
 * getActivity() to it, and if that cast fails the rest of that update is skipped.
 */
public class MeFragmnet extends Fragment {
    /**
     * The bound fields are package-private so the binder in this package can assign them. They are
     * null before binding and after onDestroyView.
     */
    @Bind(R.id.view_title_tv_title)
    TextView viewTitleTvTitle;
    @Bind(R.id.view_title_iv_set)
    ImageView viewTitleIvSet;
    @Bind(R.id.view_title_view_line)
    View viewTitleViewLine;
    @Bind(R.id.me_iv_head)
    CircleImageView meIvHead;
    @Bind(R.id.me_tv_name)
    TextView meTvName;
    @Bind(R.id.me_ll_grade)
    LinearLayout meLlGrade;
    @Bind(R.id.me_tv_verified)
    TextView meTvVerified;
    @Bind(R.id.me_ll_my_course)
    LinearLayout meLlMyCourse;
    @Bind(R.id.me_ll_published_course)
    LinearLayout meLlPublishedCourse;
    @Bind(R.id.me_ll_oneToOne_course)
    LinearLayout meLlOneToOneCourse;
    @Bind(R.id.me_ll_my_curriculum)
    LinearLayout meLlMyCurriculum;
    @Bind(R.id.me_ll_class_notes)
    LinearLayout meLlClassNotes;
    @Bind(R.id.me_ll_course_content)
    LinearLayout meLlCourseContent;
    @Bind(R.id.me_ll_my_account)
    LinearLayout meLlMyAccount;
    @Bind(R.id.me_ll_my_evaluation)
    LinearLayout meLlMyEvaluation;
    @Bind(R.id.me_ll_excellent_teacher_apply)
    LinearLayout meLlExcellentTeacherApply;
    @Bind(R.id.me_ll_customer_service)
    LinearLayout meLlCustomerService;
    @Bind(R.id.me_ll_online_feedback)
    LinearLayout meLlOnlineFeedback;
    @Bind(R.id.me_ll_my_student)
    LinearLayout meLlMyStudent;
    @Bind(R.id.fragmentme_iv_prominent_teacher)
    ImageView ivProminentTeacher;
    /**
     * Root of the inflated layout, kept so initData can bind against it before onCreateView
     * returns.
     */
    private View view;
    /**
     * Verification state code, 0 to 3 (meanings are listed at the verified case in onClick), and
     * only 1 opens the gated entries. It starts at 0, takes the cached preference value in
     * initData and the server value on each response.
     */
    private int isAuthentication = 0;
    /**
     * Share link from the last response. It stays empty until a response arrives, and the share
     * entry refuses to open while it is empty or null.
     */
    private String shareUrl="";
    @Bind(R.id.me_ll_rest_time)
    LinearLayout meLlRestTime;
    @Bind(R.id.me_ll_share)
    LinearLayout meLlShare;

    /**
     * Views must be bound before initView touches them, which is why initData binds first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment manager attaches the returned view to the container, so no parent is given
        // here.
        view = inflater.inflate(R.layout.fragment_me, null);
        initData();
        initView();
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Binds the views and loads the cached state. onResponse saves the state under the key
     * isExcellent, so a recreated page starts from the last known state, or 0 if none was saved.
     */
    private void initData() {
        ButterKnife.bind(this, view);
        isAuthentication= PublicStaticData.sharedPreferences.getInt("isExcellent",0);
    }

    /**
     * Paints the label from the cached state before any network data arrives. State 1 hides the
     * label and the other states show it; for 2 and 3 the text ends in a separator that the
     * response later completes. A value outside 0 to 3 leaves the label as the layout defines it.
     */
    private void initView() {
        if (isAuthentication == 0){
            meTvVerified.setVisibility(View.VISIBLE);
            meTvVerified.setText("实名认证");
        }else if (isAuthentication == 1){
            meTvVerified.setVisibility(View.GONE);
            meTvVerified.setText("实名认证");
        }else if (isAuthentication == 2){
            meTvVerified.setVisibility(View.VISIBLE);
            meTvVerified.setText("实名认证 - ");
        }else if (isAuthentication == 3){
            meTvVerified.setVisibility(View.VISIBLE);
            meTvVerified.setText("实名认证 - ");
        }
        // Turns on the title bar parts this page uses: the title, the settings icon and the
        // divider line.
        viewTitleTvTitle.setVisibility(View.VISIBLE);
        viewTitleTvTitle.setText("教师主页");
        viewTitleIvSet.setVisibility(View.VISIBLE);
        viewTitleViewLine.setVisibility(View.VISIBLE);
        // An empty string is sent if no userId was stored. Since onResume also requests, a newly
        // created view sends two requests.
        teacherHomePage(PublicStaticData.sharedPreferences.getString("userId",""));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so a response that arrives later finds null views;
        // this is why onResponse checks each one.
        ButterKnife.unbind(this);
    }

    /**
     * One handler serves every bound click and tells them apart by id. Profile, grade,
     * verification, customer service, feedback, settings and share work in any state. The other
     * entries open only when isAuthentication is 1, show the realnameauthentication toast for 0, 2
     * or 3, and do nothing for any other value.
     */
    @OnClick({R.id.me_iv_head, R.id.me_ll_grade, R.id.me_tv_verified, R.id.me_ll_my_course, R.id.me_ll_published_course,
            R.id.me_ll_oneToOne_course, R.id.me_ll_rest_time, R.id.me_ll_my_curriculum, R.id.me_ll_my_student,
            R.id.me_ll_class_notes,R.id.me_ll_course_content,R.id.me_ll_student_qiandao, R.id.me_ll_my_account, R.id.me_ll_my_evaluation,
            R.id.me_ll_excellent_teacher_apply, R.id.me_ll_customer_service, R.id.me_ll_online_feedback,
            R.id.view_title_iv_set,R.id.me_ll_share})
    public void onClick(View view) {
        // One Intent is created per click and gets its target class in the matching case; cases
        // that only show a toast leave it unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.me_iv_head://个人资料
                intent.setClass(getActivity(), CompleteMaterialActivity.class);
                startActivity(intent);
                break;
            case R.id.me_ll_grade://等级
                intent.setClass(getActivity(), GradeRuleActivity.class);
                startActivity(intent);
                break;
            case R.id.me_tv_verified://0未认证,1已认证,2已驳回,3审核中
                intent.setClass(getActivity(), VerifiedActivity.class);
                // Passes the current code so the verification screen can start in the matching
                // step. It holds the cached value until a response arrives.
                intent.putExtra("verifiedState",isAuthentication);
                startActivity(intent);
                break;
            case R.id.me_ll_my_course://我的课程
                // With a cached 3 this case shows the toast, and once a response brings isRealSign
                // 1, the same tap opens MyCourseActivity.
                if (isAuthentication==1){
                    intent.setClass(getActivity(), MyCourseActivity.class);
                    startActivity(intent);
                }else if (isAuthentication == 0 || isAuthentication == 2 || isAuthentication == 3){
                    Toast.makeText(getActivity(),getActivity().getString(R.string.realnameauthentication),Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.me_ll_published_course://已发布课程
                if (isAuthentication==1){
                    intent.setClass(getActivity(), PublishedCoursesActivity.class);
                    startActivity(intent);
                }else if (isAuthentication==0 || isAuthentication == 2 || isAuthentication == 3){
                    Toast.makeText(getActivity(),getActivity().getString(R.string.realnameauthentication),Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.me_ll_oneToOne_course://一对一预约的课程
                if (isAuthentication==1){
                    intent.setClass(getActivity(), OneToOneCourseActivity.class);
                    startActivity(intent);
                }else if (isAuthentication==0 || isAuthentication == 2 || isAuthentication == 3){
                    Toast.makeText(getActivity(),getActivity().getString(R.string.realnameauthentication),Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.me_ll_rest_time:
                if (isAuthentication==1){
                    intent.setClass(getActivity(), SelectTimeActivity.class);
                    // flag 1 is handed to SelectTimeActivity; its meaning is decided by that
                    // activity.
                    intent.putExtra("flag",1);
                    startActivity(intent);
                }else if (isAuthentication==0 || isAuthentication == 2 || isAuthentication == 3){
                    Toast.makeText(getActivity(),getActivity().getString(R.string.realnameauthentication),Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.me_ll_my_curriculum://我的课表
                if (isAuthentication==1){
                    intent.setClass(getActivity(), MyCourseTableActivity.class);
                    startActivity(intent);
                }else if (isAuthentication==0 || isAuthentication == 2 || isAuthentication == 3){
                    Toast.makeText(getActivity(),getActivity().getString(R.string.realnameauthentication),Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.me_ll_my_student:
                if (isAuthentication == 1){
                    intent.setClass(getActivity(), MyStudentListActivity.class);
                    startActivity(intent);
                }else if (isAuthentication==0 || isAuthentication == 2 || isAuthentication == 3){
                    Toast.makeText(getActivity(),getActivity().getString(R.string.realnameauthentication),Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.me_ll_class_notes://课堂资料
                if (isAuthentication==1){
                    intent.setClass(getActivity(), LearningMaterialsListActivity.class);
                    startActivity(intent);
                }else if (isAuthentication==0 || isAuthentication == 2 || isAuthentication == 3){
                    Toast.makeText(getActivity(),getActivity().getString(R.string.realnameauthentication),Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.me_ll_course_content://课程介绍
                if (isAuthentication==1){
                    intent.setClass(getActivity(), CourseContentActivity.class);
                    startActivity(intent);
                }else if (isAuthentication==0 || isAuthentication == 2 || isAuthentication == 3){
                    Toast.makeText(getActivity(),getActivity().getString(R.string.realnameauthentication),Toast.LENGTH_SHORT).show();
                }
                break;
            // This row has no field in the fragment; it is bound for clicks only.
            case R.id.me_ll_student_qiandao://课程签到
                if (isAuthentication==1){
                    intent.setClass(getActivity(), CourseAttendanceActivity.class);
                    startActivity(intent);
                }else if (isAuthentication==0 || isAuthentication == 2 || isAuthentication == 3){
                    Toast.makeText(getActivity(),getActivity().getString(R.string.realnameauthentication),Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.me_ll_my_account://我的账户
                if (isAuthentication==1){
                    intent.setClass(getActivity(), MyAccountActivity.class);
                    startActivity(intent);
                }else if (isAuthentication==0 || isAuthentication == 2 || isAuthentication == 3){
                    Toast.makeText(getActivity(),getActivity().getString(R.string.realnameauthentication),Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.me_ll_my_evaluation://我的评价
                if (isAuthentication==1){
                    intent.setClass(getActivity(), MyEvaluationActivity.class);
                    startActivity(intent);
                }else if (isAuthentication==0 || isAuthentication == 2 || isAuthentication == 3){
                    Toast.makeText(getActivity(),getActivity().getString(R.string.realnameauthentication),Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.me_ll_excellent_teacher_apply://优秀教师申请
                if (isAuthentication==1){
                    intent.setClass(getActivity(), ApplyExcellentTeacherActivity.class);
                    startActivity(intent);
                }else if (isAuthentication==0 || isAuthentication == 2 || isAuthentication == 3){
                    Toast.makeText(getActivity(),getActivity().getString(R.string.realnameauthentication),Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.me_ll_customer_service://客服中心
                intent.setClass(getActivity(), CustomerServiceCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.me_ll_online_feedback://在线反馈
                intent.setClass(getActivity(), GiveFeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.me_ll_share://分享
                // TextUtils.isEmpty treats null as empty, so a response without a share link also
                // leads to the toast.
                if (!TextUtils.isEmpty(shareUrl)){
                    String shareTitle = "寻师教师端";
                    String desc = "寻师APP教师端是建立辅导教师与学生之间的联系平台";
                    // No reference to the dialog is kept here, and the icon argument is the
                    // literal string iconUrl.
                    new ShowShareDialog(getActivity(), getActivity(),"iconUrl", shareTitle, desc,shareUrl);
                }else {
                    Toast.makeText(getActivity(),"分享失败，请重新获取分享信息",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.view_title_iv_set://设置界面
                intent.setClass(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the data on every return to the page, so state changed in other screens shows
        // up when the user comes back.
        teacherHomePage(PublicStaticData.sharedPreferences.getString("userId",""));
    }


    /**
     * Posts userId to the homepage endpoint and parses the JSON reply into TeacherHomePageEntity.
     * The callbacks can run after the fragment was detached or its views were unbound, so
     * onResponse checks both.
     */
    public void teacherHomePage(String userId) {
        OkHttpUtils.post()
                .url(HttpUrl.teacherHomepage)
                .addParams("userId", userId)
                .build()
                .execute(new GenericsCallback<NetBean.TeacherHomePageEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.e("NetException", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.TeacherHomePageEntity response, int id) {
                        // A detached fragment has no activity, and both Glide and the listener
                        // cast need one.
                        if (getActivity() == null) return;
                        // Any exception below is caught and logged, for example a null data or
                        // teacher object or a host activity that is not an
                        // OnRealNameAuthenticationListener. The steps after the failing one are
                        // skipped, including saving shareUrl and the preferences.
                        try {
                            if (response != null) {
                                TeacherHomepageInfoBean bean = response.getData().getTeacher();
                                if (meIvHead != null) {
                                    // IMG_URL is prepended to the image path from the response;
                                    // the placeholder shows while loading and on error.
                                    Glide.with(getActivity()).load(HttpUrl.IMG_URL + bean.getImg())
                                            .placeholder(R.mipmap.placeholder_head).error(R.mipmap.placeholder_head).into(meIvHead);
                                }
                                if (ivProminentTeacher != null) {//优秀老师标识
                                    ivProminentTeacher.setVisibility(bean.isExcellent() ? View.VISIBLE : View.GONE);
                                }
                                // A comma-separated list of icon names, each added to
                                // RANK_IMG_URL: "a,b" gives two icons. A null or empty string
                                // gives none.
                                String[] teacherLevel = TextUtils.isEmpty(bean.getTeacherLevel()) ? new String[0] : bean.getTeacherLevel().split(",");
                                // A level string a,b rebuilds the row with two icons. An empty one
                                // sets the row to INVISIBLE, which keeps its space in the layout.
                                if (meLlGrade != null && teacherLevel.length > 0) {
                                    meLlGrade.setVisibility(View.VISIBLE);
                                    // The old icons are removed first so repeated refreshes from
                                    // onResume do not stack icons.
                                    meLlGrade.removeAllViews();
                                    for (int i = 0; i < teacherLevel.length; i++) {
                                        ImageView levelImg = (ImageView) View.inflate(getActivity(), R.layout.homepage_teacher_rank, null);
                                        // LayoutParams takes raw pixel sizes, so 26 by 26 looks
                                        // smaller on denser screens.
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(26, 26);
                                        levelImg.setLayoutParams(layoutParams);
                                        Glide.with(getActivity()).load(HttpUrl.RANK_IMG_URL + teacherLevel[i]).into(levelImg);
                                        meLlGrade.addView(levelImg);
                                    }
                                } else if (meLlGrade != null && teacherLevel.length == 0) {
                                    meLlGrade.setVisibility(View.INVISIBLE);
                                }
                                // Takes the state from the response and hands it to the host
                                // activity. From here on the label reflects this server value, not
                                // the cached one.
                                isAuthentication = response.getData().getTeacher().getIsRealSign();
                                ((OnRealNameAuthenticationListener)getActivity()).onAuthenticationListener(isAuthentication);
                                if (meTvVerified == null) {
                                    // The view is destroyed; the shareUrl and preferences below are
                                    // still updated.
                                } else if (isAuthentication == 0){
                                    meTvVerified.setVisibility(View.VISIBLE);
                                    meTvVerified.setText("实名认证 - 未认证 >");
                                }else if (isAuthentication == 1){
                                    meTvVerified.setVisibility(View.GONE);
                                    meTvVerified.setText("实名认证 - 已认证 >");
                                }else if (isAuthentication == 2){
                                    meTvVerified.setVisibility(View.VISIBLE);
                                    meTvVerified.setText("实名认证 - 已驳回 >");
                                }else if (isAuthentication == 3){
                                    meTvVerified.setVisibility(View.VISIBLE);
                                    meTvVerified.setText("实名认证 - 审核中 >");
                                }
                                // For state 1, name A, teachAge 5 and school type X give the line
                                // A 5 X. Other states show the name alone, and an empty name gives
                                // an empty line in both cases.
                                if (meTvName != null) {
                                    if (isAuthentication == 1) {
                                        meTvName.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName() + " " + bean.getTeachAge() + " " + bean.getTeacherSchoolType());
                                    } else {
                                        meTvName.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
                                    }
                                }
                                // This runs only after the views above were handled, so an
                                // exception earlier keeps the previous shareUrl.
                                shareUrl = response.getData().getTeacher().getShareUrl();
                                // Saves the state under isExcellent for initData next time, along
                                // with the withdrawal-password flag. An is_password other than 0
                                // or 1 leaves the stored flag as it was.
                                SharedPreferences.Editor edit = PublicStaticData.sharedPreferences.edit();
                                edit.putInt("isExcellent",isAuthentication);
                                if (bean.getIs_password()==1){
                                    edit.putBoolean("isSetWithdrawPwd",true);
                                }else if (bean.getIs_password()==0){
                                    edit.putBoolean("isSetWithdrawPwd",false);
                                }
                                // commit writes synchronously before returning, unlike apply.
                                edit.commit();
                            }
                        } catch (Exception e) {
                            LogUtil.e("NetException", e.toString());
                        }
                    }
                });
    }
}
