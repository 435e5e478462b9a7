// Stand-in for MPAndroidChart's ValueFormatter: turns an axis value into its label; the default
// prints the number with at most two decimals.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public abstract class ValueFormatter {
    private static final DecimalFormat NUMBER = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));

    public String getAxisLabel(float value, AxisBase axis) {
        synchronized (NUMBER) { return NUMBER.format(value); }
    }
}
