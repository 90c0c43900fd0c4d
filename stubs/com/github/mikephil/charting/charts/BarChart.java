// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve. Only
// the members the referral link chart uses, under the library's names; BarChart draws plain bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Draws only the first data set as plain bars, with no axis lines, grid, legend or touch handling,
 * and labels the x axis only once a value formatter is set; the library's BarChart draws every
 * data set with axes and labels them through a default formatter when none is set.
 */
public class BarChart extends View {
    private final YAxis axisLeft = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        labelPaint.setColor(0xFF888888);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSets().isEmpty()) {
            return;
        }
        BarDataSet set = data.getDataSets().get(0);
        List<BarEntry> entries = set.getValues();
        if (entries.isEmpty()) {
            return;
        }
        // With no maximum set, the tallest bar (or 0) fills the whole height, while the library
        // leaves some room above the highest value.
        float max = axisLeft.getAxisMaximum();
        if (Float.isNaN(max)) {
            max = 0f;
            for (BarEntry entry : entries) {
                max = Math.max(max, entry.getY());
            }
        }
        float range = max - axisLeft.getAxisMinimum();
        float labelHeight = xAxis.getValueFormatter() == null ? 0f : labelPaint.getTextSize() * 1.5f;
        float chartHeight = getHeight() - getPaddingTop() - getPaddingBottom() - labelHeight;
        float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) entries.size();
        barPaint.setColor(set.getColor());
        for (BarEntry entry : entries) {
            float left = getPaddingLeft() + entry.getX() * slot;
            float bottom = getPaddingTop() + chartHeight;
            float height = range <= 0f ? 0f : (entry.getY() - axisLeft.getAxisMinimum()) / range * chartHeight;
            canvas.drawRect(left + slot * 0.15f, bottom - height, left + slot * 0.85f, bottom, barPaint);
            if (xAxis.getValueFormatter() != null) {
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(entry.getX()),
                        left + slot / 2f, getHeight() - getPaddingBottom() - labelPaint.descent(), labelPaint);
            }
        }
    }
}
