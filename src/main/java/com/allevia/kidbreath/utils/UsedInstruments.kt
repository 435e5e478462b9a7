/*
 * Lists 30 instruments, each with a two-byte midiCode, display names in English and Chinese, a
 * group string and an image resource. The companion object finds a single entry by scanning
 * entries in declaration order, matching either the code bytes or one of the names. It also
 * returns every entry in one group. Each group list keeps declaration order, not code order.
 */
package com.allevia.kidbreath.utils

import com.allevia.kidbreath.R

/**
 * 音乐旋律使用的所有乐器,方便代码里面选中后的使用
 */
enum class UsedInstruments(
    val midiCode: ByteArray,
    val enumName: String = "",
    val english: String = "",
    val mandarin: String = "",
    val type:String = "",
    val resIdRes: Int
) {

    //拨弦类乐器
    Violin(
        midiCode = byteArrayOf(0xc0.toByte(), 40),
        enumName = "Violin",
        english = "Violin",
        mandarin = "小提琴",
        type = "chordal",
        resIdRes =  R.mipmap.icon_xuan_violin
    ),
    /**
     * Every entry's midiCode has the same first byte as Violin's, and the second byte is different
     * for every entry, so each code matches exactly one instrument.
     */
    Viola(
        midiCode = byteArrayOf(0xc0.toByte(), 41),
        enumName = "Viola",
        english = "Viola",
        mandarin = "中提琴",
        type = "chordal",
        resIdRes =  R.mipmap.icon_xuan_viola
    ),
    /**
     * Entries in one group are not sorted by their second byte; this group is 40, 41, 24, 25, 27,
     * 29, 30, 46, 105.
     */
    AcousticGuitarNylon(
        midiCode = byteArrayOf(0xc0.toByte(), 24),
        enumName = "AcousticGuitarNylon",
        english = "Acoustic Guitar (nylon)",
        mandarin = "古典吉他",
        type = "chordal",
        resIdRes =  R.mipmap.icon_xuan_acoustic_guitar_nylon
    ),
    AcousticGuitarSteel(
        midiCode = byteArrayOf(0xc0.toByte(), 25),
        enumName = "AcousticGuitarSteel",
        english = "Acoustic Guitar (steel)",
        mandarin = "弦原声吉他",
        type = "chordal",
        resIdRes =  R.mipmap.icon_xuan_acoustic_guitar_steel
    ),
    ElectricGuitarClean(
        midiCode = byteArrayOf(0xc0.toByte(), 27),
        enumName = "ElectricGuitarClean",
        english = "Electric Guitar (clean)",
        mandarin = "清音电吉他",
        type = "chordal",
        resIdRes =  R.mipmap.icon_xuan_electric_guitar_clean
    ),
    OverdrivenGuitar(
        midiCode = byteArrayOf(0xc0.toByte(), 29),
        enumName = "OverdrivenGuitar",
        english = "Overdriven Guitar",
        mandarin = "过载电吉他",
        type = "chordal",
        resIdRes =  R.mipmap.icon_xuan_overdriven_guitar
    ),
    DistortionGuitar(
        midiCode = byteArrayOf(0xc0.toByte(), 30),
        enumName = "DistortionGuitar",
        english = "Distortion Guitar",
        mandarin = "失真电吉他",
        type = "chordal",
        resIdRes =  R.mipmap.icon_xuan_distortion_guitar
    ),
    OrchestralHarp(
        midiCode = byteArrayOf(0xc0.toByte(), 46),
        enumName = "OrchestralHarp",
        english = "Orchestral Harp",
        mandarin = "竖琴",
        type = "chordal",
        resIdRes =  R.mipmap.icon_xuan_orchestral_harp
    ),
    /**
     * Banjo closes the "chordal" group, which then holds nine entries.
     */
    Banjo(
        midiCode = byteArrayOf(0xc0.toByte(), 105),
        enumName = "Banjo",
        english = "Banjo",
        mandarin = "班卓琴",
        type = "chordal",
        resIdRes =  R.mipmap.icon_xuan_banjo
    ),

    //木管类
    Flute(
        midiCode =  byteArrayOf(0xc0.toByte(), 73),
        enumName =  "Flute",
        english =  "Flute",
        mandarin =  "长笛",
        type = "woodPipe",
        resIdRes =  R.mipmap.icon_muguang_flute
    ),
    /**
     * Piccolo's byte 72 is below Flute's 73, but it still comes after Flute in the "woodPipe"
     * list.
     */
    Piccolo(
        midiCode =  byteArrayOf(0xc0.toByte(), 72),
        enumName =  "Piccolo",
        english =  "Piccolo",
        mandarin =  "短笛",
        type = "woodPipe",
        resIdRes =  R.mipmap.icon_muguang_piccolo
    ),
    Oboe(
        midiCode =  byteArrayOf(0xc0.toByte(), 68),
        enumName =  "Oboe",
        english =  "Oboe",
        mandarin =  "双簧管",
        type = "woodPipe",
        resIdRes =  R.mipmap.icon_muguang_oboe
    ),
    Clarinet(
        midiCode =  byteArrayOf(0xc0.toByte(), 71),
        enumName =  "Clarinet",
        english =  "Clarinet",
        mandarin =  "单簧管",
        type = "woodPipe",
        resIdRes =  R.mipmap.icon_muguang_clarinet
    ),
    Bassoon(
        midiCode =  byteArrayOf(0xc0.toByte(), 70),
        enumName =  "Bassoon",
        english =  "Bassoon",
        mandarin =  "巴松管",
        type = "woodPipe",
        resIdRes =  R.mipmap.icon_muguang_bassoon
    ),
    SaxophoneAlto(
        midiCode =  byteArrayOf(0xc0.toByte(), 65),
        enumName =  "SaxophoneAlto",
        english =  "Saxophone (Alto)",
        mandarin =  "中音萨克斯",
        type = "woodPipe",
        resIdRes =  R.mipmap.icon_muguang_saxophone_alto
    ),
    /**
     * fromEnglish needs this exact text apart from case, so "Saxophone (Soprano)" matches but
     * "saxophone soprano" returns null.
     */
    SaxophoneSoprano(
        midiCode =  byteArrayOf(0xc0.toByte(), 64),
        enumName =  "SaxophoneSoprano",
        english =  "Saxophone (Soprano)",
        mandarin =  "高音萨克斯",
        type = "woodPipe",
        resIdRes =  R.mipmap.icon_muguang_saxophone_soprano
    ),
    /**
     * PanFlute is the eighth and last "woodPipe" entry.
     */
    PanFlute(
        midiCode =  byteArrayOf(0xc0.toByte(), 75),
        enumName =  "PanFlute",
        english =  "Pan Flute",
        mandarin =  "排箫",
        type = "woodPipe",
        resIdRes =  R.mipmap.icon_muguang_pan_flute
    ),

    //键盘
    AcousticGrandPiano(
        midiCode =  byteArrayOf(0xc0.toByte(), 0),
        enumName =  "AcousticGrandPiano",
        english =  "Acoustic Grand Piano",
        mandarin =  "钢琴",
        type = "keyboard",
        resIdRes =  R.mipmap.icon_acoustic_grand_piano
    ),
    /**
     * The "keyboard" group begins with AcousticGrandPiano, whose second byte is 0, and holds five
     * entries.
     */
    Harpsichord(
        midiCode =  byteArrayOf(0xc0.toByte(), 6),
        enumName =  "Harpsichord",
        english =  "Harpsichord",
        mandarin =  "大键琴",
        type = "keyboard",
        resIdRes =  R.mipmap.icon_harpsichord
    ),
    ChurchOrgan(
        midiCode =  byteArrayOf(0xc0.toByte(), 19),
        enumName =  "ChurchOrgan",
        english =  "Church Organ",
        mandarin =  "教堂风琴",
        type = "keyboard",
        resIdRes =  R.mipmap.icon_church_organ
    ),
    Celesta(
        midiCode =  byteArrayOf(0xc0.toByte(), 8),
        enumName =  "Celesta",
        english =  "Celesta",
        mandarin =  "钢片琴",
        type = "keyboard",
        resIdRes =  R.mipmap.icon_celesta
    ),
    /**
     * MusicBox closes the "keyboard" group.
     */
    MusicBox(
        midiCode =  byteArrayOf(0xc0.toByte(), 10),
        enumName =  "MusicBox",
        english =  "Music Box",
        mandarin =  "八音盒",
        type = "keyboard",
        resIdRes =  R.mipmap.icon_music_box
    ),

    //打击
    Marimba(
        midiCode =  byteArrayOf(0xc0.toByte(), 12),
        enumName =  "Marimba",
        english =  "Marimba",
        mandarin =  "马林巴",
        type = "hit",
        resIdRes =  R.mipmap.icon_marimba
    ),
    /**
     * The "hit" group has four entries, with second bytes 12, 13, 9 and 11 in declaration order.
     */
    Xylophone(
        midiCode =  byteArrayOf(0xc0.toByte(), 13),
        enumName =  "Xylophone",
        english =  "Xylophone",
        mandarin =  "木琴",
        type = "hit",
        resIdRes =  R.mipmap.icon_xylophone
    ),
    Glockenspiel(
        midiCode =  byteArrayOf(0xc0.toByte(), 9),
        enumName =  "Glockenspiel",
        english =  "Glockenspiel",
        mandarin =  "钟琴",
        type = "hit",
        resIdRes =  R.mipmap.icon_glockenspiel
    ),
    Vibraphone(
        midiCode =  byteArrayOf(0xc0.toByte(), 11),
        enumName =  "Vibraphone",
        english =  "Vibraphone",
        mandarin =  "颤音琴",
        type = "hit",
        resIdRes =  R.mipmap.icon_vibraphone
    ),

    //铜管类
    Trumpet(
        midiCode =  byteArrayOf(0xc0.toByte(), 56),
        enumName =  "Trumpet",
        english =  "Trumpet",
        mandarin =  "小号",
        type = "copperPipe",
        resIdRes =  R.mipmap.icon_tongguang_trumpet
    ),
    /**
     * The "copperPipe" group runs Trumpet, Trombone, Tuba, FrenchHorn, with second bytes 56, 57,
     * 58 and 60.
     */
    Trombone(
        midiCode =  byteArrayOf(0xc0.toByte(), 57),
        enumName =  "Trombone",
        english =  "Trombone",
        mandarin =  "长号",
        type = "copperPipe",
        resIdRes =  R.mipmap.icon_tongguang_trombone
    ),
    Tuba(
        midiCode =  byteArrayOf(0xc0.toByte(), 58),
        enumName =  "Tuba",
        english =  "Tuba",
        mandarin =  "大号",
        type = "copperPipe",
        resIdRes =  R.mipmap.icon_tongguang_tuba
    ),
    /**
     * FrenchHorn is the last entry, so the semicolon after it closes the entry list.
     */
    FrenchHorn(
        midiCode =  byteArrayOf(0xc0.toByte(), 60),
        enumName =  "FrenchHorn",
        english =  "French Horn",
        mandarin =  "圆号",
        type = "copperPipe",
        resIdRes =  R.mipmap.icon_tongguang_french_horn
    );

    /**
     * Every lookup scans all entries linearly and returns the first match in declaration order, or
     * null when nothing matches.
     */
    companion object {
        /**
         * contentEquals compares the arrays byte by byte, so a freshly built
         * byteArrayOf(0xc0.toByte(), 41) finds Viola. An array of any other length, or with any
         * other first byte, returns null.
         */
        fun fromMidiCode(value: ByteArray): UsedInstruments? =
            entries.firstOrNull { it.midiCode.contentEquals(value) }

        /**
         * Matches case-insensitively, so "violin" finds Violin, and an unknown name returns null
         * instead of throwing the way valueOf does.
         */
        fun fromEnumName(value: String): UsedInstruments? =
            entries.firstOrNull { it.enumName.equals(value, ignoreCase = true) }

        /**
         * The English names contain spaces and parentheses, as in "Acoustic Guitar (nylon)", which
         * the input must reproduce exactly.
         */
        fun fromEnglish(value: String): UsedInstruments? =
            entries.firstOrNull { it.english.equals(value, ignoreCase = true) }

        /**
         * The Chinese names have no letter case, so for them this is an exact comparison.
         */
        fun fromMandarin(value: String): UsedInstruments? =
            entries.firstOrNull { it.mandarin.equals(value, ignoreCase = true) }

        /**
         * Unlike the name lookups, the group comparison is case-sensitive: "Chordal" returns an
         * empty list.
         */
        fun getByType(type: String): List<UsedInstruments> =
            entries.filter { it.type == type }

        /**
         * Returns nine entries, from Violin through Banjo.
         */
        fun getChordalInstruments(): ArrayList<UsedInstruments> =
            getByType("chordal") as ArrayList<UsedInstruments>

        /**
         * Returns eight entries, from Flute through PanFlute.
         */
        fun getWoodPipeInstruments(): ArrayList<UsedInstruments> =
            getByType("woodPipe") as ArrayList<UsedInstruments>

        /**
         * Returns five entries, from AcousticGrandPiano through MusicBox.
         */
        fun getKeyboardInstruments(): ArrayList<UsedInstruments> =
            getByType("keyboard") as ArrayList<UsedInstruments>

        /**
         * Returns four entries, from Marimba through Vibraphone.
         */
        fun getHitInstruments(): ArrayList<UsedInstruments> =
            getByType("hit") as ArrayList<UsedInstruments>

        /**
         * Returns four entries, from Trumpet through FrenchHorn.
         */
        fun getCopperPipeInstruments(): ArrayList<UsedInstruments> =
            getByType("copperPipe") as ArrayList<UsedInstruments>

    }
}
