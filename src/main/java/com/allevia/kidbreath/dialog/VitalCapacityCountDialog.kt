/*
 * Shows a small 200 by 60 dp dialog fragment whose only text is the string that textByKey1 returns
 * for VC_Dialog3_Rest. The overrides supply the binding, the size, the text and the cancel rules.
 */
package com.allevia.kidbreath.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.allevia.kidbreath.base.textByKey1
import com.allevia.kidbreath.databinding.DialogVitalCapacityCountBinding
import com.allevia.kidbreath.utils.dp2px
import unnamed.BaseDialogFragment

class VitalCapacityCountDialog : BaseDialogFragment<DialogVitalCapacityCountBinding>() {

    companion object {
        fun newInstance(): VitalCapacityCountDialog {
            return VitalCapacityCountDialog()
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
     * Both cancel hooks return false, so neither the back key nor a touch outside closes it, and
     * it has to be dismissed from code.
     */
    override fun isCancelableBack(): Boolean {
        return false
    }

    override fun isCancelableOutside(): Boolean {
        return false
    }
}
