/*
 * Shows a 300 by 200 dp dialog fragment whose title and body come from textByKey1 for
 * VC_Dialog4_Title and VC_Dialog4_Content.
 */
package com.allevia.kidbreath.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.allevia.kidbreath.base.textByKey1
import com.allevia.kidbreath.databinding.DialogVitalCapacityFinishBinding
import com.allevia.kidbreath.utils.dp2px
import unnamed.BaseDialogFragment

class VitalCapacityFinishDialog : BaseDialogFragment<DialogVitalCapacityFinishBinding>() {


    companion object {
        fun newInstance(): VitalCapacityFinishDialog {
            return VitalCapacityFinishDialog()
        }
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): DialogVitalCapacityFinishBinding {
        return DialogVitalCapacityFinishBinding.inflate(layoutInflater, viewGroup, false)
    }

    override fun getDialogWidth(): Int {
        return dp2px(300f)
    }

    override fun getDialogHeight(): Int {
        return dp2px(200f)
    }

    override fun initView() {
        binding.tvTitle.text = "VC_Dialog4_Title".textByKey1()
        binding.tvContent.text = "VC_Dialog4_Content".textByKey1()
    }

    /**
     * Both cancel hooks return true, so the user can close it with the back key or by touching
     * outside it.
     */
    override fun isCancelableBack(): Boolean {
        return true
    }

    override fun isCancelableOutside(): Boolean {
        return true
    }



}
