/*
 * Binds each learning-material item to a list row. The row shows the title, the item's name as
 * content, the creation date, the price and an audit-status label, and that status also decides
 * whether the modify entry appears. Tapping the modify entry starts ModifyStudyMaterialActivity
 * for a result with request code 457 and passes the item id as the string extra "studyId". That
 * call casts the context to Activity, so the adapter must be built with an Activity.
 */
package com.belvoro.xsteacher.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.activity.ModifyStudyMaterialActivity;
import com.belvoro.xsteacher.entity.learningmaterial.IssueBean;
import com.belvoro.xsteacher.myutils.CommentViewHolder;
import com.belvoro.xsteacher.myutils.DateUtils;
import com.belvoro.xsteacher.myutils.MyCommonAdapter;

import java.util.List;

public class LearningMaterialsListAdapter extends MyCommonAdapter<IssueBean> {

    public LearningMaterialsListAdapter(List<IssueBean> list, Context mContext, int resid) {
        super(list, mContext, resid);
    }

    @Override
    public void setDate(CommentViewHolder mHolder, final int position) {
        final TextView tvAuditStatus = (TextView) mHolder.FindViewById(R.id.learning_material_tv_audit_status);
        TextView tvTitle = (TextView) mHolder.FindViewById(R.id.item_learning_material_tv_title);
        TextView tvContent = (TextView) mHolder.FindViewById(R.id.item_learning_material_tv_content);
        TextView tvTime = (TextView) mHolder.FindViewById(R.id.item_learning_material_tv_time);
        TextView tvPrice = (TextView) mHolder.FindViewById(R.id.item_learning_material_tv_price);
        final RelativeLayout rlModifyMaterial = (RelativeLayout) mHolder.FindViewById(R.id.learning_material_rl_modify_material);

        String content = list.get(position).getName();
        String title = list.get(position).getTitle();
        long createTime = list.get(position).getCreate_time();
        double price = list.get(position).getPrice();
        int auditStatus = list.get(position).getAudit_status();

        // An empty title clears the text instead of skipping the call, because a reused row would
        // otherwise keep the previous item's title.
        if (!TextUtils.isEmpty(title)) {

            tvTitle.setText(title);
        } else {
            tvTitle.setText("");
        }

        if (!TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.VISIBLE);

            tvContent.setText(content);
        } else {
            // Empty content hides the view rather than clearing it, so the row closes up without a
            // blank line. Non-empty content sets it visible again, in case a reused row hid it
            // earlier.
            tvContent.setVisibility(View.GONE);
        }

        // String.valueOf on a long always gives at least one digit, so the date is formatted for
        // every row, including a zero timestamp.
        if (!TextUtils.isEmpty(String.valueOf(createTime))) {

            tvTime.setText(DateUtils.timeStampToDate(String.valueOf(createTime), "yyyy年MM月dd日"));
        }

        // Concatenating a double prints its Java form, so 12.5 shows as "￥12.5" and 12 as "￥12.0".
        if (!TextUtils.isEmpty(String.valueOf(price))) {
            tvPrice.setText("￥" + price);
        }

        // 0 means under review and 1 means shown, both hiding the modify entry, and 2 means
        // rejected and shows it. Unlisted values leave the entry's visibility, text and color
        // unchanged.
        if (auditStatus == 0) {
            tvAuditStatus.setText("审核中");
            tvAuditStatus.setTextColor(mContext.getResources().getColor(R.color.c_FC725F));
            rlModifyMaterial.setVisibility(View.GONE);
        } else if (auditStatus == 1) {
            tvAuditStatus.setText("展示中");
            tvAuditStatus.setTextColor(mContext.getResources().getColor(R.color.c_67BEA4));
            rlModifyMaterial.setVisibility(View.GONE);
        } else if (auditStatus == 2) {
            tvAuditStatus.setText("已驳回");
            tvAuditStatus.setTextColor(mContext.getResources().getColor(R.color.c_666666));
            rlModifyMaterial.setVisibility(View.VISIBLE);
        }

        // The listener is set again on every bind and captures this position, so a recycled row
        // opens the item it currently shows, not the one it was first built for.
        rlModifyMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ModifyStudyMaterialActivity.class);
                intent.putExtra("studyId", "" + list.get(position).getId());
                ((Activity) mContext).startActivityForResult(intent, 457);
            }
        });

    }
}
