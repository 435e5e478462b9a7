/*
 * Shows one finished karaoke session as a report. The labels, values and chart are all filled once
 * in initView from fields that are each delegated to Extras with a key and a default. initChart
 * runs first, and the pressure and volume series are drawn only when pressData holds points.
 * stableDegree sits outside the class and turns a stability score into the rating text that
 * follows the unit.
 */
package com.allevia.kidbreath.fragment

import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingFragment
import com.allevia.kidbreath.databinding.FragmentFluteCurrentBinding
import com.allevia.kidbreath.utils.Extras
import com.allevia.kidbreath.utils.XAxisUnit
import com.allevia.kidbreath.utils.strFormat1F
import com.allevia.kidbreath.utils.initChart
import com.allevia.kidbreath.utils.initXAxisNoUnit
import com.allevia.kidbreath.utils.setEntry2New

/**
 * 当前报告
 */
class KaraokeCurrentFragment :
    BaseBindingFragment<FragmentFluteCurrentBinding>() {

    /**
     * Each default of zero or empty is a sentinel: initView skips or blanks the matching value
     * when it meets it.
     */
    private val songName: String by Extras("songName", "")
    private val score: Int by Extras("score", 0)
    private val stableScore: Float by Extras("stableScore", 0f)
    private val volumeAvg: Float by Extras("volumeAvg", 0f)
    private val totalScore: Float by Extras("totalScore", 0f)
    private val pressAvg: Float by Extras("pressAvg", 0f)
    private val longestTime: Long by Extras("longestTime", 0L)
    private val pressData: FloatArray by Extras("pressData", floatArrayOf())
    private val volumeData: FloatArray by Extras("volumeData", floatArrayOf())

    override fun initView() {
        binding.tvSongLeft.text = textByKey("musics_Flute_Report_Current_SongTitle")
        binding.tvScoreLeft.text = textByKey("musics_Flute_Report_Current_NoteHitScore")
        binding.tvStableScoreLeft.text = textByKey("musics_Flute_Report_Current_StabScore")
        binding.tvVolumeLeft.text = textByKey("musics_Flute_Report_Current_AvgVolume")
        binding.tvTotalScoreLeft.text = textByKey("musics_Flute_Report_Current_TotalScore")
        binding.tvAvgPressLeft.text = textByKey("musics_Flute_Report_Current_AvgPressure")
        binding.tvLongestLeft.text = textByKey("musics_Flute_Report_Current_LongestTime")
        binding.tvYTitle.text = textByKey("musics_Flute_Report_Current_Pressure")

        binding.tvSong.text = songName
        // A score of 0 clears the text to "", while the zero checks below leave their views
        // untouched, so those views keep whatever text the layout gave them.
        binding.tvScore.text = if (score != 0) strFormat1F(score.toFloat(),
            textByKey("musics_Flute_Report_Current_NoteHitScore_Unit")) else ""

        // The unit text is followed by a rating (see stableDegree).
        if (stableScore != 0f) binding.tvStableScore.text =
            strFormat1F(stableScore,
                textByKey("musics_Flute_Report_Current_StabScore_Unit") +
                        stableDegree(stableScore, "musics_Flute_Report_Current_StabScore_Degree")
            )

        // The value and its unit are joined by strFormat1F, in the same way as the total score and
        // average pressure below.
        if (volumeAvg != 0f) binding.tvVolume.text =
            strFormat1F(volumeAvg, textByKey("musics_Flute_Report_Current_AvgVolume_Unit"))

        if (totalScore != 0f) binding.tvTotalScore.text =
            strFormat1F(totalScore, textByKey("musics_Flute_Report_Current_TotalScore_Unit"))

        if (pressAvg != 0f) binding.tvAvgPress.text =
            strFormat1F(pressAvg, textByKey("musics_Flute_Report_Current_AvgPressure_Unit"))

        // The integer division drops any remainder, so 2500 shows as "2" followed by the unit.
        if (longestTime != 0L) binding.tvLongest.text =
            "${longestTime / 1000} ${textByKey("musics_Flute_Report_Current_LongestTime_Unit")}"

        binding.tvYTitle.text = textByKey("musics_Flute_Report_Current_Pressure")
        // The time caption is the label shown in tvUnit with the chart.
        binding.tvUnit.text = textByKey("musics_Flute_Report_Current_Time")

        // region 图表
        val chart = binding.lineChart
        // The chart is set up even when there is no data, so an empty session still shows a
        // configured, blank chart.
        initChart(chart, showLegend = true)
        if (pressData.isNotEmpty()) {
            // There are two labels, one for each of the two arrays passed below: pressure, then
            // volume.
            val labels = listOf(
                textByKey("musics_Flute_Report_Current_Pressure"),
                textByKey("musics_Flute_Report_Current_Volume")
            )
            val xAxisValueFormatter = initXAxisNoUnit(XAxisUnit.Second.value, 16)
            if (pressData.isNotEmpty()) {
                // The data arrays go in the same order as the labels: pressure first, then volume.
                setEntry2New(binding.lineChart, pressData, xAxisValueFormatter, labels, volumeData, 20)
            }
        }
        // endregion
    }

    /**
     * Nothing here reacts to input, because everything on the report is set once in initView.
     */
    override fun initListener() {

    }

    /**
     * Nothing is observed, because all data comes from the delegated fields rather than a view
     * model.
     */
    override fun observeData() {

    }
}

/**
 * The rating after a stability score, from the keys [keyPrefix]1..4: up to 70 and above 100 both
 * get Degree4, (70,80] gets Degree1, (80,90] gets Degree2 and (90,100] gets Degree3. For example,
 * 85 gets Degree2.
 */
fun stableDegree(stableScore: Float, keyPrefix: String) = textByKey(keyPrefix + when {
    // The branches run in ascending order, so each one covers only the range above the one before
    // it. A score of exactly 70 stops here, and swapping two branches would change which scores
    // get which rating.
    stableScore <= 70 -> 4
    stableScore <= 80 -> 1
    stableScore <= 90 -> 2
    stableScore <= 100 -> 3
    else -> 4
})
