/*
 * Shows a team new-record notice after a round: a title image chosen by system language and a
 * sentence built from the new and previous record values kept in the fragment arguments. The close
 * icon dismisses it.
 */
package com.allevia.kidbreath.dialog

import android.app.Dialog
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.LanguageUtils
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.databinding.DialogBlowBalloonGroupNewRecodeBinding
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.dp2px

/**
 * 完成一轮挑战弹出的团队新纪录弹窗
 */
class BlowBalloonGroupNewRecodeDialog():BaseDialog<DialogBlowBalloonGroupNewRecodeBinding>() {
    /**
     * Arguments are set only here; an instance from the no-argument constructor throws when
     * newRecode or lastRecode is read.
     */
    constructor(newRecode: Int, lastRecode: Int) : this() {
        arguments = bundleOf("newRecode" to newRecode, "lastRecode" to lastRecode)
    }

    // Kept in the arguments, so the system can make the dialog again with them.
    val newRecode get() = requireArguments().getInt("newRecode")
    val lastRecode get() = requireArguments().getInt("lastRecode")




    companion object {

        fun newInstance(newRecode:Int,lastRecode:Int) = BlowBalloonGroupNewRecodeDialog(newRecode, lastRecode)


    }


    override fun initView(dialog: Dialog) {
        binding.ivCancel.click { dismiss() }

        // Only the system language code zh picks the gongxi image; all other languages get
        // xinjilu.
        binding.ivTitle.setImageResource(
            if (LanguageUtils.getSystemLanguage().language == "zh")
                R.mipmap.icon_game_success_gongxi
            else
                R.mipmap.icon_game_success_xinjilu
        )
        // Numbers are joined to the texts with no spaces; for example, new 12 and last 9 give the
        // title and ！, then 12, content1, then 9 followed by content3.
        binding.tvContentTips.text =
            textByKey("balloons_Feedback2_DialogTitle") + "！" +
                "$newRecode" + "${textByKey("balloons_Feedback2_DialogContent1")}" +
                "$lastRecode${textByKey("balloons_Feedback2_DialogContent3")}"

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
