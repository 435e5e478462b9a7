/*
 * Asks the user to confirm logging out, with all texts taken from textByKey, and passes a confirm
 * tap to the caller's Listener. Cancel just dismisses the dialog.
 */
package com.allevia.kidbreath.dialog

import android.app.Dialog
import com.blankj.utilcode.util.DeviceUtils
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.databinding.DialogLogoutBinding
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.dp2px

class LogoutDialog(val listener: Listener?) : BaseDialog<DialogLogoutBinding>() {
    override fun initView(dialog: Dialog) {
        binding.tvTips.text=textByKey("myFile_Account_Logout_Dialog")
        binding.tvCancel.text=textByKey("myFile_Account_Logout_Dialog_No")
        binding.tvConfirm.text=textByKey("myFile_Account_Logout_Dialog_Yes")

        binding.tvCancel.click {
            dismiss()
        }

        binding.tvConfirm.click {
            // Confirm only calls the listener and leaves the dialog open. With a null listener the
            // tap does nothing.
            listener?.confirm()
        }
    }

    override fun getStyle() = R.style.dialogStyle

    override fun settingHeight(): Int {
        return dp2px(if (DeviceUtils.isTablet()) 150F else 120F)
    }

    override fun settingWidth(): Int {
        return dp2px(200F)
    }

    /**
     * Callback the caller supplies to act on a confirmed logout.
     */
    interface Listener {
        fun confirm()
    }
}
