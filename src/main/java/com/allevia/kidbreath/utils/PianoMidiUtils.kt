/*
 * Builds raw MIDI messages for channel 0 and converts between on-screen piano key positions 1..88
 * and MIDI note numbers 33..120, using a fixed offset of 32. playMidiNote and getNote go from
 * position to note, and getKeyPosition goes back; for positions 1..88 the round trip returns the
 * same position. Note on/off, control change and program change messages are built as byte arrays.
 * Only playMidiNote sends anything itself, by queuing through the MidiDriver singleton.
 * instrumentProgramChange holds ready-made program change messages for the 128 General MIDI
 * instruments, the same bytes programChange(n) returns for channel 0.
 */
package com.allevia.kidbreath.utils

import org.billthefarmer.mididriver.MidiDriver

/**
 * Each key is a display label: a 1-based number, a dot, two tabs and the instrument name. Its
 * value is a two-byte program change whose second byte is that number minus one, so
 * "41.\t\tViolin" maps to program 40. The first byte, -64, is 0xC0 (192 - 256) read as a signed
 * Kotlin Byte, the program change status for channel 0. mapOf keeps insertion order, so iterating
 * lists the instruments in program order 0..127. get() needs the exact label, tabs included, and
 * returns null for any other string.
 */
val instrumentProgramChange = mapOf(
    "1.		Acoustic Grand Piano" to byteArrayOf(-64, 0),
    "2.		Bright Acoustic Piano" to byteArrayOf(-64, 1),
    "3.		Electric Grand Piano" to byteArrayOf(-64, 2),
    "4.		Honky-tonk Piano" to byteArrayOf(-64, 3),
    "5.		Electric Piano 1" to byteArrayOf(-64, 4),
    "6.		Electric Piano 2" to byteArrayOf(-64, 5),
    "7.		Harpsichord" to byteArrayOf(-64, 6),
    "8.		Clavi" to byteArrayOf(-64, 7),
    "9.		Celesta" to byteArrayOf(-64, 8),
    "10.		Glockenspiel" to byteArrayOf(-64, 9),
    "11.		Music Box" to byteArrayOf(-64, 10),
    "12.		Vibraphone" to byteArrayOf(-64, 11),
    "13.		Marimba" to byteArrayOf(-64, 12),
    "14.		Xylophone" to byteArrayOf(-64, 13),
    "15.		Tubular Bells" to byteArrayOf(-64, 14),
    "16.		Dulcimer" to byteArrayOf(-64, 15),
    "17.		Drawbar Organ" to byteArrayOf(-64, 16),
    "18.		Percussive Organ" to byteArrayOf(-64, 17),
    "19.		Rock Organ" to byteArrayOf(-64, 18),
    "20.		Church Organ" to byteArrayOf(-64, 19),
    "21.		Reed Organ" to byteArrayOf(-64, 20),
    "22.		Accordion" to byteArrayOf(-64, 21),
    "23.		Harmonica" to byteArrayOf(-64, 22),
    "24.		Tango Accordion" to byteArrayOf(-64, 23),
    "25.		Acoustic Guitar (nylon)" to byteArrayOf(-64, 24),
    "26.		Acoustic Guitar (steel)" to byteArrayOf(-64, 25),
    "27.		Electric Guitar (jazz)" to byteArrayOf(-64, 26),
    "28.		Electric Guitar (clean)" to byteArrayOf(-64, 27),
    "29.		Electric Guitar (muted)" to byteArrayOf(-64, 28),
    "30.		Overdriven Guitar" to byteArrayOf(-64, 29),
    "31.		Distortion Guitar" to byteArrayOf(-64, 30),
    "32.		Guitar harmonics" to byteArrayOf(-64, 31),
    "33.		Acoustic Bass" to byteArrayOf(-64, 32),
    "34.		Electric Bass (finger)" to byteArrayOf(-64, 33),
    "35.		Electric Bass (pick)" to byteArrayOf(-64, 34),
    "36.		Fretless Bass	" to byteArrayOf(-64, 35),
    "37.		Slap Bass 1" to byteArrayOf(-64, 36),
    "38.		Slap Bass 2" to byteArrayOf(-64, 37),
    "39.		Synth Bass 1" to byteArrayOf(-64, 38),
    "40.		Synth Bass 2" to byteArrayOf(-64, 39),
    "41.		Violin" to byteArrayOf(-64, 40),
    "42.		Viola" to byteArrayOf(-64, 41),
    "43.		Cello" to byteArrayOf(-64, 42),
    "44.		Contrabass" to byteArrayOf(-64, 43),
    "45.		Tremolo Strings" to byteArrayOf(-64, 44),
    "46.		Pizzicato Strings" to byteArrayOf(-64, 45),
    "47.		Orchestral Harp" to byteArrayOf(-64, 46),
    "48.		Timpani" to byteArrayOf(-64, 47),
    "49.		String Ensemble 1" to byteArrayOf(-64, 48),
    "50.		String Ensemble 2" to byteArrayOf(-64, 49),
    "51.		SynthStrings 1" to byteArrayOf(-64, 50),
    "52.		SynthStrings 2" to byteArrayOf(-64, 51),
    "53.		Choir Aahs" to byteArrayOf(-64, 52),
    "54.		Voice Oohs" to byteArrayOf(-64, 53),
    "55.		Synth Voice" to byteArrayOf(-64, 54),
    "56.		Orchestra Hit" to byteArrayOf(-64, 55),
    "57.		Trumpet" to byteArrayOf(-64, 56),
    "58.		Trombone" to byteArrayOf(-64, 57),
    "59.		Tuba" to byteArrayOf(-64, 58),
    "60.		Muted Trumpet" to byteArrayOf(-64, 59),
    "61.		French Horn" to byteArrayOf(-64, 60),
    "62.		Brass Section" to byteArrayOf(-64, 61),
    "63.		SynthBrass 1" to byteArrayOf(-64, 62),
    "64.		SynthBrass 2" to byteArrayOf(-64, 63),
    "65.		Soprano Sax" to byteArrayOf(-64, 64),
    "66.		Alto Sax" to byteArrayOf(-64, 65),
    "67.		Tenor Sax" to byteArrayOf(-64, 66),
    "68.		Baritone Sax" to byteArrayOf(-64, 67),
    "69.		Oboe" to byteArrayOf(-64, 68),
    "70.		English Horn" to byteArrayOf(-64, 69),
    "71.		Bassoon" to byteArrayOf(-64, 70),
    "72.		Clarinet" to byteArrayOf(-64, 71),
    "73.		Piccolo" to byteArrayOf(-64, 72),
    "74.		Flute" to byteArrayOf(-64, 73),
    "75.		Recorder" to byteArrayOf(-64, 74),
    "76.		Pan Flute" to byteArrayOf(-64, 75),
    "77.		Blown Bottle" to byteArrayOf(-64, 76),
    "78.		Shakuhachi" to byteArrayOf(-64, 77),
    "79.		Whistle" to byteArrayOf(-64, 78),
    "80.		Ocarina" to byteArrayOf(-64, 79),
    "81.		Lead 1 (square)" to byteArrayOf(-64, 80),
    "82.		Lead 2 (sawtooth)" to byteArrayOf(-64, 81),
    "83.		Lead 3 (calliope" to byteArrayOf(-64, 82),
    "84.		Lead 4 (chiff)" to byteArrayOf(-64, 83),
    "85.		Lead 5 (charang)" to byteArrayOf(-64, 84),
    "86.		Lead 6 (voice)" to byteArrayOf(-64, 85),
    "87.		Lead 7 (fifths)" to byteArrayOf(-64, 86),
    "88.		Lead 8 (bass + lead)" to byteArrayOf(-64, 87),
    "89.		Pad 1 (new age)" to byteArrayOf(-64, 88),
    "90.		Pad 2 (warm)" to byteArrayOf(-64, 89),
    "91.		Pad 3 (polysynth" to byteArrayOf(-64, 90),
    "92.		Pad 4 (choir)" to byteArrayOf(-64, 91),
    "93.		Pad 5 (bowed)" to byteArrayOf(-64, 92),
    "94.		Pad 6 (metallic)" to byteArrayOf(-64, 93),
    "95.		Pad 7 (halo)" to byteArrayOf(-64, 94),
    "96.		Pad 8 (sweep)" to byteArrayOf(-64, 95),
    "97.		FX 1 (rain)" to byteArrayOf(-64, 96),
    "98.		FX 2 (soundtrack)" to byteArrayOf(-64, 97),
    "99.		FX 3 (crystal)" to byteArrayOf(-64, 98),
    "100.		FX 4 (atmosphere" to byteArrayOf(-64, 99),
    "101.		FX 5 (brightness)" to byteArrayOf(-64, 100),
    "102.		FX 6 (goblins)" to byteArrayOf(-64, 101),
    "103.		FX 7 (echoes)" to byteArrayOf(-64, 102),
    "104.		FX 8 (sci-fi)" to byteArrayOf(-64, 103),
    "105.		Sitar" to byteArrayOf(-64, 104),
    "106.		Banjo" to byteArrayOf(-64, 105),
    "107.		Shamisen" to byteArrayOf(-64, 106),
    "108.		Koto" to byteArrayOf(-64, 107),
    "109.		Kalimba" to byteArrayOf(-64, 108),
    "110.		Bag pipe" to byteArrayOf(-64, 109),
    "111.		Fiddle" to byteArrayOf(-64, 110),
    "112.		Shanai" to byteArrayOf(-64, 111),
    "113.		Tinkle Bell" to byteArrayOf(-64, 112),
    "114.		Agogo" to byteArrayOf(-64, 113),
    "115.		Steel Drums" to byteArrayOf(-64, 114),
    "116.		Woodblock" to byteArrayOf(-64, 115),
    "117.		Taiko Drum" to byteArrayOf(-64, 116),
    "118.		Melodic Tom" to byteArrayOf(-64, 117),
    "119.		Synth Drum" to byteArrayOf(-64, 118),
    "120.		Reverse Cymbal" to byteArrayOf(-64, 119),
    "121.		Guitar Fret Noise" to byteArrayOf(-64, 120),
    "122.		Breath Noise" to byteArrayOf(-64, 121),
    "123.		Seashore" to byteArrayOf(-64, 122),
    "124.		Bird Tweet" to byteArrayOf(-64, 123),
    "125.		Telephone Ring" to byteArrayOf(-64, 124),
    "126.		Helicopter" to byteArrayOf(-64, 125),
    "127.		Applause" to byteArrayOf(-64, 126),
    "128.		Gunshot" to byteArrayOf(-64, 127)
)


