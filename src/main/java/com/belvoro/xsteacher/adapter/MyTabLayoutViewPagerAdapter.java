/*
 * Serves fragments and tab titles by position from two lists stored as passed.
 * FragmentPagerAdapter keeps the fragments it creates in the FragmentManager, so getItem runs only
 * the first time a page is needed.
 */
package com.belvoro.xsteacher.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages for a tab layout: title i labels fragment i.
 */
public class MyTabLayoutViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public MyTabLayoutViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The page count comes from fragments alone, so titles needs at least that many entries or
        // this get throws.
        return titles.get(position);
    }
}
