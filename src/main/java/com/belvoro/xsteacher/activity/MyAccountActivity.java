/*
 * Shows a titled screen with two tabs, each backed by a fragment page in a ViewPager. onCreate
 * sets the layout, binds the tab layout and pager fields through ButterKnife, then builds the tabs
 * and pages. Binding must come before initView, or both fields are still null when it uses them.
 * onResume and onPause forward to the Umeng analytics agent so that visits to the screen are
 * timed.
 */
package com.belvoro.xsteacher.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.adapter.MyTabLayoutViewPagerAdapter;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.fragment.BillListDetailFragment;
import com.belvoro.xsteacher.fragment.MyAccountFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyAccountActivity extends BaseActivity {
    @Bind(R.id.myaccount_tablayout)
    protected XTabLayout accountTablayout;
    @Bind(R.id.myaccount_viewpager)
    protected ViewPager detailViewpager;
    private MyTabLayoutViewPagerAdapter myTabLayoutViewPagerAdapter;
    private List<Fragment> listFragment;
    private List<String> listTitle;
    private BillListDetailFragment billListDetailFragment;
    private MyAccountFragment myAccountFragment;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_my_account);
        ButterKnife.bind(this);
        initView();
    }
    private void initView() {
        getTitleTv().setText(getString(R.string.myaccount_myaccount));
        getLeftBackIv();
        // Fixed mode shows both tabs at once rather than as a scrollable strip.
        accountTablayout.setTabMode(XTabLayout.MODE_FIXED);
        accountTablayout.addTab(accountTablayout.newTab().setText(getString(R.string.myaccount_account)));
        accountTablayout.addTab(accountTablayout.newTab().setText(getString(R.string.myaccount_bill_list_detail)));
        listFragment = new ArrayList<>();
        myAccountFragment = new MyAccountFragment();
        billListDetailFragment = new BillListDetailFragment();
        // The fragment list and the title list are parallel and the adapter pairs them by index:
        // index 0 is the account page with the account title, and index 1 is the bill detail page
        // with its title.
        listFragment.add(myAccountFragment);
        listFragment.add(billListDetailFragment);
        listTitle = new ArrayList<>();
        listTitle.add(getString(R.string.myaccount_account));
        listTitle.add(getString(R.string.myaccount_bill_list_detail));
        myTabLayoutViewPagerAdapter = new MyTabLayoutViewPagerAdapter(getSupportFragmentManager(), listFragment, listTitle);
        detailViewpager.setAdapter(myTabLayoutViewPagerAdapter);
        // The tab layout is linked to the pager last, after the adapter is set, so that tab
        // selection and swiping stay in step.
        accountTablayout.setupWithViewPager(detailViewpager);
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
