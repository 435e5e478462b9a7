// Stand-in for MPAndroidChart's LineData: the data sets of a LineChart and their x/y bounds,
// recomputed whenever the sets change and on notifyDataChanged().
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> sets = new ArrayList<>();
    private float xMin, xMax;
    private final float[] yMin = new float[3], yMax = new float[3]; // LEFT, RIGHT, all

    public LineData() { notifyDataChanged(); }

    public List<ILineDataSet> getDataSets() { return sets; }

    public ILineDataSet getDataSetByIndex(int i) { return i >= 0 && i < sets.size() ? sets.get(i) : null; }

    public void addDataSet(ILineDataSet set) {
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
        xMin = yMin[0] = yMin[1] = yMin[2] = Float.POSITIVE_INFINITY;
        xMax = yMax[0] = yMax[1] = yMax[2] = Float.NEGATIVE_INFINITY;
        for (ILineDataSet s : sets) {
            int side = s.getAxisDependency() == YAxis.AxisDependency.RIGHT ? 1 : 0;
            for (int i = 0; i < s.getEntryCount(); i++) {
                Entry e = s.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                for (int k : new int[]{side, 2}) {
                    yMin[k] = Math.min(yMin[k], e.getY());
                    yMax[k] = Math.max(yMax[k], e.getY());
                }
            }
        }
    }

    public float getXMin() { return xMin; }
    public float getXMax() { return xMax; }

    /** Bounds of the sets on one axis side (null: all sets); infinite when that side has no entries. */
    public float getYMin(YAxis.AxisDependency dep) { return yMin[dep == null ? 2 : dep.ordinal()]; }
    public float getYMax(YAxis.AxisDependency dep) { return yMax[dep == null ? 2 : dep.ordinal()]; }
}