/**
 * Turns a key position into a note-on or note-off for MIDI note position + 32 and queues it
 * straight to the shared MidiDriver instance. Each branch picks the same note getNote returns for
 * that position, so a change to the range or offset must be made here, in getNote and in
 * getKeyPosition together. isOn chooses between status 0x90 and 0x80 inside createMidiNote, and
 * the velocity is 80 either way.
 */
fun playMidiNote(position: Int, isOn: Boolean) {
    // There is no else branch, so a position outside 1..88, such as 0 or 89, queues nothing and
    // the call just returns; getNote, by contrast, gives 120 for such positions.
    when (position) {
        1 -> {
            // Position 1 is the lowest key: note 33, giving the bytes [-112, 33, 80] for a press
            // and [-128, 33, 80] for a release.
            MidiDriver.getInstance().queueEvent(createMidiNote(33, isOn))
        }

        2 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(34, isOn))
        }

        3 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(35, isOn))
        }

        4 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(36, isOn))
        }

        5 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(37, isOn))
        }

        6 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(38, isOn))
        }

        7 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(39, isOn))
        }

        8 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(40, isOn))
        }

        9 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(41, isOn))
        }

        10 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(42, isOn))
        }

        11 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(43, isOn))
        }

        12 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(44, isOn))
        }

        13 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(45, isOn))
        }

        14 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(46, isOn))
        }

        15 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(47, isOn))
        }

        16 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(48, isOn))
        }

        17 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(49, isOn))
        }

        18 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(50, isOn))
        }

        19 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(51, isOn))
        }

        20 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(52, isOn))
        }

        21 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(53, isOn))
        }

        22 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(54, isOn))
        }

        23 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(55, isOn))
        }

        24 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(56, isOn))
        }

        25 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(57, isOn))
        }

        26 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(58, isOn))
        }

        27 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(59, isOn))
        }

        // Position 28 sends note 60, which is middle C in standard MIDI numbering.
        28 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(60, isOn))
        }

        29 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(61, isOn))
        }

        30 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(62, isOn))
        }

        31 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(63, isOn))
        }

        32 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(64, isOn))
        }

        33 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(65, isOn))
        }

        34 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(66, isOn))
        }

        35 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(67, isOn))
        }

        36 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(68, isOn))
        }

        37 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(69, isOn))
        }

        38 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(70, isOn))
        }

        39 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(71, isOn))
        }

        40 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(72, isOn))
        }

        41 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(73, isOn))
        }

        42 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(74, isOn))
        }

        43 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(75, isOn))
        }

        44 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(76, isOn))
        }

        45 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(77, isOn))
        }

        46 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(78, isOn))
        }

        47 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(79, isOn))
        }

        48 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(80, isOn))
        }

        49 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(81, isOn))
        }

        50 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(82, isOn))
        }

        51 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(83, isOn))
        }

        52 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(84, isOn))
        }

        53 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(85, isOn))
        }

        54 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(86, isOn))
        }

        55 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(87, isOn))
        }

        56 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(88, isOn))
        }

        57 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(89, isOn))
        }

        58 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(90, isOn))
        }

        59 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(91, isOn))
        }

        // Position 60 sends note 92; each step up in position raises the note by one semitone.
        60 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(92, isOn))
        }

        61 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(93, isOn))
        }

        62 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(94, isOn))
        }

        63 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(95, isOn))
        }

        64 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(96, isOn))
        }

        65 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(97, isOn))
        }

        66 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(98, isOn))
        }

        67 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(99, isOn))
        }

        68 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(100, isOn))
        }

        69 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(101, isOn))
        }

        70 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(102, isOn))
        }

        71 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(103, isOn))
        }

        72 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(104, isOn))
        }

        73 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(105, isOn))
        }

        74 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(106, isOn))
        }

        75 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(107, isOn))
        }

        76 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(108, isOn))
        }

        77 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(109, isOn))
        }

        78 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(110, isOn))
        }

        79 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(111, isOn))
        }

        80 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(112, isOn))
        }

        81 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(113, isOn))
        }

        82 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(114, isOn))
        }

        83 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(115, isOn))
        }

        84 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(116, isOn))
        }

        85 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(117, isOn))
        }

        86 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(118, isOn))
        }

        87 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(119, isOn))
        }

        // Position 88 is the top key and sends note 120. Note numbers stay at or below 127, so
        // every value here fits the Byte parameter without wrapping.
        88 -> {
            MidiDriver.getInstance().queueEvent(createMidiNote(120, isOn))
        }
    }
}

