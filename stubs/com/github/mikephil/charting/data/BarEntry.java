// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve. Only
// the members the referral link chart uses, under the library's names; BarChart draws plain bars.
package com.github.mikephil.charting.data;

public class BarEntry {
    private final float x;
    private final float y;
    private final Object data;

    public BarEntry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }
}
