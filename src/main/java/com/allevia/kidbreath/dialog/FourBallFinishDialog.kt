/*
 * Shows the finishing summary for the four-ball game. It builds one sentence from four localized
 * fragments around the count, the minutes and the remaining seconds. The title image is chosen by
 * whether the system language is Chinese. The constructor defaults to cancelable, while
 * newInstance defaults to not cancelable.
 */
package com.allevia.kidbreath.dialog

import android.app.Dialog
import com.blankj.utilcode.util.LanguageUtils
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.databinding.DialogFourBallFinishBinding
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.dp2px

class FourBallFinishDialog(val timesNum: Int,val time: Long,isCancel: Boolean = true) : BaseDialog<DialogFourBallFinishBinding>(isCancel) {


    override fun initView(dialog: Dialog) {

        binding.ivCancel.click {
            dismiss()
        }
        // time is split as seconds, so 125 gives 2 minutes and 5 seconds.
        val min = time / 60
        val seconds = time % 60;
        // Any "zh" system language, whatever its region, gets the Chinese title image, and every
        // other language gets the English one.
        binding.ivTitle.setImageResource(if (LanguageUtils.getSystemLanguage().language.equals("zh")) R.mipmap.icon_game_success_taibangle else R.mipmap.icon_game_success_taibangle_en)
        binding.tvContentTips.text =textByKey("fourBalls_Feedback4_DialogContent1")+timesNum+textByKey("fourBalls_Feedback4_DialogContent2")+min+" "+textByKey("fourBalls_Feedback4_DialogContent3")+seconds+" "+textByKey("fourBalls_Feedback4_DialogContent4")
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
        fun newInstance(timesNum: Int, time: Long, isCancel: Boolean = false): FourBallFinishDialog {
            return FourBallFinishDialog(timesNum, time, isCancel)
        }

    }
}