/**
 * Builds a three-byte channel voice message for MIDI channel 0: status, note number, velocity. The
 * note byte is passed through unchecked; MIDI data bytes run 0..127, and the callers in this file
 * pass 33..120. The velocity is a fixed 80 for both note-on and note-off, so the loudness of a key
 * press cannot be changed through this function.
 */
fun createMidiNote(byteMidiNote: Byte, isOn: Boolean): ByteArray {
    // 0x90 and 0x80 are Int literals above 127, so the chosen status is converted with toByte():
    // 0x90 becomes -112 and 0x80 becomes -128. For example, createMidiNote(60, true) yields [-112,
    // 60, 80] and createMidiNote(60, false) yields [-128, 60, 80].
    return byteArrayOf((if (isOn) 0x90 else 0x80).toByte(), byteMidiNote, 80)
}


/**
 * Builds a control change message for channel 0. -80 is the signed form of 0xB0, and controller 7
 * is channel volume in the MIDI standard. volume.toByte() keeps only the low 8 bits: 0..127 pass
 * through unchanged, while 128 becomes -128 and 300 becomes 44. Callers must therefore keep volume
 * within 0..127 to get the level they meant.
 */
fun channelVolume(volume: Int): ByteArray {
    //0xb0 0x07 0x7f
    val byteArray = byteArrayOf(-80, 7, volume.toByte())
    // Bytes are logged as signed Ints, so the status shows as -80 rather than 176. For example,
    // volume 100 logs "byteArray====-80,7,100".
    logD(
        "byteArray====" + byteArray[0].toInt() + "," + byteArray[1].toInt() + "," + byteArray[2].toInt()
    )
    // The message is only returned; nothing is queued here. The caller must hand it to the driver
    // for the volume to take effect.
    return byteArray
}

