// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve. Only
// the members the referral link chart uses, under the library's names; BarChart draws plain bars.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis {
    private ValueFormatter valueFormatter;

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
