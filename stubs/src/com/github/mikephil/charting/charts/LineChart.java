// Stand-in for MPAndroidChart's LineChart: a View that keeps its LineData and in onDraw draws each
// data set as a line (straight or horizontal bezier, optionally filled) in its colour, within the
// y axis minimum/maximum (the data's range when unset) and the visible x window, with axis labels
// (x ones from the x axis' ValueFormatter), grid lines and legend; the noDataText when empty.
// A tap highlights the nearest x; a horizontal drag scrolls the window. No zoom gestures.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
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
import java.util.List;

public class LineChart extends View {
    private static final int GRID = 0xFFDDDDDD, AXIS = 0xFF888888, BACKGROUND = 0xFFF0F0F0;
    private static final ValueFormatter VALUES = new ValueFormatter() { };
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF plot = new RectF();
    private final float dp;
    private LineData data;
    private String noDataText = "No chart data available.";
    private boolean drawGridBackground = true, dragging;
    private float visibleXRangeMaximum = Float.MAX_VALUE, viewLowX = Float.NaN, highlightX = Float.NaN;
    private float lowX, highX, downX, downLowX; // the window last drawn, and the drag start

    public LineChart(Context context) { this(context, null); }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
    }

    public void setDrawGridBackground(boolean v) { drawGridBackground = v; invalidate(); }
    /** This chart has no zoom gestures, so there is nothing to switch. */
    public void setScaleEnabled(boolean v) { }
    public Description getDescription() { return description; }
    public void setNoDataText(String text) { noDataText = text; invalidate(); }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public LineData getData() { return data; }

    public void setData(LineData d) {
        data = d;
        viewLowX = highlightX = Float.NaN;
        invalidate();
    }

    public void notifyDataSetChanged() { invalidate(); }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range > 0 ? range : Float.MAX_VALUE;
        invalidate();
    }

    /** Moves the window's left edge to xValue (kept within the data); y always shows the full range. */
    public void moveViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {
        viewLowX = xValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (data == null || data.getEntryCount() == 0) {
            text(c, noDataText, getWidth() / 2f, getHeight() / 2f, 12, Color.GRAY, Paint.Align.CENTER);
            return;
        }
        float xMin = data.getXMin(), xMax = data.getXMax(), range = Math.min(visibleXRangeMaximum, xMax - xMin);
        lowX = Float.isNaN(viewLowX) ? xMin : Math.max(xMin, Math.min(viewLowX, xMax - range));
        highX = lowX + range;
        if (range <= 0) { lowX -= 0.5f; highX += 0.5f; }
        float[] left = yRange(axisLeft, YAxis.AxisDependency.LEFT), right = yRange(axisRight, YAxis.AxisDependency.RIGHT);
        List<ILineDataSet> sets = data.getDataSets();
        float pad = 4 * dp;
        plot.set(getPaddingLeft() + pad, getPaddingTop() + pad,
                getWidth() - getPaddingRight() - pad, getHeight() - getPaddingBottom() - pad);
        boolean legendTop = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        if (legend.isEnabled() && !legend.isDrawInsideEnabled()) {
            float h = legend(null, sets) + pad;
            if (legendTop) plot.top += h; else plot.bottom -= h;
        }
        boolean xBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (xAxis.isEnabled()) {
            float h = lineHeight(xAxis.getTextSize()) + pad;
            if (xBottom) plot.bottom -= h; else plot.top += h;
        }
        if (axisLeft.isEnabled()) plot.left += labelWidth(axisLeft, left) + pad;
        if (axisRight.isEnabled()) plot.right -= labelWidth(axisRight, right) + pad;
        if (plot.width() <= 0 || plot.height() <= 0) return;
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(BACKGROUND);
            c.drawRect(plot, paint);
        }
        drawYAxis(c, axisLeft, left, true);
        drawYAxis(c, axisRight, right, false);
        drawXAxis(c, xBottom);
        c.save();
        c.clipRect(plot);
        for (ILineDataSet s : sets) drawSet(c, s, s.getAxisDependency() == YAxis.AxisDependency.RIGHT ? right : left);
        if (!Float.isNaN(highlightX) && !sets.isEmpty()) {
            float x = xPx(highlightX);
            line(c, x, plot.top, x, plot.bottom, sets.get(0).getHighLightColor());
        }
        c.restore();
        if (legend.isEnabled()) legend(c, sets);
    }

    private float[] yRange(YAxis axis, YAxis.AxisDependency dep) {
        float min = data.getYMin(dep), max = data.getYMax(dep);
        if (Float.isInfinite(min)) { min = data.getYMin(null); max = data.getYMax(null); }
        if (max == min) { min -= 1; max += 1; }
        max = Float.isNaN(axis.getAxisMaximum()) ? max + (max - min) * axis.getSpaceTop() / 100f : axis.getAxisMaximum();
        if (!Float.isNaN(axis.getAxisMinimum())) min = axis.getAxisMinimum();
        return new float[]{min, max > min ? max : min + 1};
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

    private float yPx(float v, float[] r) { return plot.bottom - (v - r[0]) / (r[1] - r[0]) * plot.height(); }

    private float lineHeight(float sizeDp) {
        paint.setTextSize(sizeDp * dp);
        return paint.descent() - paint.ascent();
    }

    private float labelWidth(YAxis axis, float[] r) {
        float w = 0, room = getHeight() / (lineHeight(axis.getTextSize()) * 1.5f);
        for (float v : ticks(axis, r[0], r[1], room)) w = Math.max(w, paint.measureText(axis.getValueFormatter().getAxisLabel(v, axis)));
        return w;
    }

    private void drawYAxis(Canvas c, YAxis axis, float[] r, boolean left) {
        if (!axis.isEnabled()) return;
        float lh = lineHeight(axis.getTextSize()), x = left ? plot.left : plot.right;
        for (float v : ticks(axis, r[0], r[1], plot.height() / (lh * 1.5f))) {
            float y = yPx(v, r);
            if (axis.isDrawGridLinesEnabled()) line(c, plot.left, y, plot.right, y, GRID);
            text(c, axis.getValueFormatter().getAxisLabel(v, axis), left ? x - 4 * dp : x + 4 * dp, y + lh / 3,
                    axis.getTextSize(), axis.getTextColor(), left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        }
        if (axis.isDrawAxisLineEnabled()) line(c, x, plot.top, x, plot.bottom, AXIS);
    }

    private void drawXAxis(Canvas c, boolean bottom) {
        if (!xAxis.isEnabled()) return;
        ValueFormatter f = xAxis.getValueFormatter();
        paint.setTextSize(xAxis.getTextSize() * dp);
        float w = Math.max(paint.getTextSize(), Math.max(paint.measureText(f.getAxisLabel(lowX, xAxis)), paint.measureText(f.getAxisLabel(highX, xAxis))));
        float edge = bottom ? plot.bottom : plot.top;
        float base = bottom ? plot.bottom + 4 * dp - paint.ascent() : plot.top - 4 * dp - paint.descent();
        for (float v : ticks(xAxis, lowX, highX, plot.width() / (w + 6 * dp))) {
            float x = xPx(v);
            if (xAxis.isDrawGridLinesEnabled()) line(c, x, plot.top, x, plot.bottom, GRID);
            String s = f.getAxisLabel(v, xAxis);
            paint.setTextSize(xAxis.getTextSize() * dp);
            float half = s == null ? 0 : paint.measureText(s) / 2;
            text(c, s, Math.max(half, Math.min(getWidth() - half, x)), base, xAxis.getTextSize(), xAxis.getTextColor(), Paint.Align.CENTER);
        }
        if (xAxis.isDrawAxisLineEnabled()) line(c, plot.left, edge, plot.right, edge, AXIS);
    }

    private void drawSet(Canvas c, ILineDataSet s, float[] r) {
        int n = s.getEntryCount(), from = 0, to = n - 1;
        if (n == 0) return;
        while (from < n - 1 && s.getEntryForIndex(from + 1).getX() <= lowX) from++;
        while (to > from && s.getEntryForIndex(to - 1).getX() >= highX) to--;
        Path p = new Path();
        float px = 0, py = 0, x0 = 0;
        for (int i = from; i <= to; i++) {
            Entry e = s.getEntryForIndex(i);
            float x = xPx(e.getX()), y = yPx(e.getY(), r);
            if (i == from) { p.moveTo(x, y); x0 = x; }
            else if (s.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) { float m = (px + x) / 2; p.cubicTo(m, py, m, y, x, y); }
            else p.lineTo(x, y);
            px = x; py = y;
        }
        if (s.isDrawFilledEnabled()) {
            Path fill = new Path(p);
            fill.lineTo(px, plot.bottom);
            fill.lineTo(x0, plot.bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(s.getFillColor());
            paint.setAlpha(85);
            c.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(s.getColor());
        paint.setStrokeWidth(s.getLineWidth() * dp);
        c.drawPath(p, paint);
        for (int i = from; i <= to && (s.isDrawCirclesEnabled() || s.isDrawValuesEnabled()); i++) {
            Entry e = s.getEntryForIndex(i);
            float x = xPx(e.getX()), y = yPx(e.getY(), r), rad = s.getCircleRadius() * dp;
            if (s.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(s.getCircleColor());
                c.drawCircle(x, y, rad, paint);
                paint.setColor(Color.WHITE);
                if (s.isDrawCircleHoleEnabled()) c.drawCircle(x, y, rad / 2, paint);
            }
            if (s.isDrawValuesEnabled())
                text(c, VALUES.getAxisLabel(e.getY(), null), x, y - rad - 2 * dp, s.getValueTextSize(), s.getValueTextColor(), Paint.Align.CENTER);
        }
    }

    /** Lays the legend out (one entry per labelled set) and draws it when c is not null; returns its height. */
    private float legend(Canvas c, List<ILineDataSet> sets) {
        float lh = lineHeight(legend.getTextSize()), form = 8 * dp, gap = 4 * dp, pad = 4 * dp, w = 0;
        boolean horizontal = legend.getOrientation() == Legend.LegendOrientation.HORIZONTAL;
        int k = 0;
        for (ILineDataSet s : sets) {
            if (s.getLabel() == null || s.getLabel().isEmpty()) continue;
            float iw = form + gap + paint.measureText(s.getLabel());
            w = horizontal ? w + iw + (k > 0 ? 3 * gap : 0) : Math.max(w, iw);
            k++;
        }
        float h = k == 0 ? 0 : horizontal ? lh : k * lh;
        if (c == null || k == 0) return h;
        boolean inside = legend.isDrawInsideEnabled();
        float x = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT
                ? (inside ? plot.left : getPaddingLeft()) + pad : (inside ? plot.right : getWidth() - getPaddingRight()) - pad - w;
        float y = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? (inside ? plot.top : getPaddingTop()) + pad : (inside ? plot.bottom : getHeight() - getPaddingBottom()) - pad - h;
        float x1 = x;
        for (ILineDataSet s : sets) {
            if (s.getLabel() == null || s.getLabel().isEmpty()) continue;
            float mid = y + lh / 2;
            if (legend.getForm() == Legend.LegendForm.LINE) {
                paint.setStrokeWidth(Math.max(s.getLineWidth(), 1.5f) * dp);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(s.getColor());
                c.drawLine(x1, mid, x1 + form, mid, paint);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(s.getColor());
                c.drawRect(x1, mid - form / 2, x1 + form, mid + form / 2, paint);
            }
            paint.setTextSize(legend.getTextSize() * dp);
            text(c, s.getLabel(), x1 + form + gap, y - paint.ascent(), legend.getTextSize(), legend.getTextColor(), Paint.Align.LEFT);
            if (horizontal) x1 += form + gap + paint.measureText(s.getLabel()) + 3 * gap; else y += lh;
        }
        return h;
    }

    private void line(Canvas c, float x0, float y0, float x1, float y1, int color) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp);
        paint.setColor(color);
        c.drawLine(x0, y0, x1, y1, paint);
    }

    private void text(Canvas c, String s, float x, float y, float sizeDp, int color, Paint.Align align) {
        if (s == null || s.isEmpty()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(sizeDp * dp);
        paint.setColor(color);
        paint.setTextAlign(align);
        c.drawText(s, x, y, paint);
        paint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (data == null || data.getEntryCount() == 0 || plot.width() <= 0) return super.onTouchEvent(ev);
        float perPx = (highX - lowX) / plot.width();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downLowX = lowX;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > 8 * dp) {
                    dragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) { viewLowX = downLowX - (ev.getX() - downX) * perPx; invalidate(); }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) { highlight(lowX + (ev.getX() - plot.left) * perPx); performClick(); }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** Highlights the entry x nearest to v (a second tap on it clears the highlight). */
    private void highlight(float v) {
        float best = Float.NaN;
        for (ILineDataSet s : data.getDataSets())
            for (int i = 0; i < s.getEntryCount(); i++) {
                float x = s.getEntryForIndex(i).getX();
                if (Float.isNaN(best) || Math.abs(x - v) < Math.abs(best - v)) best = x;
            }
        highlightX = best == highlightX ? Float.NaN : best;
        invalidate();
    }
}
