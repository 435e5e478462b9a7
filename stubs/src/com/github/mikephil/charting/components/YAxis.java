// Stand-in for MPAndroidChart's YAxis: optional fixed bounds (NaN: the data's range + spaceTop %).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT }

    private float axisMinimum = Float.NaN, axisMaximum = Float.NaN, spaceTop = 10f;

    /**
     * Until it is set, this returns NaN, whereas MPAndroidChart returns the minimum it has
     * calculated.
     */
    public float getAxisMinimum() { return axisMinimum; }
    public void setAxisMinimum(float v) { axisMinimum = v; }
    public float getAxisMaximum() { return axisMaximum; }
    public void setAxisMaximum(float v) { axisMaximum = v; }
    public float getSpaceTop() { return spaceTop; }
    public void setSpaceTop(float percent) { spaceTop = percent; }
}
