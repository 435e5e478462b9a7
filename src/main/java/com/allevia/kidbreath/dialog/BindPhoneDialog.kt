/*
 * Asks the user to bind a phone, with texts from textByKey lookups. Both buttons report to the
 * optional Listener before closing: cancel through Listener.dismiss and confirm through
 * Listener.confirm.
 */
package com.allevia.kidbreath.dialog

import android.app.Dialog
import com.blankj.utilcode.util.DeviceUtils
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.databinding.DialogBindPhoneBinding
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.dp2px

class BindPhoneDialog (val listener: Listener?) :
    BaseDialog<DialogBindPhoneBinding>(false) {


    interface Listener{

        /**
         * 回调
         */
        fun confirm()

        /**
         * Called when the user taps cancel, before the dialog itself closes; it is a listener
         * callback, not the dialog's own dismiss.
         */
        fun dismiss()
    }

    override fun initView(dialog: Dialog) {


        binding.tvTips.text=textByKey("register_PhoneBind")
        binding.tvCancel.text=textByKey("register_PhoneBindNo")
        binding.tvConfirm.text=textByKey("register_PhoneBindYes")

        binding.tvCancel.click {

            listener?.dismiss()
            dismiss()
        }

        binding.tvConfirm.click {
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
        return if (DeviceUtils.isTablet()) dp2px(200f) else dp2px(250f)
    }


}
