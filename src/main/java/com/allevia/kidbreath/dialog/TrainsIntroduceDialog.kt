/*
 * Shows an introduction dialog for one breathing exercise: the flag argument picks the title and
 * body text, and the detail button opens a web page with the tutorial chosen by pos. Both values
 * live only in the fragment arguments and are read back through getters each time they are used.
 * initView wires the two buttons first and then fills the texts. getUrl runs only when the detail
 * button is tapped, so the language code in the address is the one current at tap time.
 */
package com.allevia.kidbreath.dialog

import com.allevia.kidbreath.base.serverUrl
import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.allevia.kidbreath.R
import com.allevia.kidbreath.activity.WebViewActivity
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.databinding.DialogTrainsIntroduceBinding
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.dp2px
import com.allevia.kidbreath.utils.getLocalLanguage

class TrainsIntroduceDialog() :
    BaseDialog<DialogTrainsIntroduceBinding>() {
    /**
     * Stores flag and pos in the arguments Bundle, not in fields. pos defaults to 0 here, while
     * newInstance defaults it to null, which leaves the tutorial type empty in getUrl.
     */
    constructor(flag: Int, pos: Int? = 0) : this() {
        arguments = bundleOf("flag" to flag, "pos" to pos)
    }

    // Kept in the arguments, so the system can make the dialog again with them.
    private val flag get() = requireArguments().getInt("flag")
    /**
     * Bundle.get is used instead of getInt so that a stored null stays null; getInt would turn it
     * into 0 and point at types[0].
     */
    @Suppress("DEPRECATION")
    private val pos get() = requireArguments().get("pos") as Int?

    companion object {
        // These flag values are matched in initView. A flag with no branch there, such as
        // ChestExpansion or AbdominalBreath, leaves every view as the layout defines it.
        const val FourBallTrain = 0
        const val BlowCandles = 1
        const val PoutBlowBall = 2
        const val BreathControl = 3
        const val BlowBalloon = 4
        const val ChestExpansion = 5
        const val AbdominalBreath = 6
        const val Piano = 7
        const val WeightLift = 8
        const val Flute = 9

        // Tutorial type names looked up by pos in getUrl. This index is separate from the flag
        // constants: for example, pos 3 gives candle_blowing whatever the flag is.
        val types = arrayOf(
            "balloon_blowing",
            "balloon_intro",
            "breathing_control",
            "candle_blowing",
            "four_ball_breathing",
            "fun_weightlifting",
            "karaoke_breathing",
            "lung_capacity_training",
            "piano_breathing",
            "pursed_lip_breathing"
        )

        /**
         * The typeIndex argument is passed through as pos, so it must be a valid index into types
         * or null.
         */
        fun newInstance(flag: Int = 0, typeIndex: Int? = null): TrainsIntroduceDialog {
            return TrainsIntroduceDialog(flag, typeIndex)
        }

    }


    override fun initView(dialog: Dialog) {
        binding.tvDetail.click {
            // The URL is passed under the extra key "url", so the receiving activity has to read
            // that same key.
            val intent = Intent(it.context, WebViewActivity::class.java).apply {
                putExtra("url", getUrl())
            }
            startActivity(intent)
        }
        binding.ivCancel.click {
            dismiss()
        }
        when (flag) {
            FourBallTrain -> {
                binding.apply {
                    tvTitle.text = textByKey("fourBalls_DialogTitle")
                    // The literal "\\n" is a backslash followed by n. Each such pair in the stored
                    // text becomes a real line break, so "Breathe in\nHold" shows on two lines.
                    tvContent.text = textByKey("fourBalls_DialogContent").replace("\\n", "\n")
                    tvDetail.text = textByKey("guide_FourBall")
                }
            }
            BlowCandles -> {
                binding.apply {
                    tvTitle.text = textByKey("candles_Introduce_DialogTitle")
                    tvContent.text = textByKey("candles_Introduce_DialogTips").replace("\\n", "\n")
                    tvDetail.text = textByKey("guide_Candles")
                }
            }
            PoutBlowBall -> {
                binding.apply {
                    tvTitle.text = textByKey("poutBlow_Introduce_DialogTitle")
                    tvContent.text = textByKey("poutBlow_Introduce_DialogTips").replace("\\n", "\n")
                    tvDetail.text = textByKey("guide_PoutBlow")
                }
            }
            BreathControl -> {
                binding.apply {
                    tvTitle.text = textByKey("breathControl_Introduce_DialogTitle")
                    tvContent.text =
                        textByKey("breathControl_Introduce_DialogTips").replace("\\n", "\n")
                    tvDetail.text = textByKey("guide_BreathControl")
                }
            }
            BlowBalloon -> {
                binding.apply {
                    tvTitle.text = textByKey("balloons_Introduce_DialogTitle")
                    tvContent.text = textByKey("balloons_Introduce_DialogTips").replace("\\n", "\n")
                    tvDetail.text = textByKey("guide_Balloons")
                }
            }
            Piano -> {
                binding.apply {
                    tvTitle.text = textByKey("musics_Piano_DialogTitle")
                    tvContent.text = textByKey("musics_Piano_DialogTips").replace("\\n", "\n")
                    // Piano has no tutorial link, so with this flag the detail button is hidden
                    // and getUrl is never reached.
                    tvDetail.visibility = View.GONE
                }
            }

            WeightLift -> {
                binding.apply {
                    tvTitle.text = textByKey("games_WeightLift_Introduce_Title")
                    tvContent.text =
                        textByKey("games_WeightLift_Introduce_Tips").replace("\\n", "\n")
                    tvDetail.text = textByKey("guide_WeightLift")
                }
            }

            Flute -> {
                binding.apply {
                    tvTitle.text = textByKey("musics_Flute_IntroduceTitle")
                    tvContent.text = textByKey("musics_Flute_IntroduceTips").replace("\\n", "\n")
                    // As with Piano, the flute introduction offers no detail link.
                    tvDetail.visibility = View.GONE
                }
            }
        }

    }


    /**
     * Width and height are given in dp and turned into pixel values through dp2px.
     */
    override fun settingWidth(): Int {
        return dp2px(450f)
    }

    override fun settingHeight(): Int {
        return dp2px(300f)
    }

    override fun getStyle(): Int {
        return R.style.dialogStyle
    }

    /**
     * Joins the result of serverUrl, the type name at pos and the language code. With pos 3 and
     * language code xx the tail is candle_blowing&language=xx. With pos null the tutorialType
     * value is left empty. A pos outside 0..9 throws ArrayIndexOutOfBoundsException.
     */
    fun getUrl():String{
        return   serverUrl("https://www.breath-tutor.example:5000/tutorial?tutorialType=") + (pos?.let{ types[it] } ?: "") + "&language="+ getLocalLanguage()


    }



}
