// Stand-in for MPAndroidChart's LineData: a chart's data sets and their x/y bounds.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> sets = new ArrayList<>();
    private float xMin, xMax, yMin, yMax;

    public LineData() { notifyDataChanged(); }

    public List<ILineDataSet> getDataSets() { return sets; }

    public ILineDataSet getDataSetByIndex(int i) { return i >= 0 && i < sets.size() ? sets.get(i) : null; }

    public void addDataSet(ILineDataSet set) {
        // A set that is already present is skipped here, whereas MPAndroidChart's addDataSet adds
        // it a second time.
        if (set != null && !sets.contains(set)) { sets.add(set); notifyDataChanged(); }
    }

    public void addEntry(Entry e, int dataSetIndex) {
        ILineDataSet set = getDataSetByIndex(dataSetIndex);
        if (set != null && set.addEntry(e)) notifyDataChanged();
    }

    public int getEntryCount() {
        int n = 0;
        for (ILineDataSet s : sets) n += s.getEntryCount();
        return n;
    }

    public void clearValues() { sets.clear(); notifyDataChanged(); }

    public void notifyDataChanged() {
        // With no entries the bounds stay at positive and negative infinity, whereas
        // MPAndroidChart starts from Float.MAX_VALUE and its negation.
        xMin = yMin = Float.POSITIVE_INFINITY;
        xMax = yMax = Float.NEGATIVE_INFINITY;
        for (ILineDataSet s : sets)
            for (int i = 0; i < s.getEntryCount(); i++) {
                Entry e = s.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
    }

    public float getXMin() { return xMin; }
    public float getXMax() { return xMax; }
    public float getYMin() { return yMin; }
    public float getYMax() { return yMax; }
}
