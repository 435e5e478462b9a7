/*
 * Defines 88 byte constants, one per key of an 88-key keyboard, whose values run without gaps from
 * 33 to 120, each one greater than the constant before it. The class holds no state and no
 * methods; it only fixes the mapping from each named key to its number.
 */
package com.lorvezo.pianokeyboard.base;

/**
 * Every field is a compile-time constant, so Java inlines these numbers into the code that reads
 * them, and changing a value here takes effect there only after that code is recompiled too.
 */
public class PianoMidiCode {
    /**
     * Lowest value. A key's position counting from zero is its value minus 33, so A0 gives 0 and
     * C8 gives 120 - 33 = 87, the last of the 88 positions.
     */
    public static final byte Piano88Key_A0 = 33;
    public static final byte Piano88Key_APlus0 = 34;
    public static final byte Piano88Key_B0 = 35;
    /**
     * The digit in the names rises at C rather than at A, so C1 (36) follows B0 (35) within the
     * same group of twelve.
     */
    public static final byte Piano88Key_C1 = 36;
    public static final byte Piano88Key_CPlus1 = 37;
    public static final byte Piano88Key_D1 = 38;
    public static final byte Piano88Key_DPlus1 = 39;
    public static final byte Piano88Key_E1 = 40;
    public static final byte Piano88Key_F1 = 41;
    public static final byte Piano88Key_FPlus1 = 42;
    public static final byte Piano88Key_G1 = 43;
    public static final byte Piano88Key_GPlus1 = 44;

    /**
     * Each blank-line group holds twelve consecutive values starting at an A constant, so a
     * group's first value is 33 plus twelve times its index; this second group starts at 33 + 12 =
     * 45.
     */
    public static final byte Piano88Key_A1 = 45;
    public static final byte Piano88Key_APlus1 = 46;
    public static final byte Piano88Key_B1 = 47;
    public static final byte Piano88Key_C2 = 48;
    public static final byte Piano88Key_CPlus2 = 49;
    public static final byte Piano88Key_D2 = 50;
    public static final byte Piano88Key_DPlus2 = 51;
    public static final byte Piano88Key_E2 = 52;
    public static final byte Piano88Key_F2 = 53;
    public static final byte Piano88Key_FPlus2 = 54;
    public static final byte Piano88Key_G2 = 55;
    public static final byte Piano88Key_GPlus2 = 56;

    public static final byte Piano88Key_A2 = 57;
    public static final byte Piano88Key_APlus2 = 58;
    public static final byte Piano88Key_B2 = 59;
    public static final byte Piano88Key_C3 = 60;
    public static final byte Piano88Key_CPlus3 = 61;
    public static final byte Piano88Key_D3 = 62;
    public static final byte Piano88Key_DPlus3 = 63;
    public static final byte Piano88Key_E3 = 64;
    public static final byte Piano88Key_F3 = 65;
    public static final byte Piano88Key_FPlus3 = 66;
    public static final byte Piano88Key_G3 = 67;
    public static final byte Piano88Key_GPlus3 = 68;

    public static final byte Piano88Key_A3 = 69;
    public static final byte Piano88Key_APlus3 = 70;
    public static final byte Piano88Key_B3 = 71;
    public static final byte Piano88Key_C4 = 72;
    public static final byte Piano88Key_CPlus4 = 73;
    public static final byte Piano88Key_D4 = 74;
    public static final byte Piano88Key_DPlus4 = 75;
    public static final byte Piano88Key_E4 = 76;
    public static final byte Piano88Key_F4 = 77;
    public static final byte Piano88Key_FPlus4 = 78;
    public static final byte Piano88Key_G4 = 79;
    public static final byte Piano88Key_GPlus4 = 80;

    public static final byte Piano88Key_A4 = 81;
    public static final byte Piano88Key_APlus4 = 82;
    public static final byte Piano88Key_B4 = 83;
    public static final byte Piano88Key_C5 = 84;
    public static final byte Piano88Key_CPlus5 = 85;
    public static final byte Piano88Key_D5 = 86;
    public static final byte Piano88Key_DPlus5 = 87;
    public static final byte Piano88Key_E5 = 88;
    public static final byte Piano88Key_F5 = 89;
    public static final byte Piano88Key_FPlus5 = 90;
    public static final byte Piano88Key_G5 = 91;
    public static final byte Piano88Key_GPlus5 = 92;

    public static final byte Piano88Key_A5 = 93;
    public static final byte Piano88Key_APlus5 = 94;
    public static final byte Piano88Key_B5 = 95;
    public static final byte Piano88Key_C6 = 96;
    public static final byte Piano88Key_CPlus6 = 97;
    public static final byte Piano88Key_D6 = 98;
    public static final byte Piano88Key_DPlus6 = 99;
    public static final byte Piano88Key_E6 = 100;
    public static final byte Piano88Key_F6 = 101;
    public static final byte Piano88Key_FPlus6 = 102;
    public static final byte Piano88Key_G6 = 103;
    public static final byte Piano88Key_GPlus6 = 104;

    public static final byte Piano88Key_A6 = 105;
    public static final byte Piano88Key_APlus6 = 106;
    public static final byte Piano88Key_B6 = 107;
    public static final byte Piano88Key_C7 = 108;
    public static final byte Piano88Key_CPlus7 = 109;
    public static final byte Piano88Key_D7 = 110;
    public static final byte Piano88Key_DPlus7 = 111;
    public static final byte Piano88Key_E7 = 112;
    public static final byte Piano88Key_F7 = 113;
    public static final byte Piano88Key_FPlus7 = 114;
    public static final byte Piano88Key_G7 = 115;
    public static final byte Piano88Key_GPlus7 = 116;

    /**
     * The last group holds only four constants, A7 to C8, which brings the total to 7 × 12 + 4 =
     * 88.
     */
    public static final byte Piano88Key_A7 = 117;
    public static final byte Piano88Key_APlus7 = 118;
    public static final byte Piano88Key_B7 = 119;
    /**
     * The highest value, 120, is below 127, the largest a Java byte can hold, so every literal
     * assigns to byte without a cast and none turns negative.
     */
    public static final byte Piano88Key_C8 = 120;
}
