/*
 * Hosts a two-page tab screen whose pages are child fragments: an account page and a bill-detail
 * page. After the view is inflated and bound, initView sets the title bar and adds two fixed tabs.
 * It then hands both fragments, with matching titles, to a pager adapter built on the child
 * fragment manager, and links the tab layout to the pager. notifyData lets a caller refresh both
 * pages at once.
 */
package com.belvoro.xsteacher.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.adapter.MyTabLayoutViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment for my account page
 */
public class AccountFragment extends Fragment {
    @Bind(R.id.myaccount_tablayout)
    protected XTabLayout accountTablayout;
    @Bind(R.id.myaccount_viewpager)
    protected ViewPager detailViewpager;
    @Bind(R.id.view_title_tv_title)
    TextView viewTitleTvTitle;
    @Bind(R.id.view_title_view_line)
    View viewTitleViewLine;

    // 标题集合
    private List<String> listTitle;
    // frgament集合
    private List<Fragment> listFragment;

    // 适配器
    private MyTabLayoutViewPagerAdapter myTabLayoutViewPagerAdapter;
    // fragment
    private MyAccountFragment myAccountFragment;
    private BillListDetailFragment billListDetailFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, null);
        // Binding must follow inflation so the annotated fields are set before initView reads them
        // in onViewCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    // ------------------------------------------------------------------------
    // inner methods
    // ------------------------------------------------------------------------

    private void initView() {
        viewTitleTvTitle.setVisibility(View.VISIBLE);
        viewTitleTvTitle.setText("我的账户");
        viewTitleViewLine.setVisibility(View.VISIBLE);
        accountTablayout.setTabMode(XTabLayout.MODE_FIXED);
        accountTablayout.addTab(accountTablayout.newTab().setText(getString(R.string.myaccount_account)));
        accountTablayout.addTab(accountTablayout.newTab().setText(getString(R.string.myaccount_bill_list_detail)));
        // Keep listTitle and listFragment in the same order: index 0 is the account page and index
        // 1 the bill-detail page.
        listTitle = new ArrayList<>();
        listTitle.add(getString(R.string.myaccount_account));
        listTitle.add(getString(R.string.myaccount_bill_list_detail));
        listFragment = new ArrayList<>();
        myAccountFragment = new MyAccountFragment();
        billListDetailFragment = new BillListDetailFragment();
        listFragment.add(myAccountFragment);
        listFragment.add(billListDetailFragment);
        // The pages live inside this fragment, so they are handed the child fragment manager
        // rather than the activity's.
        myTabLayoutViewPagerAdapter = new MyTabLayoutViewPagerAdapter(getChildFragmentManager(), listFragment, listTitle);
        detailViewpager.setAdapter(myTabLayoutViewPagerAdapter);
        accountTablayout.setupWithViewPager(detailViewpager);
    }

    // ------------------------------------------------------------------------
    // public methods
    // ------------------------------------------------------------------------

    // 刷新两个子页面的数据
    public void notifyData() {
        // Both child fragments are created together in initView, so checking one covers both;
        // before onViewCreated has run, the call does nothing.
        if (myAccountFragment != null) {
            myAccountFragment.notifyData();
            billListDetailFragment.notifyData();
        }
    }

}
