package com.lorvezo.pianokeyboard.key;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * An 88-key keyboard showing keyCount white keys at a time, the first of them at a white-key
 * position (A0 = 0) set by moveToPosition. Touching a key presses it and tells the listener;
 * setKeyIsPressed only lights a key.
 */
public class PianoKeyBoard extends View {

    public interface KeyListener {
        void onKeyPressed(Key key);

        void onKeyUp(Key key);

        void currentFirstKeyPosition(int position);
    }

    private static final int WHITE_KEY_COUNT = 52;

    private final List<Key> whiteKeys = new ArrayList<>();
    private final List<Key> blackKeys = new ArrayList<>();
    // the key held by each touching pointer
    private final SparseArray<Key> touchedKeys = new SparseArray<>();
    private KeyListener keyListener;
    private int keyCount = 10;
    // C4, the middle of the keyboard
    private int startPosition = 23;
    private float whiteKeyWidth;

    public PianoKeyBoard(Context context) {
        this(context, null);
    }

    public PianoKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyListener(KeyListener keyListener) {
        this.keyListener = keyListener;
    }

    public float getWhiteKeyWidth() {
        return whiteKeyWidth;
    }

    /**
     * The last white-key position moveToPosition accepts, so that keyCount keys still fill the view.
     */
    public int getMaxMovePosition() {
        return WHITE_KEY_COUNT - keyCount;
    }

    public void setKeyCount(int keyCount) {
        this.keyCount = keyCount;
        initKeys();
        moveToPosition(startPosition);
    }

    public void setKeyBoardDefaultStartPosition(int position) {
        moveToPosition(position);
    }

    public void moveToPosition(int position) {
        startPosition = Math.max(0, Math.min(position, getMaxMovePosition()));
        invalidate();
        if (keyListener != null) {
            keyListener.currentFirstKeyPosition(startPosition);
        }
    }

    /**
     * Lights or clears the key with this key code (1..88); any thread may call it.
     */
    public void setKeyIsPressed(int keyCode, boolean pressed) {
        for (Key key : allKeys()) {
            if (key.getKeyCode() == keyCode) {
                key.setPressed(pressed);
            }
        }
        postInvalidate();
    }

    public void unPressAllKey() {
        for (Key key : allKeys()) {
            key.setPressed(false);
        }
        touchedKeys.clear();
        postInvalidate();
    }

    private synchronized List<Key> allKeys() {
        List<Key> keys = new ArrayList<>(whiteKeys);
        keys.addAll(blackKeys);
        return keys;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initKeys();
    }

    private synchronized void initKeys() {
        whiteKeys.clear();
        blackKeys.clear();
        touchedKeys.clear();
        whiteKeyWidth = (float) getWidth() / keyCount;
        int height = getHeight();
        if (whiteKeyWidth <= 0 || height <= 0) {
            return;
        }
        float blackWidth = whiteKeyWidth * 0.6f;
        float blackHeight = height * 0.6f;
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(blackWidth / 2);
        textPaint.setColor(Color.GRAY);
        whiteKeys.addAll(WhiteKey.generatorWhiteKey(whiteKeyWidth, height,
                keyBitmap(whiteKeyWidth, height, Color.WHITE), keyBitmap(whiteKeyWidth, height, Color.parseColor("#97C730")),
                textPaint, height - textPaint.getTextSize()));
        blackKeys.addAll(BlackKey.generatorBlackKey(whiteKeyWidth, blackWidth, blackHeight,
                keyBitmap(blackWidth, blackHeight, Color.BLACK), keyBitmap(blackWidth, blackHeight, Color.parseColor("#979797")),
                null, textPaint, blackHeight - textPaint.getTextSize(), 1));
    }

    // a key face of one colour with a grey edge
    private static Bitmap keyBitmap(float width, float height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) width), Math.max(1, (int) height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(color);
        Paint edge = new Paint();
        edge.setStyle(Paint.Style.STROKE);
        edge.setColor(Color.DKGRAY);
        canvas.drawRect(0, 0, bitmap.getWidth() - 1, bitmap.getHeight() - 1, edge);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(-startPosition * whiteKeyWidth, 0);
        for (Key key : whiteKeys) {
            key.draw(canvas);
        }
        for (Key key : blackKeys) {
            key.draw(canvas);
        }
        canvas.restore();
    }

    // black keys lie over the white ones, so they are hit first
    private Key keyAt(float x, float y) {
        float keyBoardX = x + startPosition * whiteKeyWidth;
        for (Key key : blackKeys) {
            if (key.contains(keyBoardX, y)) return key;
        }
        for (Key key : whiteKeys) {
            if (key.contains(keyBoardX, y)) return key;
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = event.getActionIndex();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                touchKey(event.getPointerId(index), keyAt(event.getX(index), event.getY(index)));
                break;
            case MotionEvent.ACTION_MOVE:
                // a finger sliding onto another key releases the old one and presses the new one
                for (int i = 0; i < event.getPointerCount(); i++) {
                    touchKey(event.getPointerId(i), keyAt(event.getX(i), event.getY(i)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                touchKey(event.getPointerId(index), null);
                break;
            case MotionEvent.ACTION_CANCEL:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    touchKey(event.getPointerId(i), null);
                }
                break;
        }
        return true;
    }

    private void touchKey(int pointerId, Key key) {
        Key old = touchedKeys.get(pointerId);
        if (old == key) return;
        if (old != null) {
            touchedKeys.remove(pointerId);
            old.setPressed(false);
            if (keyListener != null) keyListener.onKeyUp(old);
        }
        if (key != null) {
            touchedKeys.put(pointerId, key);
            key.setPressed(true);
            if (keyListener != null) keyListener.onKeyPressed(key);
        }
        invalidate();
    }
}
