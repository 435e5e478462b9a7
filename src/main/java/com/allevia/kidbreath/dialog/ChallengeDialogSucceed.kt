/*
 * Shows the success dialog for a challenge. It follows the same flow as ChallengeDialogFail, with
 * success title pictures, a success tip, a wider window, and an optional Listener for show and
 * cancel events.
 */
package com.allevia.kidbreath.dialog

import android.app.Dialog
import com.blankj.utilcode.util.LanguageUtils
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.databinding.DialogChallengeSucceedBinding
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.dp2px

class ChallengeDialogSucceed(var listener: Listener? = null) : BaseDialog<DialogChallengeSucceedBinding>() {


    companion object {
        fun newInstance(): ChallengeDialogSucceed {
            return ChallengeDialogSucceed(null)
        }
    }

    override fun getStyle(): Int = R.style.dialogStyle
    override fun settingHeight(): Int = dp2px(300f)
    /**
     * 400 wide, against 358 in the other dialogs here.
     */
    override fun settingWidth(): Int = dp2px(400f)

    override fun initView(dialog: Dialog) {
        binding.ivCancel.click {
            dismiss()
        }

        // Here the non-Chinese image is icon_game_success_tiaozhancg, not an _en variant of
        // icon_game_success_title.
        binding.ivTitle.setImageResource(
            if (LanguageUtils.getSystemLanguage().language == "zh") {
                R.mipmap.icon_game_success_title
            } else {
                R.mipmap.icon_game_success_tiaozhancg
            }
        )

        binding.tvContentTips.text = textByKey("games_WeightLift_SucceedTips")
        // Cancelling, such as with the back key, calls listener.dismiss(). Closing through
        // ivCancel uses dismiss() and does not trigger this cancel listener.
        dialog?.setOnCancelListener {
            listener?.dismiss()
        }

        dialog?.setOnShowListener {
            listener?.show()
        }
    }

    public interface Listener {
        public fun show()
        public fun dismiss()
    }
}
