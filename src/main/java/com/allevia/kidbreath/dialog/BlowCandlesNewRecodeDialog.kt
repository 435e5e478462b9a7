/*
 * Shows a dialog that sets a new candle-blowing best, newRecode, beside the previous one,
 * lastRecode. The constructor, which newInstance calls, saves both Int values into the fragment
 * arguments, and the getters read them back. initView builds one localized line from them and
 * picks the title picture by system language.
 */
package com.allevia.kidbreath.dialog

import android.app.Dialog
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.LanguageUtils
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.databinding.DialogBlowCandlesNewRecodeBinding
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.dp2px

class BlowCandlesNewRecodeDialog() :
    BaseDialog<DialogBlowCandlesNewRecodeBinding>() {
    constructor(newRecode: Int, lastRecode: Int) : this() {
        arguments = bundleOf("newRecode" to newRecode, "lastRecode" to lastRecode)
    }

    // Kept in the arguments, so the system can make the dialog again with them.
    val newRecode get() = requireArguments().getInt("newRecode")
    val lastRecode get() = requireArguments().getInt("lastRecode")

    companion object {
        fun newInstance(newRecode: Int, lastRecode: Int): BlowCandlesNewRecodeDialog {
            return BlowCandlesNewRecodeDialog(newRecode, lastRecode)
        }
    }

    override fun getStyle(): Int = R.style.dialogStyle
    override fun settingHeight(): Int = dp2px(300f)
    override fun settingWidth(): Int = dp2px(358f)

    override fun initView(dialog: Dialog) {
        binding.ivCancel.click {
            dismiss()
        }

        // Locale.language is "zh" for every Chinese locale, such as zh-CN and zh-TW, so all of
        // them get the first image; any other language shows the _en image.
        binding.ivTitle.setImageResource(
            if (LanguageUtils.getSystemLanguage().language == "zh") {
                R.mipmap.icon_game_success_zhenlihai
            } else {
                R.mipmap.icon_game_success_zhenlihai_en
            }
        )

        // Puts a full-width exclamation mark with no space after the title, and pads each number
        // with spaces. For example, newRecode 12 and lastRecode 9 give title + "！" + content1 + "
        // 12 " + content2 + " 9 " + content3.
        binding.tvContentTips.text = textByKey("candles_Feedback1_DialogTitle") + "！" +
                textByKey("candles_Feedback1_DialogContent1") + " $newRecode " +
                textByKey("candles_Feedback1_DialogContent2") + " $lastRecode " +
                textByKey("candles_Feedback1_DialogContent3")
    }
}
