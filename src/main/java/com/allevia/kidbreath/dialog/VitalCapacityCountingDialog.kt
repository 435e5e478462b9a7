/*
 * Shows a 200 by 60 dp dialog fragment, inflated through DialogVitalCapacityCountBinding, whose
 * only text is the string that textByKey1 returns for VC_Dialog3_Rest.
 */
package com.allevia.kidbreath.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.allevia.kidbreath.base.textByKey1
import com.allevia.kidbreath.databinding.DialogVitalCapacityCountBinding
import com.allevia.kidbreath.utils.dp2px
import unnamed.BaseDialogFragment

class VitalCapacityCountingDialog : BaseDialogFragment<DialogVitalCapacityCountBinding>() {

    companion object {
        fun newInstance(): VitalCapacityCountingDialog {
            return VitalCapacityCountingDialog()
        }
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): DialogVitalCapacityCountBinding {
        return DialogVitalCapacityCountBinding.inflate(layoutInflater, viewGroup, false)
    }

    override fun getDialogWidth(): Int {
        return dp2px(200f)
    }

    override fun getDialogHeight(): Int {
        return dp2px(60f)
    }

    override fun initView() {
        binding.tvContent.text = "VC_Dialog3_Rest".textByKey1()
    }

    /**
     * Both cancel hooks return true, so the back key or a touch outside the dialog closes it.
     */
    override fun isCancelableBack(): Boolean {
        return true
    }

    override fun isCancelableOutside(): Boolean {
        return true
    }
}
