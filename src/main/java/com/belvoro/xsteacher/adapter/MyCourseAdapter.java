/*
 * Binds course sign-up orders to list rows. Each row shows the course name, a student avatar
 * loaded through Glide, the student name, the sign-up date, the course type, a status label, and
 * action buttons chosen by order status. Agree and refuse taps are passed to two listener
 * interfaces that the host sets through the setters. An agree tap on a model-2 course and an
 * evaluate tap instead open activities through startActivityForResult, with request codes 437 and
 * 441, so the context must be an Activity and the host reads the results in onActivityResult.
 */
package com.belvoro.xsteacher.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.activity.AgreeToSignUpActivity;
import com.belvoro.xsteacher.activity.EvaluateForStudentActivity;
import com.belvoro.xsteacher.entity.courselist.OrderInfoBean;
import com.belvoro.xsteacher.myutils.CommentViewHolder;
import com.belvoro.xsteacher.myutils.DateUtils;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.MyCommonAdapter;

import java.util.List;

public class MyCourseAdapter extends MyCommonAdapter<OrderInfoBean> {

    /**
     * Both listener fields stay null until their setters run. The refuse click always calls
     * onRefuseToSignUp, and a model-1 agree click calls onAgreeToSignUp, so the matching setter
     * must be called before rows can be tapped.
     */
    private OnRefuseToSignUp onRefuseToSignUp;
    private OnAgreeToSignUp onAgreeToSignUp;

    public MyCourseAdapter(List<OrderInfoBean> list, Context mContext, int resid) {
        super(list, mContext, resid);
    }

