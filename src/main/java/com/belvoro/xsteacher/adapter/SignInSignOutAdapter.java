/*
 * Lists students for sign-in and sign-out. Each row has a button whose label, enabled state and
 * drawable follow sign_type: 0 is not signed in, 1 is signed in, 2 is signed out. A tap in state 0
 * or 1 passes the type, the student bean and the button to OnSignInSignOutListener. The adapter
 * never changes sign_type itself, so a row keeps its look until the bean changes and the list is
 * redrawn.
 */
package com.belvoro.xsteacher.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.entity.signinsignout.SignStudentBean;
import com.belvoro.xsteacher.myutils.CommentViewHolder;
import com.belvoro.xsteacher.myutils.MyCommonAdapter;

import java.util.List;

/**
 * 签到签退
 */

public class SignInSignOutAdapter extends MyCommonAdapter<SignStudentBean> {

    private OnSignInSignOutListener onSignInSignOutListener;

    public SignInSignOutAdapter(List<SignStudentBean> list, Context mContext, int resid) {
        super(list, mContext, resid);
    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, final int position) {

        TextView sign_name = (TextView) commentViewHolder.FindViewById(R.id.sign_tv_student_name);
        TextView sign_no = (TextView) commentViewHolder.FindViewById(R.id.sign_tv_student_id);
        final TextView sign = (TextView) commentViewHolder.FindViewById(R.id.sign_tv_sign_btn);

        // Appending "" makes the name text for setText, and the student number is set as given.
        sign_name.setText(list.get(position).getName() + "");
        sign_no.setText(list.get(position).getStudent_no());
        //签到操作，0：未签到，1：已签到，2：已签退
        sign.setVisibility(View.VISIBLE);
        // States 0 and 1 leave the button enabled with the sign-in or sign-out drawable; state 2
        // keeps the "签退" label but disables it; any other value hides it.
        if (list.get(position).getSign_type() == 0) {
            sign.setText("签到");
            sign.setEnabled(true);
            sign.setFocusable(true);
            sign.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.sign_in));
        } else if (list.get(position).getSign_type() == 1) {
            sign.setText("签退");
            sign.setEnabled(true);
            sign.setFocusable(true);
            sign.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.sign_out));
        } else if (list.get(position).getSign_type() == 2) {
            sign.setText("签退");
            sign.setEnabled(false);
            sign.setFocusable(false);
            sign.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.sign_disable));
        }else{
            sign.setVisibility(View.GONE);
            sign.setEnabled(false);
            sign.setFocusable(false);
        }
        /**点击事件*/
        sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sign_type is read again at tap time, so a row in state 2 or an unknown state
                // does nothing; the button is passed on so the listener can change it directly.
                if (list.get(position).getSign_type() == 0) {
                    onSignInSignOutListener.signInSignOut(0, list.get(position), sign);
                } else if (list.get(position).getSign_type() == 1) {
                    onSignInSignOutListener.signInSignOut(1, list.get(position), sign);
                }
            }
        });
    }

    public interface OnSignInSignOutListener {
        /**
         * type is 0 when sign-in is requested and 1 when sign-out is requested.
         */
        void signInSignOut(int type, SignStudentBean studentBean, View view);
    }

    /**
     * Must be set before any button is tapped, because the click handler calls it without a check.
     */
    public void setOnSignInSignOutListener(OnSignInSignOutListener onSignInSignOutListener) {
        this.onSignInSignOutListener = onSignInSignOutListener;
    }

}
