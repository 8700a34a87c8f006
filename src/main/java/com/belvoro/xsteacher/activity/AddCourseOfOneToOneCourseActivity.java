/*
 * Lets a teacher add or edit the price of a one-to-one course by picking a course category in
 * another screen, choosing per-session or per-hour charging in a dialog, typing a price and
 * saving. onCreate binds views and calls initView, which sets the title, pre-fills the fields from
 * a passed CoursesBean when the intent type is 2, and then calls queryCost to show the platform
 * commission tip. Saving validates the input and then posts through addYiCourse or editYiCourse.
 * On a zero response code both set result 412 and finish. Each request shows the loading dialog,
 * and both onError and onResponse dismiss it before anything else.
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
import com.belvoro.xsteacher.entity.onetoonecost.CoursesBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myutils.ToastUtils;
import com.belvoro.xsteacher.myview.CustomDialog;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 一对一课程价格
 */
public class AddCourseOfOneToOneCourseActivity extends BaseActivity {
    @Bind(R.id.add_course_tv_course_type)
    protected TextView tvCourseType;//课程类型
    /**
     * Sent by addYiCourse and filled only from the picker result in onActivityResult; edit mode
     * sends the bean's id instead.
     */
    private int courseThreeId;//课程三级Id
    @Bind(R.id.add_course_tv_pay_type)
    protected TextView tvPayType;//收费类型
    private int type=1;//1:添加1V1课程列表页，2：编辑1V1课程列表页
    private CoursesBean bean;//编辑所需参数
    /**
     * Save refuses 0, so a value must come from the dialog or from the edited bean.
     */
    private int priceType=0;//收费类型，0：默认，1：按次收费，2：按小时收费
    @Bind(R.id.add_course_et_price)
    protected EditText addCourseEtPrice;//课程费用
    @Bind(R.id.one_to_one_tv_cost_tip)
    protected TextView tvCostTip;//抽成提醒
    /**
     * Created in initView before queryCost, the first request that shows it.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_add_course_of_one_to_one_course);
        // Must run before initView, which writes into the bound views.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        getLeftBackIv();
        loadingDialog=new LoadingDialog(this);
        // A missing or empty "title" extra falls back to the add-course string.
        if (getIntent()!=null){//校验传值是否为空
            String title=getIntent().getStringExtra("title");
            if (title==null||TextUtils.isEmpty(title)){
                getTitleTv().setText(getString(R.string.add_course));
            }else {
                getTitleTv().setText(title);

            }
        }else {
            getTitleTv().setText(getString(R.string.add_course));
        }
        // Defaults to 1, the add mode, when the extra is absent.
        type=getIntent().getIntExtra("type",1);//默认值为1
        if (type==2){
            //编辑
            bean= (CoursesBean) getIntent().getSerializableExtra("coursepay");
            tvCourseType.setText(bean.getCourse_name());
            if (bean.getPrice_type()==1){
                priceType=1;
                tvPayType.setText("按次收费");
            }else {
                priceType=2;
                tvPayType.setText("按小时收费");
            }
            addCourseEtPrice.setText(bean.getPrice()+"");
        }
        // Runs in both modes, after the prefill.
        queryCost();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPause so Umeng analytics can record this page's visible period.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @OnClick({R.id.add_course_ll_course_type,R.id.add_course_tv_pay_type,R.id.add_course_tv_save})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.add_course_ll_course_type:   //课程类型
                // Request code 102 ties this launch to the branch in onActivityResult; the picker
                // is asked for a single selection.
                Intent intent=new Intent(this,CourseClassificationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("viewTitle",getString(R.string.selected_course_classification));
                bundle.putInt("singleMulti", PublicStaticData.SINGLE_SELECTION);
                intent.putExtras(bundle);
                startActivityForResult(intent,102);
                break;
            case R.id.add_course_tv_pay_type://收费类型
                // Reuses the gender dialog layout, relabelling its title and two options as the
                // two charge types.
                final CustomDialog chargeType = new CustomDialog(this, R.layout.dialog_head_gender);
                ((TextView)chargeType.findViewById(R.id.dialog_head_gender_tv_title)).setText("收费类型");
                TextView tv1 = (TextView)chargeType.findViewById(R.id.dialog_head_gender_tv_1);
                tv1.setText("按次收费");
                tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvPayType.setText("按次收费");
                        priceType=1;
                        chargeType.dismiss();
                    }
                });
                TextView tv2 = (TextView)chargeType.findViewById(R.id.dialog_head_gender_tv_2);
                tv2.setText("按小时收费");
                tv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvPayType.setText("按小时收费");
                        priceType=2;
                        chargeType.dismiss();

                    }
                });
                chargeType.show();
                break;
            case R.id.add_course_tv_save://保存
                // Checks run in order: course type, price text, numeric parse, non-negative value,
                // then price type, and the first failure shows a message and stops. For example, "
                // 12a" trims to "12a", fails parseDouble and shows the invalid-fee message.
                String courseTypeStr = tvCourseType.getText().toString().trim();
                if (TextUtils.isEmpty(courseTypeStr)){
                    showMessage("请选择课程类型");
                    return;
                }
                String priceStr = addCourseEtPrice.getText().toString().trim();
                if (TextUtils.isEmpty(priceStr)){
                    showMessage("请填写课程费用");
                    return;
                }
                double price;
                try {
                    price = Double.parseDouble(priceStr);
                } catch (NumberFormatException e) {
                    showMessage("请填写有效的课程费用");
                    return;
                }
                // Zero passes this check, so a free course can be saved.
                if (price < 0){
                    showMessage("请填写有效的课程费用");
                    return;
                }
                if (priceType!=1&&priceType!=2){
                    showMessage("请选择收费类型");
                    return;
                }
                // Adding sends the parsed double and editing sends the trimmed text as typed, so
                // entering "50" posts "50.0" when adding and "50" when editing.
                if (type==1){
                    addYiCourse(priceType,price);
                }else {
                    editYiCourse(priceStr);
                }

                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or other result leaves the fields unchanged.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK){
            //课程
            tvCourseType.setText(data.getExtras().getString("course"));
            courseThreeId = data.getExtras().getInt("coursethreeId");

            // In edit mode the bean also takes the new id, because editYiCourse reads the category
            // id from the bean rather than from courseThreeId.
            if (bean!=null){
                bean.setSanId(data.getExtras().getInt("coursethreeId"));
            }
        }
    }


    /**
     * 存储1V1课程
     *
     * @param priceType 价格类型（1：按次收费;2:按小时收费） priceType
     * @param price     price
     */
    private void addYiCourse(int priceType, double price) {
        loadingDialog.show();
        OkHttpUtils//
                .post()//
                .url(HttpUrl.addYiCourse)//
                .addParams("teacherId",PublicStaticData.sharedPreferences.getString("userId",""))//
                .addParams("coursesTypeId", courseThreeId+"")//
                .addParams("priceType", priceType+"")//
                .addParams("price",price+"")//
                .build()//
                .execute(new GenericsCallback<NetBean.EmptyResultEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        LogUtil.e("NetException", e.toString());
                        ToastUtils.showToast(AddCourseOfOneToOneCourseActivity.this,getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.EmptyResultEntity response, int id) {
                        loadingDialog.dismiss();
                        try {
                            // Code 0 means success: the caller receives result 412 with an empty
                            // intent. Any other code shows the server's message and keeps the
                            // screen open.
                            if (response.getCode() == 0){
                                Intent intent=new Intent();
                                setResult(412,intent);
                                finish();
                            } else {
                                showMessage(response.getMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils
                                    .showToast(AddCourseOfOneToOneCourseActivity.this,getString(R.string.exception));
                        }
                    }
                });
    }

    /**
     * 编辑一对一课程
     *
     * @param price price
     */
    private void editYiCourse(String price) {
        loadingDialog.show();
        OkHttpUtils//
                .post()//
                .url(HttpUrl.editYiCourse)//
                .addParams("id",bean.getId()+"")//
                .addParams("coursesTypeId", bean.getSanId()+"")//
                .addParams("priceType",priceType+"")//
                .addParams("price",price)
                .build()//
                .execute(new GenericsCallback<NetBean.EmptyResultEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        LogUtil.e("NetException", e.toString());
                        ToastUtils.showToast(AddCourseOfOneToOneCourseActivity.this,getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.EmptyResultEntity response, int id) {
                        loadingDialog.dismiss();
                        try {
                            if (response.getCode() == 0){
                                Intent intent=new Intent();
                                setResult(412,intent);
                                finish();
                            } else {
                                showMessage(response.getMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils
                                    .showToast(AddCourseOfOneToOneCourseActivity.this,getString(R.string.exception));
                        }
                    }
                });
    }

    /**
     * 查询抽成
     */
    public void queryCost() {
        loadingDialog.show();
        OkHttpUtils.post() //
                .url(HttpUrl.coursesCommission)//
                .build()//
                .execute(new GenericsCallback<NetBean.QueryCostEntity>(new JsonGenericsSerializator()) {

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
                            // A null parsed response shows the exception message rather than the
                            // server message.
                            if (response != null) {
                                if (response.getCode() == 0) {


                                    String percentStr = "";
                                    // A null or blank coursesCode leaves the tip text as it was.
                                    if (response.getData().getCoursesCode() != null && !TextUtils
                                            .isEmpty(response.getData().getCoursesCode().trim())) {
                                        // The percent sign is stripped and the rest parsed. For
                                        // example, " 15% " trims to "15%", becomes "15", and the
                                        // tip shows a 15% service fee in red. "0" clears the tip,
                                        // and a non-integer such as "12.5" throws and shows the
                                        // exception message.
                                        percentStr = response.getData().getCoursesCode().trim().replace("%", "");
                                        if (Integer.parseInt(percentStr) > 0) {
                                            tvCostTip.setText(Html.fromHtml("平台将从中扣除<font color='#D41A00'>"
                                                    + percentStr + "%</font>的服务费"));
                                        } else {
                                            tvCostTip.setText("");
                                        }
                                    }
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