    @Override
    public void setDate(CommentViewHolder mHolder, final int position) {
        TextView tvCourseName = (TextView) mHolder.FindViewById(R.id.item_mycourse_tv_name);
        tvCourseName.setText(list.get(position).getCourse_name());

        ImageView ivHead = (ImageView) mHolder.FindViewById(R.id.item_mycourse_iv_head);
        // The image URL is HttpUrl.IMG_URL followed by the item's head_img path. The placeholder
        // shows while the image loads and also when loading fails.
        Glide.with(mContext).load(HttpUrl.IMG_URL + list.get(position).getHead_img()).placeholder(R.mipmap.placeholder_head).error(R.mipmap.placeholder_head).into(ivHead);

        TextView tvStuName = (TextView) mHolder.FindViewById(R.id.item_mycourse_tv_student_name);
        tvStuName.setText(list.get(position).getStudent_name());

        TextView tvSignTime = (TextView) mHolder.FindViewById(R.id.item_mycourse_tv_sign_time);
        // Appending "" turns the long timestamp into the String that timeStampToDate takes, and
        // the result is formatted as yyyy/MM/dd.
        String date = DateUtils.timeStampToDate(list.get(position).getCreate_time() + "", "yyyy/MM/dd");
        tvSignTime.setText(date);

        TextView tvType = (TextView) mHolder.FindViewById(R.id.item_mycourse_tv_course_type);
        // Course model 1 is labelled as a group course, and every other value, model 2 included,
        // as a one-to-one course.
        if (list.get(position).getCourse_model() == 1) {
            tvType.setText("班组课程");
        } else {
            tvType.setText("一对一课程");
        }

        LinearLayout ll_edit = (LinearLayout) mHolder.FindViewById(R.id.item_mycourse_ll_edit);
        LinearLayout ll_action = (LinearLayout) mHolder.FindViewById(R.id.mycourse_ll_action_btn);
        final TextView tv_agree = (TextView) mHolder.FindViewById(R.id.item_mycourse_tv_agree);
        TextView tv_cancle = (TextView) mHolder.FindViewById(R.id.item_mycourse_tv_cancle);
        final TextView tv_evaluate = (TextView) mHolder.FindViewById(R.id.item_mycourse_tv_evaluate);
        TextView tv_status = (TextView) mHolder.FindViewById(R.id.item_mycourse_tv_status);
        // Status 0 (pending review) shows agree and cancel and hides evaluate. Each branch sets
        // every button it uses, because rows are reused across different statuses.
        if (list.get(position).getStatus() == 0) {

            ll_edit.setVisibility(View.VISIBLE);
            tv_agree.setVisibility(View.VISIBLE);
            tv_cancle.setVisibility(View.VISIBLE);
            tv_evaluate.setVisibility(View.GONE);
            ll_action.setVisibility(View.VISIBLE);

            tv_status.setText("待审核");
        } else if (list.get(position).getStatus() == 3 || list.get(position).getStatus() == 5) {
            ll_edit.setVisibility(View.VISIBLE);
            tv_agree.setVisibility(View.GONE);
            tv_cancle.setVisibility(View.GONE);
            ll_action.setVisibility(View.VISIBLE);
            tv_evaluate.setVisibility(View.VISIBLE);

            // An is_evaluate value of 2 or 3 disables evaluate and gives it the disabled drawable.
            // Any other value enables it and applies the pressed or normal look.
            if (list.get(position).getIs_evaluate() == 2 || list.get(position).getIs_evaluate() == 3) {
                tv_evaluate.setEnabled(false);
                tv_evaluate.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.btn_disable_style));
                tv_evaluate.setTextColor(Color.parseColor("#ffffff"));
            } else {
                tv_evaluate.setEnabled(true);

                // The look on bind follows the view's current pressed state. After that, the touch
                // listener swaps the styles on finger down and up.
                if (tv_evaluate.isPressed()) {
                    tv_evaluate.setTextColor(Color.parseColor("#ffffff"));
                    tv_evaluate.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.btn_focus_style));
                } else {
                    tv_evaluate.setTextColor(mContext.getResources().getColor(R.color.c_666666));
                    tv_evaluate.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.btn_normal_style));
                }

                tv_evaluate.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        switch (motionEvent.getAction()) {
                            //当按钮被按下的时候发生的事件
                            case MotionEvent.ACTION_DOWN:
                                tv_evaluate.setTextColor(Color.parseColor("#ffffff"));
                                tv_evaluate.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.btn_focus_style));
                                break;
                            //当按钮被松开的时候发生的事件
                            case MotionEvent.ACTION_UP:

                                tv_evaluate.setTextColor(mContext.getResources().getColor(R.color.c_666666));
                                tv_evaluate.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.btn_normal_style));
                                break;
                            default:
                                break;
                        }
                        // Returning false leaves the touch unconsumed, so the view still handles
                        // the event and the evaluate click listener still fires.
                        return false;
                    }
                });
            }
        } else {
            // Other statuses hide the edit and action containers. The child buttons keep whatever
            // visibility they had before, but are not shown because their parent is gone.
            ll_edit.setVisibility(View.GONE);
            ll_action.setVisibility(View.GONE);
        }

        // The label is set in its own chain. Statuses 4 and 6 both read as cancelled, and a value
        // outside 0 to 6 leaves the label from an earlier bind on a reused row.
        if (list.get(position).getStatus() == 0) {

            tv_status.setText("待审核");
        } else if (list.get(position).getStatus() == 1) {

            tv_status.setText("待付款");
        } else if (list.get(position).getStatus() == 2) {

            tv_status.setText("已付款");
        } else if (list.get(position).getStatus() == 3) {

            tv_status.setText("已完成");
        } else if (list.get(position).getStatus() == 6 || list.get(position).getStatus() == 4) {

            tv_status.setText("已取消");
        } else if (list.get(position).getStatus() == 5) {

            tv_status.setText("退款");
        }

        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Model 1 goes to the OnAgreeToSignUp callback. Model 2 opens
                // AgreeToSignUpActivity with request code 437 and passes the order through a
                // Serializable extra. Any other model does nothing.
                if (list.get(position).getCourse_model() == 1) {
                    // Only model 1 goes through the callback, so the host decides how to confirm a
                    // group-course sign-up.
                    onAgreeToSignUp.onAgreeToSignUp(list.get(position));

                } else if (list.get(position).getCourse_model() == 2) {
                    Intent intent = new Intent(mContext, AgreeToSignUpActivity.class);
                    intent.putExtra("orderBean", list.get(position));
                    ((Activity) mContext).startActivityForResult(intent, 437);
                }
            }
        });

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefuseToSignUp.onRefuseToSignUp(list.get(position));
            }
        });

        tv_evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, EvaluateForStudentActivity.class);
                // The order id is sent as a string, made by prefixing "", under the key "orderId".
                intent.putExtra("orderId", "" + list.get(position).getId());
                ((Activity) mContext).startActivityForResult(intent, 441);
            }
        });
    }

    public void setOnRefuseToSignUp(OnRefuseToSignUp onRefuseToSignUp) {
        this.onRefuseToSignUp = onRefuseToSignUp;
    }

    public void setOnAgreeToSignUp(OnAgreeToSignUp onAgreeToSignUp) {
        this.onAgreeToSignUp = onAgreeToSignUp;
    }

    /**
     * Implemented by the host to handle the refusal of a pending order, and receives the row's
     * order object.
     */
    public interface OnRefuseToSignUp {
        void onRefuseToSignUp(OrderInfoBean orderInfoBean);
    }

    /**
     * Implemented by the host to accept a pending model-1 order, and receives the row's order
     * object.
     */
    public interface OnAgreeToSignUp {
        void onAgreeToSignUp(OrderInfoBean orderInfoBean);
    }
}
