// Stand-in for MPAndroidChart's LineChart: a View that keeps its LineData and in onDraw draws each
// data set as a line (straight or bezier, maybe filled) in its colour, within the left axis bounds
// (else the data's range) and the visible x window, with axis labels (x ones from the x axis'
// ValueFormatter), grid lines and a legend row; the noDataText when empty. No touch gestures.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {
    private static final int GRID = 0xFFDDDDDD, AXIS = 0xFF888888;
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF plot = new RectF();
    private final float dp;
    private LineData data;
    private String noDataText = "No chart data available.";
    private float visibleXRangeMaximum = Float.MAX_VALUE, viewLowX = Float.NaN, lowX, highX;

    public LineChart(Context context) { this(context, null); }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
    }

    /** No background fill and no zoom gestures here, so these two have nothing to switch. */
    public void setDrawGridBackground(boolean v) { }
    public void setScaleEnabled(boolean v) { }
    /**
     * The description is never drawn here; MPAndroidChart draws its text at the bottom right by
     * default.
     */
    public Description getDescription() { return description; }
    public void setNoDataText(String text) { noDataText = text; invalidate(); }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public LineData getData() { return data; }
    public void setData(LineData d) { data = d; viewLowX = Float.NaN; invalidate(); }
    public void notifyDataSetChanged() { invalidate(); }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range > 0 ? range : Float.MAX_VALUE;
        invalidate();
    }

    /** Moves the window's left edge to xValue (kept within the data); y always shows the full range. */
    public void moveViewTo(float xValue, float yValue, YAxis.AxisDependency axis) { viewLowX = xValue; invalidate(); }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        // Empty data shows this text too; MPAndroidChart shows it only while no data is set.
        if (data == null || data.getEntryCount() == 0) {
            text(c, noDataText, getWidth() / 2f, getHeight() / 2f, 12, Color.GRAY, Paint.Align.CENTER);
            return;
        }
        float xMin = data.getXMin(), xMax = data.getXMax(), range = Math.min(visibleXRangeMaximum, xMax - xMin);
        lowX = Float.isNaN(viewLowX) ? xMin : Math.max(xMin, Math.min(viewLowX, xMax - range));
        highX = lowX + range;
        if (range <= 0) { lowX -= 0.5f; highX += 0.5f; }
        float min = data.getYMin(), max = data.getYMax(), pad = 4 * dp;
        if (max == min) { min -= 1; max += 1; }
        max = Float.isNaN(axisLeft.getAxisMaximum()) ? max + (max - min) * axisLeft.getSpaceTop() / 100f : axisLeft.getAxisMaximum();
        // No space goes below the minimum here, while MPAndroidChart subtracts the axis's
        // spaceBottom percentage, 10 by default.
        if (!Float.isNaN(axisLeft.getAxisMinimum())) min = axisLeft.getAxisMinimum();
        float[] y = {min, max > min ? max : min + 1};
        plot.set(getPaddingLeft() + pad, getPaddingTop() + pad, getWidth() - getPaddingRight() - pad, getHeight() - getPaddingBottom() - pad);
        if (legend.isEnabled()) plot.top += lineHeight(legend.getTextSize()) + pad;
        if (xAxis.isEnabled()) plot.bottom -= lineHeight(xAxis.getTextSize()) + pad;
        if (axisLeft.isEnabled()) plot.left += labelWidth(axisLeft, y) + pad;
        if (axisRight.isEnabled()) plot.right -= labelWidth(axisRight, y) + pad;
        if (plot.width() <= 0 || plot.height() <= 0) return;
        drawYAxis(c, axisLeft, y, true);
        // Both axes share the left axis's range here; MPAndroidChart scales the right axis from
        // its own settings and data.
        drawYAxis(c, axisRight, y, false);
        drawXAxis(c);
        c.save();
        c.clipRect(plot);
        // No entry circles or value labels are drawn here, though MPAndroidChart's LineDataSet
        // draws both by default.
        for (ILineDataSet s : data.getDataSets()) drawSet(c, s, y);
        c.restore();
        if (legend.isEnabled()) drawLegend(c);
    }

    /** Label values between min and max: labelCount evenly when forced, else round steps (at least the granularity). */
    private float[] ticks(AxisBase axis, float min, float max, float room) {
        int n = Math.max(2, Math.min(axis.getLabelCount(), (int) room));
        float[] t;
        if (axis.isForceLabelsEnabled()) {
            t = new float[n];
            for (int i = 0; i < n; i++) t[i] = min + i * (max - min) / (n - 1);
            return t;
        }
        double raw = (max - min) / (n - 1);
        if (axis.isGranularityEnabled()) raw = Math.max(raw, axis.getGranularity());
        double mag = Math.pow(10, Math.floor(Math.log10(raw))), f = raw / mag;
        double step = (f <= 1 ? 1 : f <= 2 ? 2 : f <= 5 ? 5 : 10) * mag, first = Math.ceil(min / step) * step;
        t = new float[Math.max(0, (int) Math.floor((max - first) / step + 1e-6) + 1)];
        for (int i = 0; i < t.length; i++) t[i] = (float) (first + i * step);
        return t;
    }

    private float xPx(float v) { return plot.left + (v - lowX) / (highX - lowX) * plot.width(); }

    private float yPx(float v, float[] y) { return plot.bottom - (v - y[0]) / (y[1] - y[0]) * plot.height(); }

    private float lineHeight(float sizeDp) {
        paint.setTextSize(sizeDp * dp);
        return paint.descent() - paint.ascent();
    }

    private float labelWidth(YAxis axis, float[] y) {
        float w = 0, room = getHeight() / (lineHeight(axis.getTextSize()) * 1.5f);
        for (float v : ticks(axis, y[0], y[1], room)) w = Math.max(w, paint.measureText(axis.getValueFormatter().getAxisLabel(v, axis)));
        return w;
    }

    private void drawYAxis(Canvas c, YAxis axis, float[] y, boolean left) {
        if (!axis.isEnabled()) return;
        float lh = lineHeight(axis.getTextSize()), x = left ? plot.left : plot.right;
        for (float v : ticks(axis, y[0], y[1], plot.height() / (lh * 1.5f))) {
            float py = yPx(v, y);
            if (axis.isDrawGridLinesEnabled()) line(c, plot.left, py, plot.right, py, GRID);
            text(c, axis.getValueFormatter().getAxisLabel(v, axis), left ? x - 4 * dp : x + 4 * dp, py + lh / 3,
                    axis.getTextSize(), axis.getTextColor(), left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        }
        if (axis.isDrawAxisLineEnabled()) line(c, x, plot.top, x, plot.bottom, AXIS);
    }

    private void drawXAxis(Canvas c) {
        if (!xAxis.isEnabled()) return;
        ValueFormatter f = xAxis.getValueFormatter();
        float size = xAxis.getTextSize();
        paint.setTextSize(size * dp);
        float w = Math.max(paint.getTextSize(), Math.max(paint.measureText(f.getAxisLabel(lowX, xAxis)), paint.measureText(f.getAxisLabel(highX, xAxis))));
        // Labels always go below the plot here; MPAndroidChart's XAxis draws them on top unless
        // its position is changed.
        float base = plot.bottom + 4 * dp - paint.ascent();
        for (float v : ticks(xAxis, lowX, highX, plot.width() / (w + 6 * dp))) {
            float x = xPx(v);
            if (xAxis.isDrawGridLinesEnabled()) line(c, x, plot.top, x, plot.bottom, GRID);
            String s = f.getAxisLabel(v, xAxis);
            paint.setTextSize(size * dp);
            float half = s == null ? 0 : paint.measureText(s) / 2;
            // Labels are always kept inside the view; MPAndroidChart does so only after
            // setAvoidFirstLastClipping(true).
            text(c, s, Math.max(half, Math.min(getWidth() - half, x)), base, size, xAxis.getTextColor(), Paint.Align.CENTER);
        }
        if (xAxis.isDrawAxisLineEnabled()) line(c, plot.left, plot.bottom, plot.right, plot.bottom, AXIS);
    }

    private void drawSet(Canvas c, ILineDataSet s, float[] y) {
        int n = s.getEntryCount(), from = 0, to = n - 1;
        if (n == 0) return;
        while (from < n - 1 && s.getEntryForIndex(from + 1).getX() <= lowX) from++;
        while (to > from && s.getEntryForIndex(to - 1).getX() >= highX) to--;
        Path p = new Path();
        float px = 0, py = 0, x0 = 0;
        // CUBIC_BEZIER and STEPPED fall back to straight segments here; MPAndroidChart draws
        // smoothed curves and steps.
        for (int i = from; i <= to; i++) {
            Entry e = s.getEntryForIndex(i);
            float x = xPx(e.getX()), ey = yPx(e.getY(), y);
            if (i == from) { p.moveTo(x, ey); x0 = x; }
            else if (s.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) { float m = (px + x) / 2; p.cubicTo(m, py, m, ey, x, ey); }
            else p.lineTo(x, ey);
            px = x;
            py = ey;
        }
        if (s.isDrawFilledEnabled()) {
            Path fill = new Path(p);
            fill.lineTo(px, plot.bottom);
            fill.lineTo(x0, plot.bottom);
            c.drawPath(fill, paint(Paint.Style.FILL, s.getFillColor() & 0x55FFFFFF, 0));
        }
        c.drawPath(p, paint(Paint.Style.STROKE, s.getColor(), s.getLineWidth()));
    }

    /** One row at the top left: a short line in each labelled set's colour, then the label. */
    private void drawLegend(Canvas c) {
        // MPAndroidChart's default legend sits at the bottom left with a square per set; this stub
        // reads only its enabled flag, text size and colour.
        float size = legend.getTextSize(), lh = lineHeight(size), x = getPaddingLeft() + 4 * dp, y = getPaddingTop() + 4 * dp;
        for (ILineDataSet s : data.getDataSets()) {
            if (s.getLabel() == null || s.getLabel().isEmpty()) continue;
            line(c, x, y + lh / 2, x + 8 * dp, y + lh / 2, s.getColor());
            paint.setTextSize(size * dp);
            text(c, s.getLabel(), x + 12 * dp, y - paint.ascent(), size, legend.getTextColor(), Paint.Align.LEFT);
            x += 24 * dp + paint.measureText(s.getLabel());
        }
    }

    private Paint paint(Paint.Style style, int color, float strokeDp) {
        paint.setStyle(style);
        paint.setColor(color);
        paint.setStrokeWidth(strokeDp * dp);
        return paint;
    }

    private void line(Canvas c, float x0, float y0, float x1, float y1, int color) {
        c.drawLine(x0, y0, x1, y1, paint(Paint.Style.STROKE, color, 1));
    }

    private void text(Canvas c, String s, float x, float y, float sizeDp, int color, Paint.Align align) {
        if (s == null || s.isEmpty()) return;
        paint.setTextSize(sizeDp * dp);
        paint.setTextAlign(align);
        c.drawText(s, x, y, paint(Paint.Style.FILL, color, 0));
        paint.setTextAlign(Paint.Align.LEFT);
    }
}