//Control change like channelVolume, but on controller 2
fun channelVolume2(volume: Int): ByteArray {
    //0xb0 0x02 0x7f
    val byteArray = byteArrayOf(-80, 2, volume.toByte())
    // Controller 2 is the breath controller number in the MIDI standard. The log prefix
    // "byteArray2" tells these messages apart from channelVolume's in the output. For example,
    // volume 64 logs "byteArray2====-80,2,64".
    logD(
        "byteArray2====" + byteArray[0].toInt() + "," + byteArray[1].toInt() + "," + byteArray[2].toInt()
    )
    // The value byte follows the same low-8-bit rule as channelVolume, so only 0..127 arrive as
    // intended. The array is returned to the caller without being sent.
    return byteArray
}


//instrument: program number, channel: 0-based MIDI channel
fun programChange(instrument: Int, channel: Int = 0): ByteArray {
    // The status byte is 192 + channel, i.e. 0xC0..0xCF for channels 0..15. For example,
    // programChange(40, 9) gives 201, stored as the byte -55, followed by 40. channel 16 would
    // give 208, which is the channel pressure status rather than a program change, so the channel
    // must stay in 0..15. The instrument likewise keeps only its low 8 bits, so programs must be
    // 0..127. programChange(0) produces the same bytes as the first entry of
    // instrumentProgramChange.
    return byteArrayOf(((channel + 192).toByte()), instrument.toByte())
}

