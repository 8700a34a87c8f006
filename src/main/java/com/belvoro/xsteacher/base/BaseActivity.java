/*
 * Loads one shared layout that holds a title bar and an empty frame, registers the screen with
 * ScreenManager, and lets subclasses put their own layout into that frame through
 * setBaseContentView, which they may call only after super.onCreate. Each title-bar getter makes
 * its control and the divider line visible and returns the control, so the subclass can set text
 * or listeners on it. The back icon and the hardware back key both pass this activity to
 * ScreenManager.removeActivity instead of calling finish directly. getResources resets the
 * configuration to defaults on every call.
 */
package com.belvoro.xsteacher.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvoro.xsteacher.R;
import com.zhy.autolayout.AutoLayoutActivity;

public class BaseActivity extends AutoLayoutActivity {

    /**
     * The title-bar views are looked up once in initBaseView and stay null until onCreate has run,
     * so none of the getters below may be called earlier.
     */
    ImageView viewTitleIvBack, viewTitleIvSet, viewTitleIvAdd,viewTitleIvShare;//添加返回、设置图标
    TextView viewTitleTvTitle, viewTitleTvSave;//添加标题
    View viewTitleViewLine;//灰色横线
    FrameLayout baseFlContent;//用于显示子类的布局


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters: setContentView must come before initBaseView, because findViewById
        // can only find the title-bar views once the shared layout is in place.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        ScreenManager.getInstance().addActivity(this);
        initBaseView();//初始化基类视图
    }

    private void initBaseView() {
        viewTitleIvBack = (ImageView) findViewById(R.id.view_title_iv_back);
        viewTitleIvBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The screen is closed through ScreenManager rather than finish, which keeps the
                // manager's own record of open screens in step.
                ScreenManager.getInstance().removeActivity(BaseActivity.this);
            }
        });
        viewTitleTvTitle = (TextView) findViewById(R.id.view_title_tv_title);
        viewTitleIvSet = (ImageView) findViewById(R.id.view_title_iv_set);
        viewTitleIvAdd = (ImageView) findViewById(R.id.view_title_iv_add);
        viewTitleIvShare = (ImageView) findViewById(R.id.view_title_iv_share);
        viewTitleTvSave = (TextView) findViewById(R.id.view_title_tv_save);
        baseFlContent = (FrameLayout) findViewById(R.id.base_fl_content);
        viewTitleViewLine = findViewById(R.id.view_title_view_line);
    }

    /**
     * Inflates with a null parent, so any layout params on the XML root are dropped, and
     * MATCH_PARENT is set by hand below. Calling this twice stacks both views in the frame.
     */
    public void setBaseContentView(int layoutID) {
        View view = LayoutInflater.from(this).inflate(layoutID, null);
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        baseFlContent.addView(view);
    }


    /**
     * The six getters share one pattern: each call shows its control and the divider, and nothing
     * in this class hides either of them again.
     */
    public ImageView getLeftBackIv() {
        viewTitleIvBack.setVisibility(View.VISIBLE);
        if (viewTitleViewLine.getVisibility() != View.VISIBLE) {
            viewTitleViewLine.setVisibility(View.VISIBLE);
        }
        return viewTitleIvBack;
    }

    public TextView getTitleTv() {
        viewTitleTvTitle.setVisibility(View.VISIBLE);
        if (viewTitleViewLine.getVisibility() != View.VISIBLE) {
            viewTitleViewLine.setVisibility(View.VISIBLE);
        }
        return viewTitleTvTitle;
    }

    public ImageView getRightSetIv() {
        viewTitleIvSet.setVisibility(View.VISIBLE);
        if (viewTitleViewLine.getVisibility() != View.VISIBLE) {
            viewTitleViewLine.setVisibility(View.VISIBLE);
        }
        return viewTitleIvSet;
    }

    public ImageView getRightAddIv() {
        viewTitleIvAdd.setVisibility(View.VISIBLE);
        if (viewTitleViewLine.getVisibility() != View.VISIBLE) {
            viewTitleViewLine.setVisibility(View.VISIBLE);
        }
        return viewTitleIvAdd;
    }

    public ImageView getRightShareIv() {
        viewTitleIvShare.setVisibility(View.VISIBLE);
        if (viewTitleViewLine.getVisibility() != View.VISIBLE) {
            viewTitleViewLine.setVisibility(View.VISIBLE);
        }
        return viewTitleIvShare;
    }

    public TextView getRightSaveTv() {
        viewTitleTvSave.setVisibility(View.VISIBLE);
        if (viewTitleViewLine.getVisibility() != View.VISIBLE) {
            viewTitleViewLine.setVisibility(View.VISIBLE);
        }
        return viewTitleTvSave;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Only the press-down of the back key is taken over. Returning true consumes the event, so
        // the default back handling does not also run; every other key goes to the superclass.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ScreenManager.getInstance().removeActivity(BaseActivity.this);
            flag = true;
        }else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * 显示消息
     * @param message
     */
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示消息
     * @param message
     */
    public void showTestMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 页面跳转入口
     * @param cls
     */
    public void goToActivity(Class cls) {
        // Starts the target with a bare intent: no extras and no flags.
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    @Override
    public Resources getResources() {
        // Each call applies a fresh default Configuration to the shared Resources (for example,
        // font scale back to 1), so the user's system settings do not change sizes anywhere these
        // Resources are used.
        Resources res = super.getResources();
        Configuration config=new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics() );
        return res;
    }
}
