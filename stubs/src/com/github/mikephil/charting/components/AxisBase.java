// Stand-in for MPAndroidChart's AxisBase: an axis' labels (count, granularity, formatter), grid and line.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private float granularity = 1f;
    private boolean granularityEnabled, forceLabels, drawGridLines = true, drawAxisLine = true;
    private int labelCount = 6;
    private ValueFormatter valueFormatter = new ValueFormatter() { };

    public float getGranularity() { return granularity; }
    public void setGranularity(float v) { granularity = v; granularityEnabled = true; }
    public boolean isGranularityEnabled() { return granularityEnabled; }
    public void setGranularityEnabled(boolean v) { granularityEnabled = v; }
    public int getLabelCount() { return labelCount; }
    public void setLabelCount(int count) { labelCount = Math.max(2, Math.min(25, count)); forceLabels = false; }
    public void setLabelCount(int count, boolean force) { setLabelCount(count); forceLabels = force; }
    public boolean isForceLabelsEnabled() { return forceLabels; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawGridLines(boolean v) { drawGridLines = v; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public void setDrawAxisLine(boolean v) { drawAxisLine = v; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    /**
     * A null formatter keeps the current one in this stub, whereas MPAndroidChart swaps in its
     * default axis value formatter.
     */
    public void setValueFormatter(ValueFormatter f) { if (f != null) valueFormatter = f; }
}
