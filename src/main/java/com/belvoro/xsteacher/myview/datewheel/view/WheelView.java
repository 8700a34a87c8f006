/*
 * A custom View that draws the current item in the centre row, with neighbours above and below.
 * Each label is firstValue plus the item index, padded to two digits. Dragging moves the rows by a
 * pixel offset, and each half row crossed moves current by one. On release the offset snaps back
 * to 0, and the listener is told only if the item differs from the one under the finger at touch
 * down. setCurrentItem and setItemCount clamp the index but never call the listener.
 */
package com.belvoro.xsteacher.myview.datewheel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical number wheel moved by dragging; the centre row is the current item. The item index
 * counts from the first value of the style.
 */
public class WheelView extends View {
    /**
     * The view's height is split into this many equal rows.
     */
    private static final int VISIBLE_ITEMS = 5;
    /** First value of the years style, so a year is MIN_YEAR + index. */
    public static final int MIN_YEAR = 1900;

    /**
     * firstValue is the value shown for index 0; for example, 1 for months.
     */
    private int firstValue;
    private int count;
    private int current;
    /**
     * offset is how far the rows are dragged from their resting place, in pixels. After each move
     * it is kept within about half a row.
     */
    private float offset;
    private float lastY;
    /**
     * downItem is the item at touch down, compared with current on release.
     */
    private int downItem;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private OnWheelChangedListener listener;

    public interface OnWheelChangedListener {
        void onChanged(WheelView wheel, int currentItem);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        // Until setWheelStyle is called again, the wheel shows hours.
        setWheelStyle(1);
    }

    /**
     * 1 = hours 0-23, 2 = minutes 0-59, 3 = years MIN_YEAR-2100, 4 = months 1-12, 5 = days 1-31.
     */
    public void setWheelStyle(int style) {
        switch (style) {
            case 2:
                setRange(0, 60);
                break;
            case 3:
                // 201 items: 1900 through 2100.
                setRange(MIN_YEAR, 2100 - MIN_YEAR + 1);
                break;
            case 4:
                setRange(1, 12);
                break;
            case 5:
                setRange(1, 31);
                break;
            default:
                setRange(0, 24);
                break;
        }
    }

    private void setRange(int firstValue, int count) {
        this.firstValue = firstValue;
        setItemCount(count);
    }

    /** Shortens or lengthens the wheel (e.g. days of a month), keeping the current item in range. */
    public void setItemCount(int count) {
        this.count = count;
        setCurrentItem(current);
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        // The index is clamped into 0 to count-1. With 30 items, 30 becomes 29.
        current = Math.max(0, Math.min(item, count - 1));
        invalidate();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view asks for a height of five 40dp rows, adjusted to the parent's limits. Width
        // takes whatever the parent offers.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (VISIBLE_ITEMS * 40 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = (float) getHeight() / VISIBLE_ITEMS;
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        // With 5 rows, i runs from -3 to 3. The extra row on each side is drawn so rows already
        // show as they slide in while dragging.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int item = current + i;
            if (item < 0 || item >= count) {
                continue;
            }
            boolean selected = i == 0;
            paint.setColor(selected ? Color.BLACK : Color.GRAY);
            paint.setTextSize((selected ? 18 : 15) * density);
            int value = firstValue + item;
            // Single digits get a leading zero: 5 shows as "05".
            String text = value < 10 ? "0" + value : String.valueOf(value);
            // Subtracting half of ascent plus descent centres the text vertically on its row.
            float y = centerY + i * itemHeight + offset - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = (float) getHeight() / VISIBLE_ITEMS;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                downItem = current;
                // This stops a parent from taking over the drag once the finger is down on the
                // wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down brings earlier items to the centre.
                while (offset > itemHeight / 2 && current > 0) {
                    current--;
                    offset -= itemHeight;
                }
                // Dragging up brings later items to the centre. With 80px rows, a 100px drag up
                // moves one item and leaves an offset of -20.
                while (offset < -itemHeight / 2 && current < count - 1) {
                    current++;
                    offset += itemHeight;
                }
                // At the first or last item the offset is zeroed, so the wheel cannot be pulled
                // past either end.
                if ((current == 0 && offset > 0) || (current == count - 1 && offset < 0)) {
                    offset = 0;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the rows jump back to rest with no animation.
                offset = 0;
                invalidate();
                // The listener fires at most once per gesture, and only if the item changed.
                if (current != downItem && listener != null) {
                    listener.onChanged(this, current);
                }
                break;
        }
        // Every event is consumed, so the view keeps getting the move and up events of the
        // gesture.
        return true;
    }
}
