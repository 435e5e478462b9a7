/*
 * Builds a piano report from values passed in through Extras. It sets fixed labels from textByKey,
 * then each result with its unit text, then a pressure and volume line chart. Most results are
 * written only when they are non-zero. The chart gets data only when pressData has entries. All
 * content is set once in initView, with no listeners or observers.
 */
package com.allevia.kidbreath.fragment

import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingFragment
import com.allevia.kidbreath.databinding.FragmentPianoCurrentBinding
import com.allevia.kidbreath.utils.Extras
import com.allevia.kidbreath.utils.initChart
import com.allevia.kidbreath.utils.setEntry2
import com.allevia.kidbreath.utils.strFormat1F

class PianoCurrentFragment : BaseBindingFragment<FragmentPianoCurrentBinding>() {

    private val songName: String by Extras("songName", "")
    private val score: Int by Extras("score", 0)
    private val stableScore: Float by Extras("stableScore", 0f)
    private val volumeAvg: Float by Extras("volumeAvg", 0f)
    private val totalScore: Float by Extras("totalScore", 0f)
    private val pressAvg: Float by Extras("pressAvg", 0f)
    private val longestTime: Long by Extras("longestTime", 0L)

    private val pressData: FloatArray by Extras("pressData", FloatArray(0))
    private val volumeData: FloatArray by Extras("volumeData", FloatArray(0))

    override fun initView() {
        binding.tvSongLeft.text = textByKey("musics_Piano_Report_Current_SongTitle")
        binding.tvPlayAccuracyLeft.text = textByKey("musics_Piano_Report_Current_NoteHitScore")
        binding.tvEffectiveBreathLeft.text = textByKey("musics_Piano_Report_Current_BreathSupport")
        binding.tvVolumeLeft.text = textByKey("musics_Piano_Report_Current_AvgVolume")
        binding.tvBreathControlLeft.text = textByKey("musics_Piano_Report_Current_BreathControl")
        binding.tvAvgPressLeft.text = textByKey("musics_Piano_Report_Current_AvgPressure")
        binding.tvLongestLeft.text = textByKey("musics_Piano_Report_Current_LongestTime")
        binding.tvTotalScoreLeft.text = textByKey("musics_Piano_Report_Current_TotalScore")
        binding.tvYTitle.text = textByKey("musics_Piano_Report_Current_Pressure")

        binding.tvSong.text = songName
        // As on the karaoke report, a zero value leaves its view's text as it is.
        binding.tvPlayAccuracy.text = if (score != 0) strFormat1F(score.toFloat(),
            textByKey("musics_Piano_Report_Current_NoteHitScore_Unit")) else ""
        // The unit text and the result of stableDegree for this score are joined into one suffix
        // before strFormat1F formats the value.
        if (stableScore != 0f) binding.tvBreathControl.text =
            strFormat1F(stableScore,
                textByKey("musics_Piano_Report_Current_BreathControl_Unit") +
                        stableDegree(stableScore, "musics_Piano_Report_Current_StabScore_Degree")
            )
        if (volumeAvg != 0f) binding.tvVolume.text =
            strFormat1F(volumeAvg, textByKey("musics_Piano_Report_Current_AvgVolume_Unit"))
        if (totalScore != 0f) binding.tvTotalScore.text =
            strFormat1F(totalScore, textByKey("musics_Piano_Report_Current_TotalScore_Unit"))
        if (pressAvg != 0f) binding.tvAvgPress.text =
            strFormat1F(pressAvg, textByKey("musics_Piano_Report_Current_AvgPressure_Unit"))
        if (longestTime != 0L) binding.tvLongest.text =
            "${longestTime / 1000} ${textByKey("musics_Piano_Report_Current_LongestTime_Unit")}"

        // The chart is set up even without data, so an empty pressData leaves the chart configured
        // but with no lines.
        initChart(binding.lineChart, showLegend = true)

        // Only pressData is checked. volumeData is passed as it is, so pressure can be drawn while
        // the volume array is empty. The two labels name pressure first and volume second.
        if (pressData.isNotEmpty()) {
            setEntry2(
                binding.lineChart,
                pressData,
                labels = listOf(
                    textByKey("musics_Flute_Report_Current_Pressure"),
                    textByKey("musics_Flute_Report_Current_Volume")
                ),
                volumeList = volumeData
            )
        }
    }

    /**
     * Nothing on this report takes input.
     */
    override fun initListener() {

    }

    override fun observeData() {

    }
}
