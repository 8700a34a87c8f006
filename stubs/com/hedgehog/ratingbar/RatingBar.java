/*
 * Stand-in for the hedgehog RatingBar library, which can't be had: a row of five star views, lit up
 * to the rating; when clickable, a tap on star n sets the rating to n and tells the listener.
 */
package com.hedgehog.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RatingBar extends LinearLayout {
    private boolean mClickable = true;
    private OnRatingChangeListener listener;

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
        for (int i = 1; i <= 5; i++) {
            final int star = i;
            TextView v = new TextView(context);
            v.setText("\u2605");
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!mClickable) return;
                    setStar(star);
                    if (listener != null) listener.onRatingChange(star);
                }
            });
            addView(v);
        }
        setStar(0);
    }

    public void setStar(float star) {
        for (int i = 0; i < getChildCount(); i++) ((TextView) getChildAt(i)).setTextColor(i < star ? 0xFFFFB400 : 0xFFCCCCCC);
    }

    public void setmClickable(boolean clickable) {
        mClickable = clickable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }
}
