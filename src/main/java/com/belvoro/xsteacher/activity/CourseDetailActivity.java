/*
 * Shows one course order to the teacher. On creation it binds the layout's views and sets the
 * title bar, then posts the order id from the launching intent, together with the stored token, to
 * the order-detail endpoint. The asynchronous callback either fills the views through
 * setDataToView or shows a toast, so the fields keep their layout defaults until a reply with code
 * 0 arrives. onResume and onPause report to the analytics agent in matching pairs.
 */
package com.belvoro.xsteacher.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.entity.OrderDetailsBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.myutils.DateUtils;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myutils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 课程详情
 */

public class CourseDetailActivity extends BaseActivity {
    @Bind(R.id.course_detail_tv_student_name)
    TextView courseDetailTvStudentName;
    @Bind(R.id.course_detail_tv_student_age)
    TextView courseDetailTvStudentAge;
    @Bind(R.id.course_detail_tv_student_class)
    TextView courseDetailTvStudentClass;
    @Bind(R.id.course_detail_tv_course_name)
    TextView courseDetailTvCourseName;
    @Bind(R.id.course_detail_tv_course_type)
    TextView courseDetailTvCourseType;
    @Bind(R.id.course_detail_tv_course_time)
    TextView courseDetailTvCourseTime;
    @Bind(R.id.course_detail_tv_order_state)
    TextView courseDetailTvOrderState;
    @Bind(R.id.course_detail_tv_order_price)
    TextView courseDetailTvOrderPrice;
    @Bind(R.id.course_detail_tv_order_refunds)
    TextView courseDetailTvOrderRefunds;
    @Bind(R.id.course_detail_ll_refund_price)
    LinearLayout courseDetailLlRefundPrice;
    @Bind(R.id.course_detail_ll_time_of_appointment)
    LinearLayout courseDetailLLTimeOfAppointment;
    @Bind(R.id.course_detail_tv_time_of_appointment)
    TextView courseDetailTvTimeOfAppointment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_course_detail);
        // Binding must come after setBaseContentView because the lookups need the inflated layout;
        // swapping the two lines makes every required view lookup throw.
        ButterKnife.bind(this);
        initView();
        // Started last, once the views are bound, since the reply writes into them.
        getOrderDetail();
    }

    private void initView() {
        getLeftBackIv();
        getTitleTv().setText("课程详情");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);//统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the onResume call; dropping either one leaves the analytics sessions
        // unbalanced.
        MobclickAgent.onPause(this);
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetail() {
        OkHttpUtils.post()
                .url(HttpUrl.orderDetail)
                .addParams("orderId", getIntent().getIntExtra("orderId", 0) + "")
                .addParams("type","1")
                .addParams("tokenId", PublicStaticData.sharedPreferences.getString("tokenId", ""))
                .build()
                .execute(new GenericsCallback<NetBean.OrderDetailsEntity>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Request failures show the generic error string to the user, while the
                        // exception itself only goes to the log.
                        ToastUtils.showToast(CourseDetailActivity.this, getResources().getString(R.string.error));
                        LogUtil.e("NetException", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.OrderDetailsEntity response, int id) {
                        // The try covers the whole success path, so a null data object or order
                        // detail produces the generic exception toast instead of a crash.
                        try {
                            // Code 0 means success; any other code shows the server's message and
                            // leaves the views untouched.
                            if (response.getCode() == 0) {
                                setDataToView(response.getData().getOrderDetail());
                            } else {
                                ToastUtils.showToast(CourseDetailActivity.this, response.getMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(CourseDetailActivity.this, getResources().getString(R.string.exception));
                        }
                    }
                });
    }

    private void setDataToView(OrderDetailsBean.OrderDetailBean bean) {
        courseDetailTvStudentName.setText(bean.getStu_name());
        courseDetailTvStudentAge.setText(bean.getAge());
        // The class line is set only when both names are present, and they are joined with no
        // separator; otherwise the layout's text stays.
        if (bean.getGrade_name()!=null&&bean.getClass_name()!=null){
            courseDetailTvStudentClass.setText(bean.getGrade_name()+bean.getClass_name());
        }

        courseDetailTvCourseName.setText(bean.getCourse_name());
        courseDetailTvCourseType.setText(bean.getCoursesType());
        courseDetailTvCourseTime.setText(bean.getDate());
        // Appends the yuan sign to whatever total the bean returns.
        courseDetailTvOrderPrice.setText(bean.getTotal_price() + "元");
        // Maps status codes to labels: 0 pending review, 1 awaiting payment, 2 paid, 3 completed,
        // 5 refund, 4 and 6 cancelled. Any other value leaves the state text as laid out.
        if (bean.getStatus()==0){
            courseDetailTvOrderState.setText("待审核");
        }else if (bean.getStatus()==1){
            courseDetailTvOrderState.setText("待付款");
        }else if (bean.getStatus()==2){
            courseDetailTvOrderState.setText("已付款");
        }else if (bean.getStatus()==3){
            courseDetailTvOrderState.setText("已完成");
        }else if (bean.getStatus()==5){
            courseDetailTvOrderState.setText("退款");
            // Only status 5 reveals the refund row and fills in its amount; the other branches
            // never change its visibility.
            courseDetailLlRefundPrice.setVisibility(View.VISIBLE);
            courseDetailTvOrderRefunds.setText(bean.getRefund_price() + "元");
        }
        else if (bean.getStatus()==4||bean.getStatus()==6){
            courseDetailTvOrderState.setText("已取消");
        }

        // Course model 1 hides the appointment row and clears its date; model 2 shows the row with
        // room_date formatted as yyyy-MM-dd; any other value changes neither.
        if (bean.getCourse_model()==1){
            courseDetailLLTimeOfAppointment.setVisibility(View.GONE);
            courseDetailTvTimeOfAppointment.setText("");
        }else if (bean.getCourse_model()==2){
            courseDetailLLTimeOfAppointment.setVisibility(View.VISIBLE);
            courseDetailTvTimeOfAppointment.setText(DateUtils.timeStampToDate(bean.getRoom_date(), "yyyy-MM-dd"));
        }
    }
}
