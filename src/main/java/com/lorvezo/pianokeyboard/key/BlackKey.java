/*
 * Builds the black keys of a keyboard layout and holds the per-key data returned through the
 * overridden Key getters: two bitmaps, a text paint, a label and the point to draw it at. The
 * static generator walks Const.GAPS, centres each key on a white-key boundary, fills its code and
 * label from parallel Const arrays, and drops any key whose gap entry is in the exclusion list.
 * Both public generators delegate to getBlackKeys.
 */
package com.lorvezo.pianokeyboard.key;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PointF;
import android.text.TextPaint;

import com.lorvezo.pianokeyboard.base.Const;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields stay null until the matching setter runs; getBlackKeys sets all five, but a key made only
 * through the constructor returns null from every getter.
 */
public class BlackKey extends Key {

    private Bitmap unPressedBitmap;
    private Bitmap pressedBitmap;
    private TextPaint textPaint;
    private String textToDraw;
    /**
     * Replaced with a new PointF on each setDrawTextCoordinate call rather than changed in place.
     */
    private PointF pointF;


    public BlackKey(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }

    @Override
    protected Bitmap getUnPressedBitmap() {
        return unPressedBitmap;
    }

    public void setUnPressedBitmap(Bitmap unPressedBitmap) {
        this.unPressedBitmap = unPressedBitmap;
    }

    @Override
    protected Bitmap getPressedBitmap() {
        return pressedBitmap;
    }

    public void setPressedBitmap(Bitmap pressedBitmap) {
        this.pressedBitmap = pressedBitmap;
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

    public void setTextPaint(TextPaint textPaint) {
        this.textPaint = textPaint;
    }

    public void setTextToDraw(String text) {
        textToDraw = text;
    }

    public void setDrawTextCoordinate(float cx, float cy) {
        pointF = new PointF(cx, cy);
    }


    public static List<BlackKey> generatorBlackKey(float whiteWidth, float blackWidth,
                                                   float blackHeight, Bitmap unPressedBitmap,
                                                   Bitmap pressedBitmap, int[] excludeKeys,
                                                   TextPaint textPaint, float textYLocation, int languageType) {
        // Passes whiteKey_top 0, so every key's top edge sits at y = 0.
        return getBlackKeys(whiteWidth, blackWidth, blackHeight, unPressedBitmap, pressedBitmap, excludeKeys,
                textPaint, textYLocation, languageType, 0);
    }

    public static List<BlackKey> generatorBlackKey(float whiteWidth, float blackWidth,
                                                   float blackHeight, Bitmap unPressedBitmap,
                                                   Bitmap pressedBitmap, int[] excludeKeys,
                                                   TextPaint textPaint, float textYLocation, int languageType, int whiteKey_top) {
        return getBlackKeys(whiteWidth, blackWidth, blackHeight, unPressedBitmap, pressedBitmap, excludeKeys,
                textPaint, textYLocation, languageType, whiteKey_top);
    }

    /**
     * GAPS, BLACKKEY_CODE and the label arrays share the index i, so each must be at least as long
     * as GAPS or an ArrayIndexOutOfBoundsException is thrown.
     */
    private static ArrayList<BlackKey> getBlackKeys(float whiteWidth, float blackWidth, float blackHeight, Bitmap unPressedBitmap, Bitmap pressedBitmap, int[] excludeKeys, TextPaint textPaint, float textYLocation, int languageType, int whiteKey_top) {
        ArrayList<BlackKey> blackKeys = new ArrayList<BlackKey>();
        int key_top = whiteKey_top;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        for (int i = 0; i < Const.GAPS.length; i++) {
            // each black key is centred on the boundary after the white key at GAPS[i]
            float cx = whiteWidth * (Const.GAPS[i] + 1);
            // With whiteWidth 40, GAPS[i] 2 and blackWidth 24, cx is 40 × 3 = 120 and the key
            // spans x 108 to 132, from key_top down by blackHeight.
            BlackKey blackKey = new BlackKey(cx - blackWidth / 2, key_top, cx + blackWidth / 2, key_top + blackHeight);
            blackKey.setUnPressedBitmap(unPressedBitmap);
            blackKey.setPressedBitmap(pressedBitmap);
            blackKey.setKeyCode(Const.BLACKKEY_CODE[i]);
            blackKey.setTextPaint(textPaint);
            // The label sits at the key's horizontal centre, textYLocation below the key's top.
            blackKey.setDrawTextCoordinate(cx, key_top + textYLocation);
            // Only languageType 4 selects the Arabic labels; 2, 3 and every other value use
            // Black_PRONUNCIATION.
            if (languageType == 4) {
                blackKey.setTextToDraw(Const.Black_PRONUNCIATION_Arabic[i]);
            } else if (languageType == 3) {
                blackKey.setTextToDraw(Const.Black_PRONUNCIATION[i]);
            } else if (languageType == 2) {
                blackKey.setTextToDraw(Const.Black_PRONUNCIATION[i]);
            } else {
                blackKey.setTextToDraw(Const.Black_PRONUNCIATION[i]);
            }
            // Exclusion is matched against the GAPS entry, not the index or key code, and runs
            // after the key is built, so an excluded key is just discarded; a null excludeKeys
            // keeps all keys.
            if (!containsKey(Const.GAPS[i], excludeKeys)) {
                blackKeys.add(blackKey);
            }
        }
        return blackKeys;
    }


    /**
     * Linear scan that returns true at the first match; a null array behaves like an empty one,
     * and duplicates in keys change nothing.
     */
    public static boolean containsKey(int key, int[] keys) {
        if (keys == null)
            return false;
        for (int k : keys) {
            if (k == key)
                return true;
        }
        return false;
    }
}
