/*
 * Shows a fixed title and the installed app version, read from the package manager, and reports
 * each resume and pause of the screen to Umeng analytics.
 */
package com.belvoro.xsteacher.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 关于我们: the app, its purpose and its version.
 */
public class AboutUsActivity extends BaseActivity {
    @Bind(R.id.aboutus_tv_version)
    TextView tvVersion;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        getLeftBackIv();
        getTitleTv().setText("关于我们");
        try {
            // For example, a versionName of 2.1 is shown as V2.1. getPackageInfo can throw
            // NameNotFoundException; the catch then only logs, and the view keeps the text from
            // the layout.
            tvVersion.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
