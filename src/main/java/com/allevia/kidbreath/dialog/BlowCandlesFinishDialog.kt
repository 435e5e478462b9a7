/*
 * Shows the result dialog after a candle-blowing round, with a count and a duration. The
 * two-argument constructor, which newInstance calls, stores both numbers in the fragment
 * arguments, and the getters read them back each time they are used. initView then splits the
 * duration into minutes and seconds and builds one line of text from localized pieces.
 */
package com.allevia.kidbreath.dialog

import android.app.Dialog
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.LanguageUtils
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.databinding.DialogBlowCandlesFinishBinding
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.dp2px

/**
 * Passes false to BaseDialog in the same place where BreathControlFinishDialog passes its isCancel
 * flag.
 */
class BlowCandlesFinishDialog() :
    BaseDialog<DialogBlowCandlesFinishBinding>(false) {
    /**
     * The no-argument constructor leaves the arguments empty, so reading timesNum or time would
     * then throw from requireArguments; create the dialog through this constructor or newInstance.
     */
    constructor(timesNum: Int, time: Int) : this() {
        arguments = bundleOf("timesNum" to timesNum, "time" to time)
    }

    // Kept in the arguments, so the system can make the dialog again with them.
    val timesNum get() = requireArguments().getInt("timesNum")
    val time get() = requireArguments().getInt("time")

    companion object {
        fun newInstance(timesNum: Int, time: Int): BlowCandlesFinishDialog {
            return BlowCandlesFinishDialog(timesNum, time)
        }
    }

    override fun getStyle(): Int = R.style.dialogStyle
    override fun settingHeight(): Int = dp2px(300f)
    override fun settingWidth(): Int = dp2px(358f)

    override fun initView(dialog: Dialog) {
        binding.ivCancel.click {
            dismiss()
        }
        // time is treated as seconds: 125 gives min 2 and second 5.
        val min = time / 60
        val second = time % 60

        binding.ivTitle.setImageResource(
            if (LanguageUtils.getSystemLanguage().language == "zh") {
                R.mipmap.icon_game_success_taibangle
            } else {
                R.mipmap.icon_game_success_taibangle_en
            }
        )

        binding.tvContentTips.text = textByKey("candles_Feedback3_DialogTitle") + "! " +
                textByKey("candles_Feedback3_DialogContent1") + timesNum + " " +
                textByKey("candles_Feedback3_DialogContent2") + min + " " +
                textByKey("candles_Feedback3_DialogContent3") + second + " " +
                textByKey("candles_Feedback1_DialogContent3")
    }
}
