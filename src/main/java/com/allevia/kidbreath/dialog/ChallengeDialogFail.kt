/*
 * Shows the failure dialog for a challenge: a close button, a title picture chosen by system
 * language, and a fixed localized tip. It also tells an optional Listener when the dialog is shown
 * or cancelled.
 */
package com.allevia.kidbreath.dialog

import android.app.Dialog
import com.blankj.utilcode.util.LanguageUtils
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.databinding.DialogChallengeFailBinding
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.dp2px

class ChallengeDialogFail(var listener: Listener? = null) : BaseDialog<DialogChallengeFailBinding>() {

    companion object {
        fun newInstance(): ChallengeDialogFail {
            return ChallengeDialogFail(null)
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
                R.mipmap.icon_game_fail_title
            } else {
                R.mipmap.icon_game_fail_title_en
            }
        )

        binding.tvContentTips.text = textByKey("games_WeightLift_FailTips")
        // This runs when the dialog is cancelled, for example by the back key. It does not run
        // when ivCancel calls dismiss(), so tapping that button never reaches listener.dismiss().
        dialog?.setOnCancelListener {
            listener?.dismiss()
        }

        dialog?.setOnShowListener {
            listener?.show()
        }
    }

    /**
     * listener is read only when each event fires, so it can be set after creation; newInstance
     * leaves it null, and then no callback runs.
     */
    public interface Listener {
        public fun show()
        public fun dismiss()
    }
}
