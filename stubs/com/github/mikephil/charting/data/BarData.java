// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve. Only
// the members the referral link chart uses, under the library's names; BarChart draws plain bars.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class BarData {
    private final List<BarDataSet> dataSets;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }
}
