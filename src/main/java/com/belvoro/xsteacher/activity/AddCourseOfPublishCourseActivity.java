/*
 * Collects the details of a new course, checks them, and posts them to the add-course endpoint.
 * onCreate sets the layout, binds the views and calls queryCost, which fetches a commission
 * percentage and shows it in tvCostTip. Taps open three picker screens with
 * startActivityForResult, and onActivityResult stores what they return in fields: the course type
 * id, the time window and the campus ids. The commit branch checks those fields and then passes
 * them to addCourse. submitFlag and the loading dialog block a second submission until the request
 * finishes, and a successful response sets result code 406 and closes the screen.
 */
package com.belvoro.xsteacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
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
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myutils.ToastUtils;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 新加课程时的选项界面
 */
public class AddCourseOfPublishCourseActivity extends BaseActivity{
    @Bind(R.id.add_course_tv_course_classification)
    protected TextView tvCourseClassification;
    @Bind(R.id.add_course_tv_course_hour)
    protected TextView tvCourseHour;
    @Bind(R.id.add_course_public_et_name)
    EditText addCoursePublicEtName;
    @Bind(R.id.add_course_public_et_capacity)
    EditText addCoursePublicEtCapacity;
    @Bind(R.id.add_course_public_et_time)
    EditText addCoursePublicEtTime;
    @Bind(R.id.add_course_public_et_price)
    EditText addCoursePublicEtPrice;
    @Bind(R.id.add_course_public_et_address)
    EditText addCoursePublicEtAddress;
    @Bind(R.id.add_course_public_et_content)
    EditText addCoursePublicEtContent;
    @Bind(R.id.add_course_tv_course_school)
    TextView addCourseTvCourseSchool;
    @Bind(R.id.add_course_tv_cost_tip)
    protected TextView tvCostTip;

