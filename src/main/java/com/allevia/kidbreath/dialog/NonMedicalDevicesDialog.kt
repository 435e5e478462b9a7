/*
 * Shows a 350 by 300 dp notice whose title, body and checkbox label are filled from text keys, and
 * which can be closed by the close icon, the back key or a tap outside. Whichever way it closes,
 * onDismiss reads the checkbox and stores the choice before handing on to the base dismissal.
 */
package com.allevia.kidbreath.dialog

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.allevia.kidbreath.base.textByKey1
import com.allevia.kidbreath.databinding.DialogNonMedicalDevicesBinding
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.dp2px
import com.allevia.kidbreath.utils.encodeNonMedical
import unnamed.BaseDialogFragment

class NonMedicalDevicesDialog : BaseDialogFragment<DialogNonMedicalDevicesBinding>() {

    companion object {
        fun newInstance(): NonMedicalDevicesDialog {
            return NonMedicalDevicesDialog()
        }
    }

    override fun getDialogHeight(): Int = dp2px(300f)

    override fun getDialogWidth(): Int = dp2px(350f)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogNonMedicalDevicesBinding {
        return DialogNonMedicalDevicesBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // The layout's own strings are replaced at runtime, so every label here follows textByKey1
        // lookups.
        binding.tvTitle.text = textByKey1("dialog_MedicalRemind_Title")
        binding.tvContent.text = textByKey1("dialog_MedicalRemind_Tip")
        binding.cbNoRemind.text = textByKey1("dialog_MedicalRemind_NotAgain")

        binding.ivCancel.click {
            dismissDialog()
        }
    }

    /**
     * Back and outside taps are allowed, and they still run onDismiss, so the checkbox is saved on
     * those routes too.
     */
    override fun isCancelableBack(): Boolean = true

    override fun isCancelableOutside(): Boolean = true

    /**
     * Runs however the dialog closes. A ticked box stores "don't remind me" (true), so the notice
     * stays away on later starts; otherwise nothing is stored.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (binding.cbNoRemind.isChecked) {
            encodeNonMedical(true)
        }
        super.onDismiss(dialog)
    }
}
