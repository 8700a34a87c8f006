/*
 * Stand-in for the Android-PullToRefresh library, which can't be had: a vertical LinearLayout
 * holding the refreshable view. A vertical drag past THRESHOLD_DP, started while that view is
 * at its top (pulling down) or bottom (pulling up) and allowed by the Mode, calls the listener on
 * release; isRefreshing() is true from then until onRefreshComplete(). No header animation.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.belvoro.xsteacher.R;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    private static final int THRESHOLD_DP = 40;

    /** Ordinals match the ptrMode attribute values. */
    public enum Mode { DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T view;
    private final int slop;
    private final float threshold;
    private Mode mode;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    private float downY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
        mode = Mode.values()[a.getInt(R.styleable.PullToRefresh_ptrMode, 1)];
        a.recycle();
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = THRESHOLD_DP * getResources().getDisplayMetrics().density;
        view = createRefreshableView(context, attrs);
        view.setId(android.R.id.list);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return view;
    }

    public void setAdapter(ListAdapter adapter) {
        ((AbsListView) view).setAdapter(adapter);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void onRefreshComplete() {
        refreshing = false;
    }

    /** 1 for an allowed pull down at the top, -1 for an allowed pull up at the bottom, else 0. */
    private int pull(float y, float min) {
        float dy = y - downY;
        if (dy > min && (mode.ordinal() & 1) != 0 && !view.canScrollVertically(-1)) return 1;
        if (-dy > min && (mode.ordinal() & 2) != 0 && !view.canScrollVertically(1)) return -1;
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && pull(e.getY(), slop) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        int p = e.getActionMasked() == MotionEvent.ACTION_UP && !refreshing ? pull(e.getY(), threshold) : 0;
        if (p != 0 && listener != null) {
            refreshing = true;
            if (p > 0) listener.onPullDownToRefresh(this);
            else listener.onPullUpToRefresh(this);
        }
        return true;
    }
}
