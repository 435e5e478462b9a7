/*
 * Shows a two-button confirmation whose three texts come from textByKey lookups; cancel only
 * closes it, while confirm notifies the optional listener and then closes it.
 */
package com.allevia.kidbreath.dialog

import android.app.Dialog
import com.blankj.utilcode.util.DeviceUtils
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.databinding.DialogAccountNoExistBinding
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.dp2px

class AccountNoExistDialog(val listener: Listener?) :
    BaseDialog<DialogAccountNoExistBinding>() {


    interface Listener{

        /**
         * 回调
         */
        fun confirm()
    }

    override fun initView(dialog: Dialog) {


        binding.tvTips.text=textByKey("myFile_Account_Cancel_Dialog")
        binding.tvCancel.text=textByKey("myFile_Account_Cancel_Dialog_No")
        binding.tvConfirm.text=textByKey("myFile_Account_Cancel_Dialog_Yes")

        // Cancel does not notify the listener, so callers get no callback when the user declines.
        binding.tvCancel.click {
                dismiss()
        }

        binding.tvConfirm.click {
            // The listener is notified before the dialog closes; with a null listener the tap only
            // closes it.
            listener?.confirm()
            disMiss()
        }

    }

    override fun getStyle(): Int {
        return R.style.dialogStyle
    }

    override fun settingWidth(): Int {

        return dp2px(500f)
    }

    override fun settingHeight(): Int {
        // Tablets get the shorter height.
        return if (DeviceUtils.isTablet()) dp2px(250f) else dp2px(300f)
    }


}
