// Stand-in for MPAndroidChart's LineDataSet: entries and line style; circles, values and highlight
// settings are kept but not drawn (the app switches them off).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    /**
     * Only two of MPAndroidChart's line modes exist here; the library also has STEPPED and
     * CUBIC_BEZIER.
     */
    public enum Mode { LINEAR, HORIZONTAL_BEZIER }

    private final List<Entry> entries = new ArrayList<>();
    private final String label;
    private float lineWidth = 1f, circleRadius = 4f, valueTextSize = 9f;
    private int color = 0xFF3F7FBF, fillColor = color, highLightColor, valueTextColor;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private Mode mode = Mode.LINEAR;
    private boolean drawFilled;

    public LineDataSet(List<Entry> entries, String label) {
        if (entries != null) this.entries.addAll(entries);
        this.label = label;
    }

    @Override public boolean addEntry(Entry e) { return e != null && entries.add(e); }
    @Override public int getEntryCount() { return entries.size(); }
    @Override public Entry getEntryForIndex(int i) { return entries.get(i); }
    @Override public String getLabel() { return label; }
    @Override public float getLineWidth() { return lineWidth; }
    public void setLineWidth(float v) { lineWidth = v; }
    @Override public int getColor() { return color; }
    public void setColor(int v) { color = v; }
    @Override public int getFillColor() { return fillColor; }
    public void setFillColor(int v) { fillColor = v; }
    @Override public Mode getMode() { return mode; }
    public void setMode(Mode v) { mode = v; }
    @Override public boolean isDrawFilledEnabled() { return drawFilled; }
    public void setDrawFilled(boolean v) { drawFilled = v; }
    public float getCircleRadius() { return circleRadius; }
    public void setCircleRadius(float v) { circleRadius = v; }
    /**
     * These four setters ignore their argument in this stub, whereas MPAndroidChart's LineDataSet
     * stores each setting.
     */
    public void setCircleColor(int v) { }
    public void setDrawCircleHole(boolean v) { }
    public void setDrawCircles(boolean v) { }
    public void setDrawValues(boolean v) { }
    public int getHighLightColor() { return highLightColor; }
    public void setHighLightColor(int v) { highLightColor = v; }
    public YAxis.AxisDependency getAxisDependency() { return axisDependency; }
    public void setAxisDependency(YAxis.AxisDependency v) { axisDependency = v; }
    public int getValueTextColor() { return valueTextColor; }
    public void setValueTextColor(int v) { valueTextColor = v; }
    public float getValueTextSize() { return valueTextSize; }
    public void setValueTextSize(float v) { valueTextSize = v; }
}
