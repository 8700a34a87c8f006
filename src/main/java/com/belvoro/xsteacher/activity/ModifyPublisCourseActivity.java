/*
 * Edits an existing public course. On creation it reads courseId from the intent, loads that
 * course with queryCourseInfo, fills the form, and keeps the type, school, province and city ids
 * and the start and end dates the server returned. The user can replace the classification and
 * campus through picker activities, whose replies come back in onActivityResult and overwrite
 * those ids; the course dates and hours can't be changed. Tapping commit checks the form in order,
 * stops at the first problem with a message, and otherwise sends the edit with modifyCourse, which
 * on success returns result code 462 and finishes. submitFlag keeps a second commit from going out
 * while one request is still running.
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
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.entity.campus.CampusBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.myutils.DateUtils;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 修改公开课
 *
 */
public class ModifyPublisCourseActivity extends BaseActivity {


    /** 课程分类 */
    @Bind(R.id.add_course_tv_course_classification)
    protected TextView tvCourseClassification;
    /** 课程时间*/
    @Bind(R.id.add_course_tv_course_hour)
    protected TextView tvCourseHour;
    /** 课程名称 */
    @Bind(R.id.add_course_public_et_name)
    protected EditText addCoursePublicEtName;
    /** 班级容量 */
    @Bind(R.id.add_course_public_et_capacity)
    protected EditText addCoursePublicEtCapacity;
    /** 课时 */
    @Bind(R.id.add_course_public_et_time)
    protected EditText addCoursePublicEtTime;
    /** 课程费用 */
    @Bind(R.id.add_course_public_et_price)
    protected EditText addCoursePublicEtPrice;
    /** 授课地点 */
    @Bind(R.id.add_course_public_et_address)
    protected EditText addCoursePublicEtAddress;
    /** 课程介绍 */
    @Bind(R.id.add_course_public_et_content)
    protected EditText addCoursePublicEtContent;
    /** 校区 */
    @Bind(R.id.add_course_tv_course_school)
    protected TextView addCourseTvCourseSchool;

    /**
     * Held as strings because modifyCourse sends them as form params. They are first set from the
     * loaded course, then overwritten by picker replies.
     */
    private String courseTypeId;
    /**
     * courseId is empty when the launching intent lacks the "courseId" extra.
     */
    private String provinceId,cityId,schoolId,courseId;
    //开课时间
    private String startTimeOfClass = "";
    //结课时间
    private String endTimeOfClass = "";
    private LoadingDialog loadingDialog;
    /**
     * Cleared when a submit starts and set back in both modifyCourse callbacks. A failed
     * validation returns before it is cleared, so it only guards a request in flight.
     */
    private boolean submitFlag = true;

