/*
 * Binds each one-to-one course row from the adapter's shared list. Each row shows the course name,
 * a price with a per-session or per-hour suffix, and an edit button whose behaviour follows the
 * course's audit state. Tapping delete opens a confirm dialog, and confirming calls deleteCourse.
 * That method posts the course id with the stored tokenId and, on code 0, removes that course
 * object from the list and redraws. The edit screen is started for a result, so the hosting
 * Activity receives request code 410.
 */
package com.belvoro.xsteacher.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.activity.AddCourseOfOneToOneCourseActivity;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.entity.onetoonecost.CoursesBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.myutils.CommentViewHolder;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myutils.MyCommonAdapter;
import com.belvoro.xsteacher.myutils.ToastUtils;
import com.belvoro.xsteacher.myview.CustomDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

/**
 * 一对一课程icomslist适配器
 */

public class OneToOneCourseAdapter extends MyCommonAdapter<CoursesBean> {

    public OneToOneCourseAdapter(List<CoursesBean> list, Context mContext, int resid) {
        super(list, mContext, resid);
    }

    @Override
    public void setDate(CommentViewHolder item, final int position) {
        // The base adapter calls setDate once per row it binds, and position indexes straight into
        // list, so every read below refers to the same course.
        String courseName = list.get(position).getCourse_name();
        /**课程名字*/
        TextView tv_name = (TextView) item.FindViewById(R.id.one_to_one_pay_tv_course_name);
        tv_name.setText(courseName);
        /**课程价钱*/
        TextView tv_price = (TextView) item.FindViewById(R.id.one_to_one_pay_tv_course_price);
        // Only price_type 1 gets the per-session suffix, and every other value, 0 included, falls
        // to per-hour; for example price 80 with type 1 shows "￥80/次", and with type 3 it shows
        // "￥80/小时".
        if (list.get(position).getPrice_type() == 1) {
            tv_price.setText("￥" + list.get(position).getPrice() + "/次");
        } else {
            tv_price.setText("￥" + list.get(position).getPrice() + "/小时");
        }
        /**当前数据数据的编辑状态*/
        int courseState = list.get(position).getIsAudit();
        ImageView ivEditBtn = (ImageView) item.FindViewById(R.id.one_to_one_pay_iv_edit);
        // A recycled row may come from an approved course, which hid the button.
        ivEditBtn.setVisibility(View.VISIBLE);

        /**如果课程审核中，禁止编辑*/
        if (courseState == 0) {
            // State 0 keeps the button visible but only shows a toast, so no edit screen can open
            // while the course is under audit.
            ivEditBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(mContext, "审核中禁止编辑", Toast.LENGTH_SHORT).show();
                }
            });
            /**状态为1时隐藏编辑按钮*/
        } else if (courseState == 1) {
            ivEditBtn.setVisibility(View.GONE);
            /**如果课程已经拒绝审核，允许修改*/
        } else if (courseState == 2) {
            // Only state 2 opens the edit screen, with type 2 and the whole course object.
            // CoursesBean is passed as a Serializable extra. The result comes back with
            // request code 410, so mContext must be an Activity.
            ivEditBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AddCourseOfOneToOneCourseActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("coursepay", list.get(position));
                    ((Activity) mContext).startActivityForResult(intent, 410);
                }
            });

        }
        // The delete button is wired on every row whatever its audit state, and the dialog is
        // built fresh on each tap.
        item.FindViewById(R.id.one_to_one_pay_iv_delect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CustomDialog deleteDialog = new CustomDialog(mContext, R.layout.dialog_ok_cancel);
                TextView tv_title = (TextView) deleteDialog.findViewById(R.id.dialog_head_gender_tv_1);
                tv_title.setText("确定删除该课程?");
                deleteDialog.findViewById(R.id.dialog_tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                    }
                });
                deleteDialog.findViewById(R.id.dialog_tv_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                        // The dialog is dismissed before the request starts; position is the value
                        // captured when this row was bound.
                        deleteCourse(position);
                    }
                });
                deleteDialog.show();
            }
        });

    }

    /**
     * 删除当前课程
     */
    public void deleteCourse(final int position) {
        // The bean is captured before the request so the success callback removes this exact
        // object rather than whatever sits at the index by then, which may differ if the list
        // changed while the request was running.
        final CoursesBean bean = list.get(position);

        // Posts to HttpUrl.editState with the course id as text and the tokenId from shared
        // preferences, which is an empty string when none is stored.
        OkHttpUtils
                .post()
                .url(HttpUrl.editState)
                .addParams("id", list.get(position).getId() + "")
                .addParams("tokenId", PublicStaticData.sharedPreferences.getString("tokenId", ""))
                .build()
                .execute(new GenericsCallback<NetBean.EmptyResultEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures show the generic error string and log the exception
                        // text under the NetException tag.
                        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.error));
                        LogUtil.e("NetException", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.EmptyResultEntity response, int id) {
                        try {
                            // Code 0 means success; any other code shows the server's message, and
                            // anything thrown here, such as by a null response, shows the
                            // exception string instead.
                            if (response.getCode() == 0) {
                                list.remove(bean);
                                notifyDataSetChanged();
                            } else {
                                ToastUtils.showToast(mContext, response.getMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.exception));
                        }
                    }
                });
    }
}
