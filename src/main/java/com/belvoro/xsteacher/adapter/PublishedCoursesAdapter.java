/*
 * Binds each published public course row. A row shows the name, the time range, enrolled count
 * against capacity, city plus address, an excellent badge, and a status label whose colour and
 * actions come from is_audit and then status. Three action views share the operation bar: edit,
 * send and delete. The edit view also works as a delete button when its label reads "删除". Both
 * delete paths confirm in a dialog and call deleteCourse, which posts the course id with tokenId
 * and removes the bean on code 0. Edit starts ModifyPublisCourseActivity for request 461 and send
 * starts TeachingContentActivity for 501, so mContext must be an Activity.
 */
package com.belvoro.xsteacher.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.activity.ModifyPublisCourseActivity;
import com.belvoro.xsteacher.activity.TeachingContentActivity;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.entity.publishcourse.IssueBean;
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
 * 已经发布的公开课 adapter
 */

public class PublishedCoursesAdapter extends MyCommonAdapter<IssueBean> {

    public PublishedCoursesAdapter(List<IssueBean> list, Context mContext, int resid) {
        super(list, mContext, resid);
    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, final int position) {
        /**公开课名称*/
        TextView tv_course_name = (TextView) commentViewHolder.FindViewById(R.id.public_course_tv_name);
        tv_course_name.setText(list.get(position).getCourse_name());
        /**公开课时间*/
        TextView tv_course_time = (TextView) commentViewHolder.FindViewById(R.id.public_course_tv_time);
        // Start and end are joined as given, for example "start ~ end", with no date formatting
        // here.
        tv_course_time.setText(list.get(position).getStart_time() + " ~ " + list.get(position).getEnd_time());
        /**已经报名数量*/
        TextView tv_course_number = (TextView) commentViewHolder.FindViewById(R.id.public_course_tv_number);
        // Appending "" turns the numeric count into text for setText; capacity below is handled
        // the same way.
        tv_course_number.setText(list.get(position).getBuy_count() + "");
        /**课程允许报名总数量*/
        TextView tv_course_allnumber = (TextView) commentViewHolder.FindViewById(R.id.public_course_tv_allnum);
        tv_course_allnumber.setText(list.get(position).getCapacity() + "");
        /**公开课上课地点*/
        TextView tv_course_address = (TextView) commentViewHolder.FindViewById(R.id.public_course_tv_address);
        // City name and address are joined with no separator between them.
        tv_course_address.setText(list.get(position).getCity_name() + list.get(position).getAddress());

        /**是否优选*/
        ImageView iv_course_good = (ImageView) commentViewHolder.FindViewById(R.id.public_course_iv_good);
        if (list.get(position).isIs_excellent()) {
            iv_course_good.setVisibility(View.VISIBLE);
        } else {
            iv_course_good.setVisibility(View.GONE);
        }

        /**状态,0审核中，1通过，2无效*/
        TextView tv_status = (TextView) commentViewHolder.FindViewById(R.id.public_course_tv_status);
        RelativeLayout relativeLayout = (RelativeLayout) commentViewHolder.FindViewById(R.id.public_courses_rl_operation);
        final TextView tv_edit = (TextView) commentViewHolder.FindViewById(R.id.public_courses_tv_edit);
        TextView tv_send = (TextView) commentViewHolder.FindViewById(R.id.public_course_tv_send);
        TextView tv_delete = (TextView) commentViewHolder.FindViewById(R.id.public_courses_tv_delete);
        // Under audit the row shows a grey "审核中" and only the edit action, labelled "编辑", with
        // send and delete hidden.
        if (list.get(position).getIs_audit() == 0) {
            tv_status.setText("审核中");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.c_666666));
            tv_edit.setVisibility(View.VISIBLE);
            tv_edit.setText("编辑");
            tv_send.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.GONE);
        } else if (list.get(position).getIs_audit() == 1) {
            tv_delete.setVisibility(View.GONE);
            //0：报名中，1：开课，2:结束',
            if (list.get(position).getStatus() == 0) {
                tv_status.setText("招生中");
                tv_status.setTextColor(mContext.getResources().getColor(R.color.c_ff725d));
                relativeLayout.setVisibility(View.GONE);
            } else if (list.get(position).getStatus() == 1) {
                tv_status.setText("开课");
                tv_status.setTextColor(mContext.getResources().getColor(R.color.c_5ab89e));
                tv_edit.setVisibility(View.GONE);
                tv_send.setVisibility(View.VISIBLE);
                relativeLayout.setVisibility(View.VISIBLE);
            } else {
                tv_status.setText("已结束");
                tv_status.setTextColor(mContext.getResources().getColor(R.color.c_999999));
                tv_edit.setVisibility(View.VISIBLE);
                tv_edit.setText("删除");
                tv_send.setVisibility(View.VISIBLE);
                relativeLayout.setVisibility(View.VISIBLE);
            }
        } else if (list.get(position).getIs_audit() == 2) {
            tv_status.setText("已驳回");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.c_999999));
            relativeLayout.setVisibility(View.VISIBLE);
            tv_edit.setVisibility(View.VISIBLE);
            tv_edit.setText("编辑");
            tv_send.setVisibility(View.GONE);
            tv_delete.setVisibility(View.VISIBLE);
        }

        // The listener is attached on every row, but it can only be tapped where the branch above
        // made the delete view visible.
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                        // The course id is read from the list when the user confirms, and position
                        // is the one captured when the row was bound.
                        deleteCourse(list.get(position).getId(), position);
                    }
                });
                deleteDialog.show();
            }
        });
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is chosen by the label set above: "编辑" opens the edit screen and any
                // other text asks to delete, so renaming a label changes what the button does.
                if (tv_edit.getText().equals("编辑")) {
                    Intent intent = new Intent(mContext, ModifyPublisCourseActivity.class);
                    // The course id is passed as a String extra under "courseId".
                    intent.putExtra("courseId", list.get(position).getId() + "");
                    ((Activity) mContext).startActivityForResult(intent, 461);
                } else {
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
                            deleteCourse(list.get(position).getId(), position);
                        }
                    });
                    deleteDialog.show();

                }

            }
        });

        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TeachingContentActivity.class);
                // Passes the whole course object as a Serializable extra (IssueBean implements
                // Serializable). Request code is 501.
                intent.putExtra("course", list.get(position));
                ((Activity) mContext).startActivityForResult(intent, 501);
            }
        });

    }

    /**
     * 删除当前课程
     */
    private void deleteCourse(int courseId, final int position) {
        // The bean is captured so the success callback removes this object rather than relying on
        // an index that may have moved.
        final IssueBean bean = list.get(position);
        //tokenid
        String tokenId = PublicStaticData.sharedPreferences.getString("tokenId", "");

        OkHttpUtils
                .post()
                .url(HttpUrl.deleteCourse)
                .addParams("courseId", courseId + "")
                .addParams("tokenId", tokenId)
                .build()
                .execute(new GenericsCallback<NetBean.EmptyResultEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.error));
                        LogUtil.e("NetException", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.EmptyResultEntity response, int id) {

                        try {
                            // A null response or an exception shows the exception string, and a
                            // non-zero code shows the server's message; only code 0 removes the
                            // row.
                            if (response != null) {
                                if (0 == response.getCode()) {
                                    list.remove(bean);
                                    notifyDataSetChanged();
                                } else {
                                    ToastUtils.showToast(mContext, response.getMessage());
                                }
                            } else {
                                ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.exception));
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.exception));
                        }
                    }
                });
    }
}
