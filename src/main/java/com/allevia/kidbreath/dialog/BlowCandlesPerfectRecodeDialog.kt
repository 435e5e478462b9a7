/*
 * Shows a fixed candle-blowing praise dialog with no inputs: a close button, a title picture
 * chosen by system language, and one localized line of text.
 */
package com.allevia.kidbreath.dialog

import android.app.Dialog
import com.blankj.utilcode.util.LanguageUtils
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.databinding.DialogBlowCandlesPerfectRecodeBinding
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.dp2px

/**
 * Has no arguments and no state, so every instance shows the same content.
 */
class BlowCandlesPerfectRecodeDialog : BaseDialog<DialogBlowCandlesPerfectRecodeBinding>() {

    companion object {
        fun newInstance(): BlowCandlesPerfectRecodeDialog {
            return BlowCandlesPerfectRecodeDialog()
        }
    }

    override fun getStyle(): Int = R.style.dialogStyle
    override fun settingHeight(): Int = dp2px(300f)
    override fun settingWidth(): Int = dp2px(358f)

    override fun initView(dialog: Dialog) {
        binding.ivCancel.click {
            dismiss()
        }

        binding.ivTitle.setImageResource(
            if (LanguageUtils.getSystemLanguage().language == "zh") {
                R.mipmap.icon_game_success_taibangle
            } else {
                R.mipmap.icon_game_success_taibangle_en
            }
        )

        // Unlike the other candle dialogs, the text comes from a single key and has no numbers in
        // it.
        binding.tvContentTips.text = textByKey("candles_Feedback2_DialogContent")

    }
}
