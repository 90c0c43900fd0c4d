// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve. Only
// the members the referral link chart uses, under the library's names; BarChart draws plain bars.
package com.github.mikephil.charting.components;

public class YAxis {
    private float axisMinimum = 0f;
    private float axisMaximum = Float.NaN;

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /** NaN until set: the chart then scales to its highest entry. */
    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }
}
