/*
 * Shows the timetable screen. It sets the base layout with a back button and the 我的课表 title, then
 * adds a new CurriculumFragment into the content frame.
 */
package com.belvoro.xsteacher.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.fragment.CurriculumFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * 我的课表: hosts the same timetable as MainActivity's schedule tab.
 */
public class MyCourseTableActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_my_course_table);
        getLeftBackIv();
        getTitleTv().setText("我的课表");
        getSupportFragmentManager().beginTransaction().add(R.id.mycoursetable_fl_content, new CurriculumFragment()).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the MobclickAgent call in onPause, so the analytics SDK can count time spent
        // on this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
