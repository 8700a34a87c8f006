/*
 * Base list adapter for the swipe-menu list that adds a per-position swipe switch, enabled by
 * default for every row.
 */
package com.handmark.pulltorefresh.library.swipemenulistview;

import android.widget.BaseAdapter;

/**
 * 
 * 继承自系统的BaseAdapter，为了应对很多设置要求，特意在继承的基础上多写了一个方法
 * 
 */

public abstract class BaseSwipListAdapter extends BaseAdapter {
    /**
     * 返回是否开启Item左滑开关，默认是true
     * @param position
     * @return
     */
    public boolean getSwipEnableByPosition(int position){
        return true;
    }
}
