// Stand-in for MPAndroidChart's Legend: a row above the plot, a line in each set's colour and its label.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm { LINE }
    public enum LegendVerticalAlignment { TOP }
    public enum LegendHorizontalAlignment { LEFT }
    public enum LegendOrientation { HORIZONTAL }

    /**
     * The setters here ignore their argument and the getters return fixed values, whereas
     * MPAndroidChart's Legend stores each setting.
     */
    public LegendForm getForm() { return LegendForm.LINE; }
    public void setForm(LegendForm v) { }
    public LegendVerticalAlignment getVerticalAlignment() { return LegendVerticalAlignment.TOP; }
    public void setVerticalAlignment(LegendVerticalAlignment v) { }
    public LegendHorizontalAlignment getHorizontalAlignment() { return LegendHorizontalAlignment.LEFT; }
    public void setHorizontalAlignment(LegendHorizontalAlignment v) { }
    public LegendOrientation getOrientation() { return LegendOrientation.HORIZONTAL; }
    public void setOrientation(LegendOrientation v) { }
    public void setDrawInside(boolean v) { }
}