    /**
     * Created in initView before queryCost shows it. Every network callback dismisses it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Stays true while no addCourse request is in flight. The commit branch clears it, and both
     * addCourse callbacks set it back.
     */
    private boolean submitFlag = true;
    /**
     * Stays null until a classification result arrives. The commit check uses TextUtils.isEmpty,
     * which treats null as empty, so commit is refused until a type has been picked.
     */
    private String courseTypeId;
    /**
     * The five time fields below are set only by the time picker's result. Their empty defaults
     * make the commit check fail until a time is chosen.
     */
    private String startTimeStampOfClass = "";
    private String endTimeStampOfClass = "";
    private String startDateOfClass = "";
    private String endDateOfClass = "";
    private String courseBaseInfo = "";
    /**
     * Comes from the time picker and is 0 by default. It is only copied into the times-per-term
     * box.
     */
    private int totalCourses = 0;//上课的次数
    /**
     * These three ids are filled from the campus picker result and sent as the school area,
     * province and city parameters.
     */
    private String schoolId = "";
    private String provinceId = "";
    private String cityId = "";
    private CampusBean campusBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setBaseContentView has to run before ButterKnife.bind, because bind looks up the
        // required views in that layout.
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_add_course_of_publish_course);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Must exist before queryCost runs, since queryCost shows the dialog straight away.
        loadingDialog=new LoadingDialog(this);
        getLeftBackIv();
        getTitleTv().setText(getString(R.string.add_course));
        queryCost();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with MobclickAgent.onPause so the analytics library can track when this screen is
        // in the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @OnClick({R.id.add_course_ll_course_classification,R.id.add_course_ll_course_hour,R.id.add_course_public_tv_commit,
            R.id.add_course_ll_course_school})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.add_course_ll_course_classification:
                // Opens the classification picker with a title and single-selection mode. Its
                // result comes back under request code 101.
                Intent intent=new Intent(AddCourseOfPublishCourseActivity.this,CourseClassificationActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("viewTitle",getString(R.string.selected_course_classification));
                bundle.putInt("singleMulti", PublicStaticData.SINGLE_SELECTION);
                intent.putExtras(bundle);
                startActivityForResult(intent,101);
                break;
            case R.id.add_course_ll_course_hour://课时
                // The time picker's reply is read only when the result code is 459.
                Intent intent1 = new Intent(AddCourseOfPublishCourseActivity.this, SelectTimeActivity.class);
                startActivityForResult(intent1, 458);
                break;
            case R.id.add_course_ll_course_school://校区
                // The campus picker's reply is read only when the result code is 342.
                Intent intent2 = new Intent(AddCourseOfPublishCourseActivity.this, SelectCampusActivity.class);
                startActivityForResult(intent2, 341);
                break;
            case R.id.add_course_public_tv_commit://提交,必填内容必须填写,提交
                //判断如果有未填的项则弹出相应的toast提示修改
                String courseNameStr=addCoursePublicEtName.getText().toString();
                String capacityStr=addCoursePublicEtCapacity.getText().toString();
                String classificationStr=tvCourseClassification.getText().toString();//课程分类
                String courseHourStr=tvCourseHour.getText().toString();//课时
                String timeStr=addCoursePublicEtTime.getText().toString();//次/期
                String priceStr=addCoursePublicEtPrice.getText().toString();
                String campusName=addCourseTvCourseSchool.getText().toString();
                String addressStr=addCoursePublicEtAddress.getText().toString();//授课地点
                String contentStr=addCoursePublicEtContent.getText().toString();//课程内容
                // The text is trimmed first, so input made only of spaces counts as missing.
                if(courseNameStr==null||TextUtils.isEmpty(courseNameStr.trim())){//课程名称未填写
                    showMessage("请填写课程名称");
                    break;
                }
                if(capacityStr==null||TextUtils.isEmpty(capacityStr.trim())){//班级容量未填写
                    showMessage("请填写班级容量");
                    break;
                }
                // Reached only once the text is known to be non-empty. A capacity of 0 or below, or
                // text that is no whole number, is rejected.
                try {
                    if(Integer.parseInt(capacityStr.trim())<=0){//班级容量
                        showMessage("无效的班级容量值");
                        break;
                    }
                } catch (NumberFormatException e) {
                    showMessage("无效的班级容量值");
                    break;
                }
                // Both the label text and courseTypeId must be present, and the label alone does
                // not satisfy this check.
                if(classificationStr==null||TextUtils.isEmpty(classificationStr.trim())||TextUtils.isEmpty(courseTypeId)){//课程分类未填
                    showMessage("请选择课程分类");
                    break;
                }
                if(courseHourStr==null||TextUtils.isEmpty(courseHourStr.trim())){//课时
                    showMessage("请选择课程时间");
                    break;
                }
                // A filled label is not enough here: all five values from the time picker must be
                // non-empty as well.
                if(TextUtils.isEmpty(startTimeStampOfClass)||TextUtils.isEmpty(endTimeStampOfClass)
                        ||TextUtils.isEmpty( courseBaseInfo)||TextUtils.isEmpty(startDateOfClass)
                        ||TextUtils.isEmpty(endDateOfClass)){
                    showMessage("请重新选择课程时间");
                    break;
                }
                // The time picker result pre-fills this box, but the user can still edit it, so it
                // is checked again here.
                if(timeStr==null||TextUtils.isEmpty(timeStr.trim())){//次/期
                    showMessage("请填写课时");
                    break;
                }
                if(priceStr==null||TextUtils.isEmpty(priceStr.trim())){//课程费用
                    showMessage("请填写课程费用");
                    break;
                }
                // Negative prices and text that is no number are rejected, so a price of 0 is
                // accepted.
                try {
                    // For example, "12.5" and "0" pass, while "-1" or "abc" shows the invalid-fee
                    // message.
                    if(Double.parseDouble(priceStr)<0){//课程费用
                        showMessage("请填写有效的课程费用");
                        break;
                    }
                } catch (NumberFormatException e) {
                    showMessage("请填写有效的课程费用");
                    break;
                }
                if(campusName==null||TextUtils.isEmpty(campusName.trim())){//校区
                    showMessage("请填写校区");
                    break;
                }
                if(addressStr==null||TextUtils.isEmpty(addressStr)){//授课地址
                    showMessage("请填写授课地点");
                    break;
                }
                if(contentStr==null||TextUtils.isEmpty(contentStr.trim())){//课程介绍
                    showMessage("请填写课程介绍");
                    break;
                }
                // While a request is pending, the flag is false, so further commit taps pass every
                // check but send nothing.
                if(submitFlag){
                    submitFlag=false;
                    loadingDialog.show();
                    // The typed times-per-term value is not sent. "period" carries courseBaseInfo,
                    // and the dates go out rather than the timestamps.
                    addCourse(courseNameStr,capacityStr,courseTypeId,startDateOfClass,endDateOfClass,priceStr,addressStr,contentStr,
                            schoolId,provinceId,cityId,courseBaseInfo);
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the "coursethreeId" extra is absent, getInt yields 0 and courseTypeId becomes "0",
        // which passes the commit check.
        if(requestCode==101&&resultCode== Activity.RESULT_OK){//课程分类
            tvCourseClassification.setText(data.getExtras().getString("course"));
            courseTypeId = data.getExtras().getInt("coursethreeId") + "";
        }
        // Stores the campus id plus its province and city ids, and shows the campus name in the
        // school label.
        if (requestCode == 341 && resultCode == 342) {
            campusBean= (CampusBean) data.getSerializableExtra("campusData");
            schoolId = campusBean.getId();
            provinceId = campusBean.getDictionaryMiAreaProvinceid();
            cityId = campusBean.getDictionaryMiAreaCityid();
            addCourseTvCourseSchool.setText(campusBean.getName());
        }
        // The label shows start and end dates joined by "~", so a start A and end B appear as
        // "A~B". The session count goes into the times box and defaults to 0 if missing.
        if (requestCode == 458 && resultCode == 459) {//课时
            startTimeStampOfClass = data.getStringExtra("startTimeStamp");
            endTimeStampOfClass = data.getStringExtra("endTimeStamp");
            startDateOfClass = data.getStringExtra("startTime");
            endDateOfClass = data.getStringExtra("endTime");
            courseBaseInfo = data.getStringExtra("courseInfo");
            totalCourses = data.getIntExtra("totalCourses", 0);
            tvCourseHour.setText(startDateOfClass + "~" + endDateOfClass);
            addCoursePublicEtTime.setText(totalCourses+"");
        }
    }

    /**
     * 添加课程,发布
     */
    private void addCourse(String courseNameStr, String capacityStr, String courseTypeId, String startDateOfClass, String endDateOfClass, String priceStr, String addressStr, String introduceOfCourse, String dictionarySchoolAreaId, String dictionaryMiAreaProvinceid, String dictionaryMiAreaCityid, String period) {
        // A null school area id is sent as an empty string. teacherId is read from shared
        // preferences and is "" when no userId is stored.
        OkHttpUtils
                .post()
                .url(HttpUrl.addCourse)
                .addParams("courseName",courseNameStr)
                .addParams("capacity",capacityStr)
                .addParams("coursesTypeId",courseTypeId)
                .addParams("startTime1",startDateOfClass)
                .addParams("endTime1",endDateOfClass)
                .addParams("price",priceStr)
                .addParams("address",addressStr)
                .addParams("courseContent",introduceOfCourse)
                .addParams("dictionarySchoolAreaId", dictionarySchoolAreaId == null ? "" : dictionarySchoolAreaId)
                .addParams("dictionaryMiAreaProvinceid", dictionaryMiAreaProvinceid)
                .addParams("dictionaryMiAreaCityid", dictionaryMiAreaCityid)
                .addParams("period",period)
                .addParams("teacherId", PublicStaticData.sharedPreferences.getString("userId", ""))//用户id
                .build()
                .execute(new GenericsCallback<NetBean.EmptyResultEntity>(new JsonGenericsSerializator()) {
                    // Resets submitFlag so the user can tap commit again after a network error.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        submitFlag = true;
                        ToastUtils.showToast(AddCourseOfPublishCourseActivity.this, getResources().getString(R.string.error));
                        LogUtil.e("NetException", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.EmptyResultEntity response, int id) {
                        loadingDialog.dismiss();
                        submitFlag = true;
                        // Any exception thrown while handling the response shows the generic
                        // exception message instead of crashing.
                        try {
                            if (response != null) {
                                // Code 0 means success: the screen returns result code 406 to its
                                // caller and finishes. Any other code shows the server's message
                                // and leaves the form as it is.
                                if (response.getCode() == 0) {
                                    Intent intent = new Intent();
                                    setResult(406, intent);
                                    finish();
                                } else {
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

    /**
     * Called once from initView. The response's coursesCode is treated as a percentage string, and
     * the tip changes only on a code-0 response.
     */
    public void queryCost() {
        loadingDialog.show();
        OkHttpUtils.post().url(HttpUrl.coursesCommission).build().execute(new GenericsCallback<NetBean.QueryCostEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.dismiss();
                LogUtil.e("NetException", e.toString());
                showMessage(getString(R.string.error));
            }

            @Override
            public void onResponse(NetBean.QueryCostEntity response, int id) {
                loadingDialog.dismiss();
                try {
                    if (response != null) {
                        if (response.getCode() == 0) {
                            String percentStr = response.getData().getCoursesCode();
                            // If coursesCode is null or blank, the tip text is left as it is.
                            if (percentStr != null && !TextUtils.isEmpty(response.getData().getCoursesCode().trim())) {
                                // For example, " 15% " is trimmed to "15%" and becomes "15" once
                                // the percent sign is removed, so the tip shows 15%. "0" clears
                                // the tip. A value such as "12.5" makes parseInt throw, and the
                                // catch below shows the exception message.
                                percentStr = response.getData().getCoursesCode().trim().replace("%", "");
                                if (Integer.parseInt(percentStr) > 0) {
                                    tvCostTip.setText(Html.fromHtml("平台将从中扣除<font color='#D41A00'>" + percentStr + "%</font>的服务费"));
                                } else {
                                    tvCostTip.setText("");
                                }
                            }
                        } else {
                            // A non-zero code shows the server's message and leaves the tip text
                            // unchanged.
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
