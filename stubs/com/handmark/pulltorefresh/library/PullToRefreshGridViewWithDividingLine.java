/*
 * Stand-in for the pull-to-refresh grid with dividing lines (see PullToRefreshBase); the inner
 * GridView takes the XML attributes (numColumns, spacing).
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class PullToRefreshGridViewWithDividingLine extends PullToRefreshBase<GridView> {

    public PullToRefreshGridViewWithDividingLine(Context context) {
        super(context);
    }

    public PullToRefreshGridViewWithDividingLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        return new GridView(context, attrs);
    }
}
