/*
 * Shows the result of a pout-blow session under a title image that depends on the system language.
 * A count and a duration in seconds are passed straight into the constructor and written out as
 * one localized sentence. These values are held as constructor properties, not in a Bundle, and
 * isCancel is forwarded to BaseDialog.
 */
package com.allevia.kidbreath.dialog

import android.app.Dialog
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.databinding.DialogPoutBlowFinishBinding
import com.blankj.utilcode.util.LanguageUtils
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.dp2px

class PoutBlowFinishDialog(val timesNum: Int, val time: Int, isCancel: Boolean = true) :
    BaseDialog<DialogPoutBlowFinishBinding>(isCancel) {


    override fun initView(dialog: Dialog) {
        binding.ivCancel.click {
            dismiss()
        }

        // time is taken as whole seconds and split into minutes and a remainder. For example, 135
        // gives m = 2 and s = 15.
        val m = time / 60
        val s = time % 60

        binding.ivTitle.setImageResource(
            if (LanguageUtils.getSystemLanguage().language == "zh")
                R.mipmap.icon_game_success_taibangle
            else R.mipmap.icon_game_success_taibangle_en
        )
        // Parts are joined in this order with single spaces: Content1, count, Content2, minutes,
        // Content3, seconds, Content4. For example, 5 times and 135 seconds reads "<C1> 5 <C2> 2
        // <C3> 15 <C4>".
        binding.tvContentTips.text = textByKey("poutBlow_Feedback2_DialogContent1") + " " +
                timesNum +
                " ${textByKey("poutBlow_Feedback2_DialogContent2")} " + m + " ${textByKey("poutBlow_Feedback2_DialogContent3")}" +
                " $s ${textByKey("poutBlow_Feedback2_DialogContent4")}"
    }

    override fun getStyle(): Int {
        return R.style.dialogStyle

    }

    override fun settingHeight(): Int {
        return dp2px(300f)
    }

    override fun settingWidth(): Int {
        return dp2px(358f)
    }

    /**
     * Only forwards to the constructor, and isCancel defaults to true.
     */
    companion object {
        fun newInstance(
            timesNum: Int,
            time: Int,
            isCancel: Boolean = true
        ): PoutBlowFinishDialog {
            return PoutBlowFinishDialog(timesNum, time, isCancel)
        }
    }

}
