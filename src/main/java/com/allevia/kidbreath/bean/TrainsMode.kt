/*
 * Lookups by code must match value, not the name; only the first seven codes are numeric.
 */
package com.allevia.kidbreath.bean

//各种训练模式及其 code（value 属性）
enum class TrainsMode(val value:String) {
    FourBall("1"),
    PoutBlow("2"),
    BlowBalloon("3"),
    BlowCandles("4"),
    BreathControl("5"),
    ExpansionChest("6"),
    Abdominal("7"),
    LiftWeight("wl"),
    Piano("bp"),
    Flute("bf"),
    VitalCapacity("vc")
}
