package com.lorvezo.pianokeyboard.key;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PointF;
import android.text.TextPaint;

import com.lorvezo.pianokeyboard.base.Const;

import java.util.ArrayList;
import java.util.List;

/**
 * A white key, labelled with its letter name and octave (C4 is white key 23, key code 40).
 */
public class WhiteKey extends Key {

    private static final String NAMES = "ABCDEFG";

    private final Bitmap unPressedBitmap;
    private final Bitmap pressedBitmap;
    private final TextPaint textPaint;
    private final String textToDraw;
    private final PointF pointF;

    public WhiteKey(float left, float top, float right, float bottom, Bitmap unPressedBitmap,
                    Bitmap pressedBitmap, TextPaint textPaint, String textToDraw, PointF pointF) {
        super(left, top, right, bottom);
        this.unPressedBitmap = unPressedBitmap;
        this.pressedBitmap = pressedBitmap;
        this.textPaint = textPaint;
        this.textToDraw = textToDraw;
        this.pointF = pointF;
    }

    @Override
    protected Bitmap getUnPressedBitmap() {
        return unPressedBitmap;
    }

    @Override
    protected Bitmap getPressedBitmap() {
        return pressedBitmap;
    }

    @Override
    protected String getTextToDraw() {
        return textToDraw;
    }

    @Override
    protected PointF getTextPoint() {
        return pointF;
    }

    @Override
    protected Paint getKeyTextPaint() {
        return textPaint;
    }

    /**
     * The 52 white keys side by side from x = 0: every key code from 1 to 88 that is not a black
     * key's.
     */
    public static List<WhiteKey> generatorWhiteKey(float whiteWidth, float whiteHeight, Bitmap unPressedBitmap,
                                                   Bitmap pressedBitmap, TextPaint textPaint, float textYLocation) {
        List<WhiteKey> whiteKeys = new ArrayList<>();
        for (int code = 1; code <= 88; code++) {
            if (BlackKey.containsKey(code, Const.BLACKKEY_CODE)) {
                continue;
            }
            int i = whiteKeys.size();
            // A0 and B0 are octave 0; the octave number goes up at each C (white key 2, 9, 16 ...).
            String text = NAMES.charAt(i % 7) + String.valueOf((i + 5) / 7);
            WhiteKey whiteKey = new WhiteKey(whiteWidth * i, 0, whiteWidth * (i + 1), whiteHeight,
                    unPressedBitmap, pressedBitmap, textPaint, text,
                    new PointF(whiteWidth * (i + 0.5f), textYLocation));
            whiteKey.setKeyCode(code);
            whiteKeys.add(whiteKey);
        }
        return whiteKeys;
    }
}
