/*
 * Shows a breath-control dialog that compares a new Float best with the previous one. Both values
 * go into the fragment arguments through the constructor that newInstance calls, and the getters
 * read them back. initView sets the text first and the title picture second, picking the picture
 * by system language.
 */
package com.allevia.kidbreath.dialog

import android.app.Dialog
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.LanguageUtils
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.databinding.DialogBreathControlNewRecodeBinding
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.dp2px

/**
 * Calling the no-argument constructor directly leaves no arguments, so reading newRecode or
 * lastRecode then throws from requireArguments.
 */
class BreathControlNewRecodeDialog() :
    BaseDialog<DialogBreathControlNewRecodeBinding>() {
    constructor(newRecode: Float, lastRecode: Float) : this() {
        arguments = bundleOf("newRecode" to newRecode, "lastRecode" to lastRecode)
    }

    // Kept in the arguments, so the system can make the dialog again with them.
    val newRecode get() = requireArguments().getFloat("newRecode")
    val lastRecode get() = requireArguments().getFloat("lastRecode")

    companion object {
        fun newInstance(newRecode: Float, lastRecode: Float): BreathControlNewRecodeDialog {
            return BreathControlNewRecodeDialog(newRecode, lastRecode)
        }
    }

    override fun getStyle(): Int = R.style.dialogStyle
    override fun settingHeight(): Int = dp2px(300f)
    override fun settingWidth(): Int = dp2px(358f)

    override fun initView(dialog: Dialog) {
        binding.ivCancel.click {
            dismiss()
        }
        // The Floats are printed with Float.toString, so 3f shows as "3.0" and 2.5f as "2.5". No
        // space is put between lastRecode and the third piece, so the number runs straight into
        // that text.
        binding.tvContentTips.text =
            textByKey("breathControl_Feedback1_DialogTitle") + "！" +
                    textByKey("breathControl_Feedback1_DialogContent1") + this.newRecode + " " +
                    textByKey("breathControl_Feedback1_DialogContent2") + this.lastRecode +
                    textByKey("breathControl_Feedback1_DialogContent3")
        binding.ivTitle.setImageResource(
            if (LanguageUtils.getSystemLanguage().language == "zh") {
                R.mipmap.icon_game_success_zhenlihai
            } else {
                R.mipmap.icon_game_success_zhenlihai_en
            }
        )
    }
}
