/*
 * Shows a personal new-record notice after a round, with a title image chosen by system language
 * and a sentence built from the new and previous records kept in the fragment arguments. The close
 * icon dismisses it.
 */
package com.allevia.kidbreath.dialog

import android.app.Dialog
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.LanguageUtils
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.databinding.DialogBlowBalloonNewRecodeBinding
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.dp2px

/**
 * 完成一轮挑战弹出的个人新纪录弹窗
 */
class BlowBalloonNewRecodeDialog() : BaseDialog<DialogBlowBalloonNewRecodeBinding>() {
    /**
     * Arguments are set only here; reading newRecode or lastRecode on an instance from the
     * no-argument constructor throws.
     */
    constructor(newRecode: Int, lastRecode: Int) : this() {
        arguments = bundleOf("newRecode" to newRecode, "lastRecode" to lastRecode)
    }

    // Kept in the arguments, so the system can make the dialog again with them.
    val newRecode get() = requireArguments().getInt("newRecode")
    val lastRecode get() = requireArguments().getInt("lastRecode")

    companion object {

        fun newInstance(newRecode:Int,lastRecode:Int) = BlowBalloonNewRecodeDialog(newRecode, lastRecode)


    }

    override fun initView(dialog: Dialog) {
        binding.ivCancel.click { dismiss() }
        // A system language code of exactly zh picks icon_game_success_zhenlihai; any other
        // language gets the _en image.
        binding.ivTitle.setImageResource(
            if (LanguageUtils.getSystemLanguage().language == "zh")
                R.mipmap.icon_game_success_zhenlihai
            else
                R.mipmap.icon_game_success_zhenlihai_en)
        // Unlike the team dialog, each number is wrapped in spaces; for example, new 12 and last 9
        // give content1, then 12, content2, then 9, content3.
        binding.tvContentTips.text=textByKey("balloons_Feedback1_DialogTitle") + "！" +
                "${textByKey("balloons_Feedback1_DialogContent1")}" +
                " $newRecode ${textByKey("balloons_Feedback1_DialogContent2")}" +
                " $lastRecode ${textByKey("balloons_Feedback1_DialogContent3")}"


    }


    override fun settingWidth(): Int {

        return dp2px(358f)
    }

    override fun settingHeight(): Int {

        return dp2px(300f)
    }

    override fun getStyle(): Int {
        return R.style.dialogStyle
    }
}
