/*
 * Draws axes, a translucent filled area under a polyline through the scores, dots, value labels
 * above each point, name labels below the x axis, and 0 and max labels on the y axis. Layout is
 * recomputed on each draw from the view size in dp-scaled units. Scores come only from the list
 * constructor; a view inflated from XML keeps an empty list and shows just the axes.
 */
package com.belvoro.xsteacher.myview.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.belvoro.xsteacher.entity.studentscore.StudentScoreBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Area chart of one student's scores: one point per score, left to right, the x label is its
 * name. The y axis runs from 0 to 100, or to the top score if higher.
 */
public class AreaChartView extends View {
    private List<StudentScoreBean> scores = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;

    public AreaChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public AreaChartView(Context context, List<StudentScoreBean> scores) {
        this(context, (AttributeSet) null);
        this.scores = scores;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The left and bottom margins are 30dp to leave room for labels; the top and right margins
        // are 15dp.
        float margin = 30 * density;
        float left = margin, top = margin / 2, right = getWidth() - margin / 2, bottom = getHeight() - margin;
        paint.setTextSize(11 * density);
        paint.setStrokeWidth(density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        canvas.drawLine(left, top, left, bottom, paint);
        canvas.drawLine(left, bottom, right, bottom, paint);
        int n = scores.size();
        if (n == 0) {
            return;
        }
        // The top of the y axis is at least 100. With scores 80 and 120 the top is 120, and 80
        // sits two thirds of the way up.
        double max = 100;
        for (StudentScoreBean bean : scores) {
            max = Math.max(max, bean.getScore());
        }
        // A single score has no spacing and is placed at the horizontal centre.
        float step = n == 1 ? 0 : (right - left) / (n - 1);
        float[] xs = new float[n];
        float[] ys = new float[n];
        for (int i = 0; i < n; i++) {
            xs[i] = n == 1 ? (left + right) / 2 : left + step * i;
            ys[i] = bottom - (float) (scores.get(i).getScore() / max) * (bottom - top);
        }
        path.reset();
        // The fill path starts on the axis below the first point, follows every point, drops back
        // to the axis below the last one and closes.
        path.moveTo(xs[0], bottom);
        for (int i = 0; i < n; i++) {
            path.lineTo(xs[i], ys[i]);
        }
        path.lineTo(xs[n - 1], bottom);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        // The fill uses the line colour at alpha 80 of 255, so the axes show through it.
        paint.setColor(Color.argb(80, 51, 153, 255));
        canvas.drawPath(path, paint);
        paint.setColor(Color.rgb(51, 153, 255));
        for (int i = 0; i < n; i++) {
            if (i > 0) {
                canvas.drawLine(xs[i - 1], ys[i - 1], xs[i], ys[i], paint);
            }
            canvas.drawCircle(xs[i], ys[i], 3 * density, paint);
        }
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < n; i++) {
            StudentScoreBean bean = scores.get(i);
            double score = bean.getScore();
            // Whole scores print without ".0": 85.0 shows as 85, while 85.5 stays 85.5.
            String value = score == (long) score ? String.valueOf((long) score) : String.valueOf(score);
            canvas.drawText(value, xs[i], ys[i] - 6 * density, paint);
            canvas.drawText(bean.getName() == null ? "" : bean.getName(), xs[i], bottom + 16 * density, paint);
        }
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("0", left - 4 * density, bottom, paint);
        // The max label is cut to a whole number and drawn 10dp below the top of the axis.
        canvas.drawText(String.valueOf((long) max), left - 4 * density, top + 10 * density, paint);
    }
}
