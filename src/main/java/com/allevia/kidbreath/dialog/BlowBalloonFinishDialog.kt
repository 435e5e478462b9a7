/*
 * Shows the end-of-round summary: a title image picked by system language and a sentence built
 * from the count and time kept in the fragment arguments. The close icon dismisses it.
 */
package com.allevia.kidbreath.dialog

import android.app.Dialog
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.LanguageUtils
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.databinding.DialogBlowCandlesFinishBinding
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.dp2px

/**
 * 完成一轮挑战弹出的弹窗
 */
class BlowBalloonFinishDialog() : BaseDialog<DialogBlowCandlesFinishBinding>(true) {
    /**
     * Only instances built through this constructor or newInstance have arguments; otherwise
     * timesNum and time throw from requireArguments.
     */
    constructor(timesNum: Int, time: Int) : this() {
        arguments = bundleOf("timesNum" to timesNum, "time" to time)
    }

    // Kept in the arguments, so the system can make the dialog again with them.
    val timesNum get() = requireArguments().getInt("timesNum")
    val time get() = requireArguments().getInt("time")

    companion object {

        fun newInstance(timesNum:Int,time:Int) =
            BlowBalloonFinishDialog(timesNum,time)


    }


    override fun initView(dialog: Dialog) {
        binding.ivCancel.click { dismiss() }

        // Only a system language code of exactly zh picks the first image; every other language
        // gets the _en image.
        binding.ivTitle.setImageResource(
            if (LanguageUtils.getSystemLanguage().language == "zh")
                R.mipmap.icon_game_success_taibangle
            else
                R.mipmap.icon_game_success_taibangle_en
        )


       // Splits time by 60 into quotient t and remainder s; for example, 135 gives t = 2 and s =
       // 15, which fill the two number slots of the sentence.
       val t= time/60
       val s= time%60
        binding.tvContentTips.text =
            textByKey("balloons_Feedback3_DialogTitle")+
                "! ${textByKey("balloons_Feedback3_DialogContent1")}"+
                "${timesNum} ${textByKey("balloons_Feedback3_DialogContent2")}" +
                "$t ${textByKey("balloons_Feedback3_DialogContent3")}$s "+
                "${textByKey("balloons_Feedback3_DialogContent4")}"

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
