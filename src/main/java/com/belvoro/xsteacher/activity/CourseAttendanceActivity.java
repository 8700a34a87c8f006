/*
 * Shows the course check-in screen as two swipeable pages, a class-group page and a one-to-one
 * page, with a tab strip above them. onCreate sets the layout and binds the views, then initView
 * builds the title bar, the tabs, the fragment list and the pager adapter. The title bar's right
 * text opens the attendance list and passes along which page is showing.
 */
package com.belvoro.xsteacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.adapter.MyTabLayoutViewPagerAdapter;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.fragment.BanZuFragment;
import com.belvoro.xsteacher.fragment.OneToOneFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**课程签到
 */

public class CourseAttendanceActivity extends BaseActivity {
    @Bind(R.id.course_attendance_tablayout)
    protected XTabLayout xTabLayout;
    @Bind(R.id.course_attendance_viewpager)
    protected ViewPager viewPager;
    //viewpager填充的几个fragment
    private OneToOneFragment oneToOneFragment;//一对一
    private BanZuFragment banZuFragment;//班组

    /**
     * Fragments and titles are parallel lists: the fragment at index i pairs with the title at
     * index i, so their orders must match.
     */
    private List<Fragment> listFragment;
    private List<String> listTitle;
    private MyTabLayoutViewPagerAdapter myTabLayoutViewPagerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_course_attendance);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        getLeftBackIv();
        getTitleTv().setText("课程签到");
        getRightSaveTv().setText("签到表");
        getRightSaveTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(CourseAttendanceActivity.this,AttendanceListActivity.class);//签到表
                // The page index is sent as a 1-based string: the class-group page at index 0
                // gives "1", and the one-to-one page at index 1 gives "2".
                intent.putExtra("whichFragment",viewPager.getCurrentItem()+1+"");
                startActivity(intent);
            }
        });

        xTabLayout.setTabMode(XTabLayout.MODE_FIXED);//设置tab模式（固定）
        xTabLayout.addTab(xTabLayout.newTab().setText("班组"));//添加tab选项卡
        xTabLayout.addTab(xTabLayout.newTab().setText("一对一"));

        listFragment=new ArrayList<>();
        banZuFragment=new BanZuFragment();
        oneToOneFragment=new OneToOneFragment();

        listFragment.add(banZuFragment);
        listFragment.add(oneToOneFragment);

        listTitle=new ArrayList<>();//页卡标题集合
        listTitle.add("班组");
        listTitle.add("一对一");

        myTabLayoutViewPagerAdapter=new MyTabLayoutViewPagerAdapter(getSupportFragmentManager(),listFragment,listTitle);
        viewPager.setAdapter(myTabLayoutViewPagerAdapter);

        // This runs only after the pager already has its adapter with both fragments and titles.
        xTabLayout.setupWithViewPager(viewPager);//将TabLayout和ViewPager绑定在一起
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);//友盟统计
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is destroyed.
        ButterKnife.unbind(this);
    }
}
