/*
 * Congratulates the user on a new pout-blow record, showing the new and previous values in one
 * localized sentence under a title image that depends on the system language. Both values go into
 * the fragment arguments through the secondary constructor. The getters read them back from the
 * bundle each time initView runs.
 */
package com.allevia.kidbreath.dialog

import android.app.Dialog
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.LanguageUtils
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.databinding.DialogPoutBlowNewRecodeBinding
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.dp2px

class PoutBlowNewRecodeDialog() :
    BaseDialog<DialogPoutBlowNewRecodeBinding>() {
    /**
     * Both values are stored as floats under "newRecode" and "lastRecode". The getters use
     * requireArguments, which throws if the empty constructor was used without arguments.
     */
    constructor(newRecode: Float, lastRecode: Float) : this() {
        arguments = bundleOf("newRecode" to newRecode, "lastRecode" to lastRecode)
    }

    // Kept in the arguments, so the system can make the dialog again with them.
    val newRecode get() = requireArguments().getFloat("newRecode")
    val lastRecode get() = requireArguments().getFloat("lastRecode")

    override fun initView(dialog: Dialog) {
        binding.ivCancel.click {
            dismiss()
        }
        // The floats print with Kotlin's default formatting, so 10 shows as "10.0". For example, a
        // new record of 12.5 and a last record of 10 read "<C1> 12.5 <C2> 10.0 <C3>".
        binding.tvContentTips.text =
            textByKey("poutBlow_Feedback1_DialogContent1") + " " +
                    newRecode +
                    " ${textByKey("poutBlow_Feedback1_DialogContent2")} $lastRecode " +
                    textByKey("poutBlow_Feedback1_DialogContent3")

        // Only the system language code "zh" selects the Chinese title, and any other language
        // gets the _en image.
        binding.ivTitle.setImageResource(
            if (LanguageUtils.getSystemLanguage().language == "zh")
                R.mipmap.icon_game_success_zhenlihai
            else R.mipmap.icon_game_success_zhenlihai_en
        )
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

    companion object {
        fun newInstance(newRecode: Float, lastRecode: Float): PoutBlowNewRecodeDialog {
            return PoutBlowNewRecodeDialog(newRecode, lastRecode)
        }
    }
}
