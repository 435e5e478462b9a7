package com.lorvezo.pianokeyboard.key;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * One key of the keyboard: its rectangle in keyboard coordinates, its key code (position from the
 * left edge, A0 = 1) and whether it is pressed. Subclasses give the bitmaps and the label.
 */
public abstract class Key {

    private final RectF rectF;
    private int keyCode;
    private boolean pressed;

    public Key(float left, float top, float right, float bottom) {
        rectF = new RectF(left, top, right, bottom);
    }

    public int getKeyCode() {
        return keyCode;
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }

    public boolean isPressed() {
        return pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public RectF getRectF() {
        return rectF;
    }

    public boolean contains(float x, float y) {
        return rectF.contains(x, y);
    }

    /**
     * Draws the bitmap for the current state stretched over the key, then the label if one is set.
     */
    public void draw(Canvas canvas) {
        Bitmap bitmap = pressed ? getPressedBitmap() : getUnPressedBitmap();
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, rectF, null);
        }
        String text = getTextToDraw();
        PointF point = getTextPoint();
        Paint paint = getKeyTextPaint();
        if (text != null && point != null && paint != null) {
            canvas.drawText(text, point.x, point.y, paint);
        }
    }

    protected abstract Bitmap getUnPressedBitmap();

    protected abstract Bitmap getPressedBitmap();

    protected abstract String getTextToDraw();

    protected abstract PointF getTextPoint();

    protected abstract Paint getKeyTextPaint();
}
