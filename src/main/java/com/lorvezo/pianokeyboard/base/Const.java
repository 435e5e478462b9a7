package com.lorvezo.pianokeyboard.base;

/**
 * The 36 black keys of the 88-key keyboard, from A#0 to A#7, all read at the same index i.
 */
public class Const {
    /**
     * Index of the white key (A0 = 0) that each black key sits after.
     */
    public static final int[] GAPS = new int[36];
    /**
     * Key code of each black key: its position from the left edge, A0 = 1 (PianoMidiCode minus 32).
     */
    public static final int[] BLACKKEY_CODE = new int[36];
    /**
     * Letter names of the black keys.
     */
    public static final String[] Black_PRONUNCIATION = new String[36];
    /**
     * The same keys in numbered notation (1 = C ... 7 = B).
     */
    public static final String[] Black_PRONUNCIATION_Arabic = new String[36];

    static {
        // Each block of seven white keys runs from A to G, like PianoMidiCode's blocks of twelve:
        // its black keys follow A, C, D, F and G and sit 1, 4, 6, 9 and 11 semitones above A.
        int[] whiteOffsets = {0, 2, 3, 5, 6};
        int[] semitones = {1, 4, 6, 9, 11};
        String[] names = {"A#", "C#", "D#", "F#", "G#"};
        String[] numbers = {"#6", "#1", "#2", "#4", "#5"};
        for (int i = 0; i < GAPS.length; i++) {
            int block = i / 5;
            int k = i % 5;
            GAPS[i] = block * 7 + whiteOffsets[k];
            BLACKKEY_CODE[i] = block * 12 + semitones[k] + 1;
            Black_PRONUNCIATION[i] = names[k];
            Black_PRONUNCIATION_Arabic[i] = numbers[k];
        }
    }
}
