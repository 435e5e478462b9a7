/*
 * Shows a breath-control result dialog that reports a count and a duration given to the
 * constructor. initView splits the duration into minutes and seconds, then joins them with four
 * localized pieces into one line under a title picture chosen by system language.
 */
package com.allevia.kidbreath.dialog

import android.app.Dialog
import com.blankj.utilcode.util.LanguageUtils
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.databinding.DialogPoutBlowFinishBinding
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.dp2px

/**
 * timesNum and time are held as constructor properties. isCancel goes straight to BaseDialog, and
 * newInstance defaults it to true.
 */
class BreathControlFinishDialog(
    val timesNum: Int,
    val time: Int,
    isCancel: Boolean = true
) : BaseDialog<DialogPoutBlowFinishBinding>(isCancel) {

    companion object {
        fun newInstance(
            timesNum: Int,
            time: Int,
            isCancel: Boolean = true
        ): BreathControlFinishDialog {

            return BreathControlFinishDialog(timesNum, time, isCancel)
        }
    }

    override fun getStyle(): Int = R.style.dialogStyle
    override fun settingHeight(): Int = dp2px(300f)
    override fun settingWidth(): Int = dp2px(358f)

    override fun initView(dialog: Dialog) {
        binding.ivCancel.click {
            dismiss()
        }

        // time is treated as seconds: 75 gives min 1 and second 15.
        val min = time / 60
        val second = time % 60

        binding.ivTitle.setImageResource(
            if (LanguageUtils.getSystemLanguage().language == "zh") {
                R.mipmap.icon_game_success_taibangle
            } else {
                R.mipmap.icon_game_success_taibangle_en
            }
        )

        // With timesNum 4 and time 75, the numbers read 4, then 1, then 15. A space is added both
        // before and after min.
        binding.tvContentTips.text = textByKey("breathControl_Feedback3_DialogContent1") + timesNum + " " +
                textByKey("breathControl_Feedback3_DialogContent2") + " " + min + " " +
                textByKey("breathControl_Feedback3_DialogContent3") + second + " " +
                textByKey("breathControl_Feedback3_DialogContent4")
    }
}