    /**
     * Last campus chosen in the picker, and null until one is chosen. The loaded course fills
     * schoolId, provinceId and cityId directly without it.
     */
    private CampusBean campusBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_add_course_of_publish_course);
        // Binding has to follow setBaseContentView, since the binder needs every view to exist.
        // initView then uses the bound fields, so this order is fixed.
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initView() {
        loadingDialog = new LoadingDialog(this);

        getLeftBackIv();
        getTitleTv().setText(getString(R.string.modify_course));
        if (getIntent() != null){
            // Falls back to "" so the query and edit requests never send a null id.
            courseId = getIntent().getStringExtra("courseId") != null ? getIntent().getStringExtra("courseId"):"";
        }

        // Not focusable, so the hours can't be typed. A tap still reaches onClick, which only
        // shows a refusal.
        addCoursePublicEtTime.setFocusable(false);
    }

    private void initData() {

        // The request is asynchronous. Until it answers, the form is empty and the ids are still
        // null.
        queryCourseInfo(courseId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the pause report in onPause so the analytics library can track this page.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @OnClick({R.id.add_course_ll_course_classification, R.id.add_course_ll_course_hour, R.id.add_course_public_tv_commit, R.id.add_course_public_ll_time
            , R.id.add_course_public_et_time, R.id.add_course_ll_course_school})
    public void onClick(View view) {
        // Every id bound with a listener by the binder arrives here. Ids not listed fall to the
        // default case and do nothing.
        switch (view.getId()) {
            //选择课程分类
            case R.id.add_course_ll_course_classification:
                Intent intent = new Intent(this, CourseClassificationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("viewTitle",getString(R.string.selected_course_classification));
                bundle.putInt("singleMulti", PublicStaticData.SINGLE_SELECTION);
                intent.putExtras(bundle);
                // Request code 101 is the one onActivityResult checks for the classification
                // reply. The picker is opened for a single choice.
                startActivityForResult(intent, 101);
                break;
            //不可修改课程时间
            case R.id.add_course_ll_course_hour:
                showMessage("不可修改课程时间");
                break;
            // The time row and the hours field share one branch, so tapping either gives the same
            // refusal.
            case R.id.add_course_public_ll_time:
            case R.id.add_course_public_et_time:
                //不可修改课时时间
               showMessage("不可修改课间");
                break;
            //选择校区
            case R.id.add_course_ll_course_school:

                Intent schoolIntent = new Intent(this,SelectCampusActivity.class);
                // Uses request code 341. onActivityResult accepts the reply only with result code
                // 342, not RESULT_OK.
                startActivityForResult(schoolIntent,341);

                break;
            //提交
            case R.id.add_course_public_tv_commit:

                // All fields are read before any check. The checks then run in form order, and the
                // first that fails shows its message and returns without sending.
                String courseNameStr = addCoursePublicEtName.getText().toString();
                String numOfClassStr = addCoursePublicEtCapacity.getText().toString();
                String courseTypeStr = tvCourseClassification.getText().toString();
                String courseTimeStr = tvCourseHour.getText().toString();
                String numOfCourseStr = addCoursePublicEtTime.getText().toString();
                String priceOfCourseStr = addCoursePublicEtPrice.getText().toString();
                String campusStr = addCourseTvCourseSchool.getText().toString();
                String classPlaceStr = addCoursePublicEtAddress.getText().toString();
                String introduceOfCourseStr = addCoursePublicEtContent.getText().toString();

                if (courseNameStr == null || TextUtils.isEmpty(courseNameStr.trim())) {
                    showMessage("请填写课程名称");
                    return;
                }
                if (numOfClassStr == null || TextUtils.isEmpty(numOfClassStr.trim())) {
                    showMessage("请填写班级容量");
                    return;
                }
                // This runs only after the emptiness check above, since parseInt would throw on an
                // empty string. Zero and negative capacities, and text that is no whole number, are
                // rejected.
                try {
                    if (Integer.parseInt(numOfClassStr.trim()) <= 0){
                        showMessage("无效的班级容量值");
                        return;
                    }
                } catch (NumberFormatException e) {
                    showMessage("无效的班级容量值");
                    return;
                }
                if (courseTypeStr == null || TextUtils.isEmpty(courseTypeStr.trim())) {
                    showMessage("请选择课程分类");
                    return;
                }
                // This text is only displayed. The request sends startTimeOfClass and
                // endTimeOfClass instead. A course loaded without both dates leaves this empty,
                // and because dates can't be picked here, submitting stops at this check.
                if (courseTimeStr == null || TextUtils.isEmpty(courseTimeStr.trim())) {
                    showMessage("请选择课程时间");
                    return;
                }
                // Hours are only checked for presence. They are not part of the edit request.
                if (numOfCourseStr == null || TextUtils.isEmpty(numOfCourseStr.trim())) {
                    showMessage("请填写课时");
                    return;
                }
                if (priceOfCourseStr == null || TextUtils.isEmpty(priceOfCourseStr.trim())) {
                    showMessage("请填写课程费用");
                    return;
                }

                // A price of 0 passes; negative prices and text that is no number are rejected.
                try {
                    if (Double.parseDouble(priceOfCourseStr) < 0){
                        showMessage("请填写有效的课程费用");
                        return;
                    }
                } catch (NumberFormatException e) {
                    showMessage("请填写有效的课程费用");
                    return;
                }

                // Only the campus name is shown here. The request uses schoolId, provinceId and
                // cityId, set from the loaded course or the picker.
                if (campusStr == null || TextUtils.isEmpty(campusStr.trim())) {
                    showMessage("请填写校区");
                    return;
                }
                if (classPlaceStr == null || TextUtils.isEmpty(classPlaceStr)) {
                    showMessage("晴填写授课地点");
                    return;
                }
                if (introduceOfCourseStr == null || TextUtils.isEmpty(introduceOfCourseStr.trim())) {
                    showMessage("晴填写课程介绍");
                    return;
                }

                // Example: two quick taps on commit. The first clears the flag and sends; the
                // second finds it false and does nothing until a callback sets it again.
                if (submitFlag){
                    submitFlag = false;

                    // Capacity and price are sent as the typed strings, not as the parsed numbers.
                    modifyCourse(courseId,courseNameStr, numOfClassStr, courseTypeId, startTimeOfClass, endTimeOfClass, priceOfCourseStr, schoolId, provinceId, cityId, classPlaceStr, introduceOfCourseStr);
                }

                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a classification reply, the "course" text is shown and "coursethreeId" is stored as a
        // string. An absent int extra reads as 0, giving "0".
        if (requestCode == 101 && resultCode == RESULT_OK){

            tvCourseClassification.setText(data.getExtras().getString("course"));
            courseTypeId = data.getExtras().getInt("coursethreeId") + "";


        }

        //选择校区
        if(requestCode == 341 && resultCode == 342){
            // A campus reply replaces all four location ids and the shown name at once.
            campusBean = (CampusBean) data.getSerializableExtra("campusData");
            addCourseTvCourseSchool.setText(campusBean.getName());
            provinceId = campusBean.getDictionaryMiAreaProvinceid();
            cityId = campusBean.getDictionaryMiAreaCityid();
            schoolId = campusBean.getId();

        }
    }

    /**
     * 获取课程信息
     */
    private void queryCourseInfo(String courseId) {

        // Dismissed in both callbacks, so the dialog closes whether the load fails or succeeds.
        loadingDialog.show();

        // The id goes under the param name "coureseId", and the token comes from shared
        // preferences, or "" if none is stored.
        OkHttpUtils
                .post()
                .url(HttpUrl.selectCourse)//请求的url
                .addParams("coureseId", courseId)
                .addParams("tokenId", PublicStaticData.sharedPreferences.getString("tokenId", ""))
                .build()
                .execute(new GenericsCallback<NetBean.CourseEntity>(new JsonGenericsSerializator()) {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        LogUtil.e("NetException", e.toString());
                        showMessage(getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.CourseEntity response, int id) {
                        loadingDialog.dismiss();

                        // Any exception while reading the nested response is caught and shown as a
                        // generic message. Fields set before the failure keep their values.
                        try {
                            if (response != null) {
                                if (response.getCode() == 0) {

                                    // The ids are turned into strings by concatenation so they can
                                    // be passed straight to modifyCourse as form params.
                                    courseTypeId = "" + response.getData().getCourses().getCoursesTypeId();
                                    schoolId = "" + response.getData().getCourses().getDictionarySchoolAreaId();
                                    provinceId = "" + response.getData().getCourses().getDictionaryMiAreaProvinceid();
                                    cityId = "" + response.getData().getCourses().getDictionaryMiAreaCityid();

                                    addCoursePublicEtName.setText(response.getData().getCourses().getCourseName());
                                    addCoursePublicEtCapacity.setText(""+response.getData().getCourses().getCapacity());
                                    tvCourseClassification.setText(response.getData().getCoursesType());

                                    long st = response.getData().getCourses().getStartTime();
                                    long en = response.getData().getCourses().getEndTime();

                                    // Only when both timestamps are non-zero are they formatted as
                                    // yyyy-MM-dd and shown joined by "~". Otherwise the display is
                                    // cleared and startTimeOfClass and endTimeOfClass keep their
                                    // initial "".
                                    if (st != 0 && en !=0){
                                        String startTime = DateUtils.timeStampToDate
                                                (response.getData().getCourses().getStartTime(), "yyyy-MM-dd");
                                        String endTime = DateUtils.timeStampToDate
                                                (response.getData().getCourses().getEndTime(), "yyyy-MM-dd");
                                        startTimeOfClass = startTime;
                                        endTimeOfClass = endTime;
                                        tvCourseHour.setText(startTime + "~" + endTime);
                                    }else {
                                        tvCourseHour.setText("");
                                    }
                                    // Hours are read from the data object itself, not from its
                                    // courses entry like the other fields.
                                    addCoursePublicEtTime.setText(response.getData().getHour() + "");
                                    addCoursePublicEtPrice.setText(""+response.getData().getCourses().getPrice());
                                    // The campus name comes from the data object. The ids behind
                                    // it were already taken from courses above.
                                    addCourseTvCourseSchool.setText(response.getData().getSchoolName());
                                    addCoursePublicEtAddress.setText(response.getData().getCourses().getAddress());
                                    addCoursePublicEtContent.setText(response.getData().getCourses().getCourseContent());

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


    /**
     * 修改课程
     */
    private void modifyCourse(String courseId,final String courseName, String capacity, final String coursesTypeId,
                              String startTime, String endTime, String price, String dictionarySchoolAreaId,
                              String dictionaryMiAreaProvinceid, String dictionaryMiAreaCityid, String address,
                              String courseContent) {

        // Both callbacks dismiss this dialog and reset submitFlag, so the form can be sent again
        // after any outcome.
        loadingDialog.show();
      //   修改公开课
        OkHttpUtils
                .post()
                .url(HttpUrl.editCourse)//请求的url
                .addParams("id",courseId)
                .addParams("courseName",courseName)
                .addParams("capacity", capacity)
                .addParams("coursesTypeId", coursesTypeId)
                .addParams("startTime1", startTime)
                .addParams("endTime1", endTime)//课程结束时间
                .addParams("price", price)

                .addParams("dictionarySchoolAreaId", dictionarySchoolAreaId)
                .addParams("dictionaryMiAreaProvinceid", dictionaryMiAreaProvinceid)
                .addParams("dictionaryMiAreaCityid", dictionaryMiAreaCityid)
                .addParams("address", address)
                .addParams("courseContent", courseContent)

                .addParams("teacherId",PublicStaticData.sharedPreferences.getString("userId",""))
                .build()
                .execute(new GenericsCallback<NetBean.EmptyResultEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        // Resetting here lets the user retry after a network error without leaving
                        // the screen.
                        submitFlag = true;
                        LogUtil.e("NetException", e.toString());
                        showMessage(getString(R.string.error));
                    }
                    @Override
                    public void onResponse(NetBean.EmptyResultEntity response, int id) {
                        loadingDialog.dismiss();
                        submitFlag = true;
                        try {
                            if (response != null) {
                                if (response.getCode() == 0) {
                                    Intent intent = new Intent();

                                    // Result code 462 tells the caller the edit succeeded. The
                                    // intent carries no extras.
                                    ModifyPublisCourseActivity.this.setResult(462,intent);

                                    finish();
                                } else {
                                    // A non-zero code shows the server's message and keeps the
                                    // activity open. submitFlag is already reset, so commit works
                                    // again.
                                    showMessage(response.getMessage());
                                }
                            } else {
                                showMessage(getResources().getString(R.string.exception));
                            }
                        } catch (Exception e) {
                            showMessage(getResources().getString(R.string.exception));
                        }
                    }
                });
    }

}
