// Stand-in for MPAndroidChart's ILineDataSet: a line's entries and the style LineChart draws it with.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet {
    boolean addEntry(Entry e);
    int getEntryCount();
    Entry getEntryForIndex(int i);
    String getLabel();
    int getColor();
    float getLineWidth();
    LineDataSet.Mode getMode();
    boolean isDrawFilledEnabled();
    int getFillColor();
}
