/*
 * A small confirm dialog for deleting the account. Its three texts come from textByKey, cancel
 * closes it, and confirm hands control to the listener passed to the constructor.
 */
package com.allevia.kidbreath.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.DeviceUtils
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.databinding.DialogDeleteAccountBinding
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.dp2px
import unnamed.BaseDialogFragment

class DeleteAccountDialog(
    val listener: Listener?
) : BaseDialogFragment<DialogDeleteAccountBinding>() {

    interface Listener {
        fun confirm()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogDeleteAccountBinding {
        return DialogDeleteAccountBinding.inflate(inflater, container, false)
    }

    override fun getDialogWidth() = dp2px(200f)
    /**
     * Devices that DeviceUtils reports as tablets get 150 dp of height instead of 120 dp.
     */
    override fun getDialogHeight() = if (DeviceUtils.isTablet()) dp2px(150f) else dp2px(120f)

    /**
     * Back press and outside taps both close it, just as the cancel button does.
     */
    override fun isCancelableBack() = true
    override fun isCancelableOutside() = true

    override fun initView() {
        binding.run {
            tvTips.text = textByKey("myFile_Account_Cancel_Dialog")
            tvCancel.text = textByKey("myFile_Account_Cancel_Dialog_No")
            tvConfirm.text = textByKey("myFile_Account_Cancel_Dialog_Yes")

            tvCancel.click {
                dismiss()
            }
            // Confirm does not dismiss the dialog itself, and with a null listener the tap does
            // nothing.
            tvConfirm.click {
                listener?.confirm()
            }
        }
    }
}