//获得钢琴建在屏幕的数字位置
fun getKeyPosition(byte2Int: Int): Int {
    // Reverses getNote: notes 33..119 map to note - 32. The Int is narrowed to a Byte before
    // matching, so only its low 8 bits count: 60 and 316 both give position 28. A note arriving as
    // a negative signed byte, for example -112 from a status byte, matches no branch.
    when (byte2Int.toByte()) {
        // Note 33, the lowest note playMidiNote can send, maps back to position 1.
        33.toByte() -> return 1
        34.toByte() -> return 2
        35.toByte() -> return 3
        36.toByte() -> return 4
        37.toByte() -> return 5
        38.toByte() -> return 6
        39.toByte() -> return 7
        40.toByte() -> return 8
        41.toByte() -> return 9
        42.toByte() -> return 10
        43.toByte() -> return 11
        44.toByte() -> return 12
        45.toByte() -> return 13
        46.toByte() -> return 14
        47.toByte() -> return 15
        48.toByte() -> return 16
        49.toByte() -> return 17
        50.toByte() -> return 18
        51.toByte() -> return 19
        52.toByte() -> return 20
        53.toByte() -> return 21
        54.toByte() -> return 22
        55.toByte() -> return 23
        56.toByte() -> return 24
        57.toByte() -> return 25
        58.toByte() -> return 26
        59.toByte() -> return 27
        // Note 60 maps to position 28, matching getNote(28) and the note playMidiNote(28, ...)
        // queues.
        60.toByte() -> return 28
        61.toByte() -> return 29
        62.toByte() -> return 30
        63.toByte() -> return 31
        64.toByte() -> return 32
        65.toByte() -> return 33
        66.toByte() -> return 34
        67.toByte() -> return 35
        68.toByte() -> return 36
        69.toByte() -> return 37
        70.toByte() -> return 38
        71.toByte() -> return 39
        72.toByte() -> return 40
        73.toByte() -> return 41
        74.toByte() -> return 42
        75.toByte() -> return 43
        76.toByte() -> return 44
        77.toByte() -> return 45
        78.toByte() -> return 46
        79.toByte() -> return 47
        80.toByte() -> return 48
        81.toByte() -> return 49
        82.toByte() -> return 50
        83.toByte() -> return 51
        84.toByte() -> return 52
        85.toByte() -> return 53
        86.toByte() -> return 54
        87.toByte() -> return 55
        88.toByte() -> return 56
        89.toByte() -> return 57
        90.toByte() -> return 58
        91.toByte() -> return 59
        92.toByte() -> return 60
        93.toByte() -> return 61
        94.toByte() -> return 62
        95.toByte() -> return 63
        96.toByte() -> return 64
        97.toByte() -> return 65
        98.toByte() -> return 66
        99.toByte() -> return 67
        100.toByte() -> return 68
        101.toByte() -> return 69
        102.toByte() -> return 70
        103.toByte() -> return 71
        104.toByte() -> return 72
        105.toByte() -> return 73
        106.toByte() -> return 74
        107.toByte() -> return 75
        108.toByte() -> return 76
        109.toByte() -> return 77
        110.toByte() -> return 78
        111.toByte() -> return 79
        112.toByte() -> return 80
        113.toByte() -> return 81
        114.toByte() -> return 82
        115.toByte() -> return 83
        116.toByte() -> return 84
        117.toByte() -> return 85
        118.toByte() -> return 86
        // Note 119 maps to position 87. The else branch returns 88 for note 120 and also for every
        // value not listed, such as 0, 32 or 121, so unmatched input lands on the top key.
        119.toByte() -> return 87
        else -> return 88
    }
}

