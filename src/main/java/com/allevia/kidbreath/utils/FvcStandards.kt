/*
 * Looks up a three-level threshold triple by gender and age, and turns a test score into one of
 * four capacity grade texts. getStandard chooses among four private tables: tables keyed by exact
 * age for 6 to 19, and tables keyed by age band for 20 and up, with gender 1 or 0 picking the set.
 * getFitnessRating takes that triple and compares the score from the first value down, so each
 * triple runs from highest to lowest.
 */
package com.allevia.kidbreath.utils

import com.allevia.kidbreath.base.textByKey

/**
 * 肺活量测试的标准
 */
object FvcStandards {

    /**
     * Keyed by exact age 6 to 19; each triple holds the cut-offs for grades 1, 2 and 3 in falling
     * order, and any score below the third gets grade 4.
     */
    private val teenageBoy = mapOf(
        6 to Triple(1500, 1300, 700),
        7 to Triple(1800, 1500, 800),
        8 to Triple(2100, 1700, 900),
        9 to Triple(2400, 1900, 1100),
        10 to Triple(2700, 2200, 1300),
        11 to Triple(3000, 2500, 1500),
        12 to Triple(3400, 2900, 1700),
        13 to Triple(3700, 3200, 2000),
        14 to Triple(4000, 3500, 2300),
        15 to Triple(4300, 3800, 2600),
        16 to Triple(4500, 4000, 2800),
        17 to Triple(4700, 4200, 3000),
        18 to Triple(4800, 4300, 3100),
        19 to Triple(4800, 4300, 3100),
    )

    /**
     * Keyed by band strings that must match the labels built by the when blocks in getStandard
     * exactly, or the lookup falls through to the 75+ row.
     */
    private val adultMan = mapOf(
        "20-24" to Triple(5127, 4023, 3234),
        "25-29" to Triple(5089, 3989, 3208),
        "30-34" to Triple(4928, 3853, 3097),
        "35-39" to Triple(4769, 3708, 2972),
        "40-44" to Triple(4600, 3555, 2839),
        "45-49" to Triple(4421, 3400, 2705),
        "50-54" to Triple(4240, 3235, 2554),
        "55-59" to Triple(4059, 3054, 2367),
        "60-64" to Triple(3724, 2751, 2074),
        "65-69" to Triple(3537, 2562, 1874),
        "70-74" to Triple(3294, 2341, 1660),
        "75+" to Triple(3093, 2161, 1489),
    )

    private val teenageGirl = mapOf(
        6 to Triple(1200, 1000, 600),
        7 to Triple(1400, 1200, 700),
        8 to Triple(1600, 1400, 800),
        9 to Triple(1800, 1600, 900),
        10 to Triple(2050, 1850, 1050),
        11 to Triple(2300, 2100, 1200),
        12 to Triple(2550, 2350, 1350),
        13 to Triple(2800, 2500, 1500),
        14 to Triple(2950, 2650, 1650),
        15 to Triple(3050, 2750, 1750),
        16 to Triple(3150, 2850, 1850),
        17 to Triple(3250, 2950, 1950),
        18 to Triple(3300, 3000, 2000),
        19 to Triple(3300, 3000, 2000),
    )

    private val adultWoman = mapOf(
        "20-24" to Triple(3116, 2721, 2190),
        "25-29" to Triple(3086, 2696, 2160),
        "30-34" to Triple(3026, 2642, 2105),
        "35-39" to Triple(2951, 2571, 2037),
        "40-44" to Triple(2853, 2476, 1954),
        "45-49" to Triple(2739, 2368, 1862),
        "50-54" to Triple(2647, 2278, 1781),
        "55-59" to Triple(2520, 2158, 1667),
        "60-64" to Triple(2282, 1941, 1471),
        "65-69" to Triple(2161, 1820, 1352),
        "70-74" to Triple(2015, 1679, 1226),
        "75+" to Triple(1976, 1629, 1174),
    )

    /**
     * sex:0女1男
     */
    fun getStandard(gender: Int, age: Int): Triple<Int, Int, Int> {
        // 6-19岁
        if (gender == 1 && age < 20) {
            // Ages below 6 are read as 6, and ages above 19 cannot reach here, so a boy aged 4
            // gets the age 6 row (1500, 1300, 700).
            val a = age.coerceIn(6, 19)
            return teenageBoy[a] ?: teenageBoy[6]!!
        }
        // 20-75岁+
        if (gender == 1 && age >= 20) {
            // Maps the age to its band label; any age from 75 upward, however large, lands in the
            // else branch as 75+.
            val age2 = when(age) {
                in 20..24 -> "20-24"
                in 25..29 -> "25-29"
                in 30..34 -> "30-34"
                in 35..39 -> "35-39"
                in 40..44 -> "40-44"
                in 45..49 -> "45-49"
                in 50..54 -> "50-54"
                in 55..59 -> "55-59"
                in 60..64 -> "60-64"
                in 65..69 -> "65-69"
                in 70..74 -> "70-74"
                else -> "75+"
            }
            return adultMan[age2] ?: adultMan["75+"]!!
        }
        // 6-19岁
        if (gender == 0 && age < 20) {
            val a = age.coerceIn(6, 19)
            return teenageGirl[a] ?: teenageGirl[6]!!
        }
        // 20-75岁+
        if (gender == 0 && age >= 20) {
            // Example: a woman aged 33 falls in 30..34 and receives (3026, 2642, 2105).
            val age2 = when(age) {
                in 20..24 -> "20-24"
                in 25..29 -> "25-29"
                in 30..34 -> "30-34"
                in 35..39 -> "35-39"
                in 40..44 -> "40-44"
                in 45..49 -> "45-49"
                in 50..54 -> "50-54"
                in 55..59 -> "55-59"
                in 60..64 -> "60-64"
                in 65..69 -> "65-69"
                in 70..74 -> "70-74"
                else -> "75+"
            }
            return adultWoman[age2] ?: adultWoman["75+"]!!
        }
        // Reached only when gender is neither 0 nor 1; with these zero thresholds, any score of 0
        // or more rates grade 1.
        return Triple(0, 0, 0)
    }

    /**
     * Example: gender 1, age 12, score 3000 gives (3400, 2900, 1700); 3000 is below 3400 but at
     * least 2900, so the grade 2 text is returned.
     */
    fun getFitnessRating(gender: Int, age: Int, score: Int): String {
        val standard = getStandard(gender, age)
        return when {
            score >= standard.first -> "VC_Report_Current_CapacityGrade1".textByKey()
            score >= standard.second -> "VC_Report_Current_CapacityGrade2".textByKey()
            score >= standard.third -> "VC_Report_Current_CapacityGrade3".textByKey()
            else -> "VC_Report_Current_CapacityGrade4".textByKey()
        }
    }

}
