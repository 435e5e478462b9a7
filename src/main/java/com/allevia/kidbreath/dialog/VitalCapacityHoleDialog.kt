/*
 * Shows a 350 by 300 dp dialog fragment whose title and body come from textByKey1 for
 * VC_Dialog1_Title and VC_Dialog1_Hole.
 */
package com.allevia.kidbreath.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.allevia.kidbreath.base.textByKey1
import com.allevia.kidbreath.databinding.DialogVitalCapacityHoleBinding
import com.allevia.kidbreath.utils.dp2px
import unnamed.BaseDialogFragment

class VitalCapacityHoleDialog : BaseDialogFragment<DialogVitalCapacityHoleBinding>() {

    companion object {
        fun newInstance(): VitalCapacityHoleDialog {
            return VitalCapacityHoleDialog()
        }
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): DialogVitalCapacityHoleBinding {
        return DialogVitalCapacityHoleBinding.inflate(layoutInflater, viewGroup, false)
    }

    override fun getDialogWidth(): Int {
        return dp2px(350f)
    }

    override fun getDialogHeight(): Int {
        return dp2px(300f)
    }

    override fun initView() {
        binding.tvTitle.text = "VC_Dialog1_Title".textByKey1()
        binding.tvContent.text = "VC_Dialog1_Hole".textByKey1()
    }

    /**
     * Both cancel hooks return false, so the back key and outside touches leave it open, and only
     * a dismiss from code closes it.
     */
    override fun isCancelableBack(): Boolean {
        return false
    }

    override fun isCancelableOutside(): Boolean {
        return false
    }
}