//屏幕から左端から順番に乗った数字からMIDIノートをゲットする
fun getNote(position: Int): Byte {
    // Maps a left-to-right key position to its MIDI note, position + 32, using the same table as
    // playMidiNote. The result is a Byte, and every returned value is at most 120, so none wraps
    // negative. getKeyPosition(getNote(p)) returns p for each p in 1..88.
    when (position) {
        // Position 1 gives 33, the lowest note in the range.
        1 -> {
            return 33
        }

        2 -> {
            return 34
        }

        3 -> {
            return 35
        }

        4 -> {
            return 36
        }

        5 -> {
            return 37
        }

        6 -> {
            return 38
        }

        7 -> {
            return 39
        }

        8 -> {
            return 40
        }

        9 -> {
            return 41
        }

        10 -> {
            return 42
        }

        11 -> {
            return 43
        }

        12 -> {
            return 44
        }

        13 -> {
            return 45
        }

        14 -> {
            return 46
        }

        15 -> {
            return 47
        }

        16 -> {
            return 48
        }

        17 -> {
            return 49
        }

        18 -> {
            return 50
        }

        19 -> {
            return 51
        }

        20 -> {
            return 52
        }

        21 -> {
            return 53
        }

        22 -> {
            return 54
        }

        23 -> {
            return 55
        }

        24 -> {
            return 56
        }

        25 -> {
            return 57
        }

        26 -> {
            return 58
        }

        27 -> {
            return 59
        }

        // Position 28 gives 60, middle C; getKeyPosition(60) returns 28.
        28 -> {
            return 60
        }

        29 -> {
            return 61
        }

        30 -> {
            return 62
        }

        31 -> {
            return 63
        }

        32 -> {
            return 64
        }

        33 -> {
            return 65
        }

        34 -> {
            return 66
        }

        35 -> {
            return 67
        }

        36 -> {
            return 68
        }

        37 -> {
            return 69
        }

        38 -> {
            return 70
        }

        39 -> {
            return 71
        }

        40 -> {
            return 72
        }

        41 -> {
            return 73
        }

        42 -> {
            return 74
        }

        43 -> {
            return 75
        }

        44 -> {
            return 76
        }

        45 -> {
            return 77
        }

        46 -> {
            return 78
        }

        47 -> {
            return 79
        }

        48 -> {
            return 80
        }

        49 -> {
            return 81
        }

        50 -> {
            return 82
        }

        51 -> {
            return 83
        }

        52 -> {
            return 84
        }

        53 -> {
            return 85
        }

        54 -> {
            return 86
        }

        55 -> {
            return 87
        }

        56 -> {
            return 88
        }

        57 -> {
            return 89
        }

        58 -> {
            return 90
        }

        59 -> {
            return 91
        }

        60 -> {
            return 92
        }

        61 -> {
            return 93
        }

        62 -> {
            return 94
        }

        63 -> {
            return 95
        }

        64 -> {
            return 96
        }

        65 -> {
            return 97
        }

        66 -> {
            return 98
        }

        67 -> {
            return 99
        }

        68 -> {
            return 100
        }

        69 -> {
            return 101
        }

        70 -> {
            return 102
        }

        71 -> {
            return 103
        }

        72 -> {
            return 104
        }

        73 -> {
            return 105
        }

        74 -> {
            return 106
        }

        75 -> {
            return 107
        }

        76 -> {
            return 108
        }

        77 -> {
            return 109
        }

        78 -> {
            return 110
        }

        79 -> {
            return 111
        }

        80 -> {
            return 112
        }

        81 -> {
            return 113
        }

        82 -> {
            return 114
        }

        83 -> {
            return 115
        }

        84 -> {
            return 116
        }

        85 -> {
            return 117
        }

        86 -> {
            return 118
        }

        87 -> {
            return 119
        }

        else -> {
            // Reached for position 88 and for any position without a branch, such as 0, -1 or 200,
            // so all of them yield note 120, the top key.
            return 120
        }
    }
}
