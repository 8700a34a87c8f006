package com.belvoro.xsteacher.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.myview.CustomDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * 同意授课
 */

public class AgreeSignActivity extends BaseActivity {

    @Bind(R.id.agreesign_tv_start_time)
    TextView agreesignTvStartTime;
    @Bind(R.id.agreesign_tv_end_time)
    TextView agreesignTvEndTime;
    @Bind(R.id.agreesign_tv_select_campus)
    TextView agreesignTvSelectCampus;
    @Bind(R.id.agreesign_et_place)
    EditText agreesignEtPlace;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_agreesign);
        initView();
    }

    private void initView() {
        getLeftBackIv();
        getTitleTv().setText("同意授课");
    }

    /**
     * All four views route here; the binder wraps each in a debouncing listener, so a quick second
     * tap is dropped.
     */
    @OnClick({R.id.agreesign_ll_start_time, R.id.agreesign_ll_end_time, R.id.agreesign_ll_select_campus,R.id.agreesign_tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agreesign_ll_start_time:
                break;
        }
    }

    private void selectTimeDialog(){
        CustomDialog customDialog=new CustomDialog(this,R.layout.layout_order_one);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking needs onResume and onPause paired in each activity; dropping one
        // side breaks session counts.
        MobclickAgent.onResume(this);

    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
