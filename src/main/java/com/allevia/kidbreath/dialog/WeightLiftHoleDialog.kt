package com.allevia.kidbreath.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.allevia.kidbreath.base.textByKey1
import com.allevia.kidbreath.databinding.DialogWeightLiftHoleBinding
import com.allevia.kidbreath.utils.dp2px
import unnamed.BaseDialogFragment

/**
 * Shows a 350 by 300 dp dialog fragment whose title and tip come from textByKey1 for
 * dialog_WeightLiftRemind_Title and dialog_WeightLiftRemind_Tip.
 */
class WeightLiftHoleDialog : BaseDialogFragment<DialogWeightLiftHoleBinding>() {

    companion object {
        fun newInstance(): WeightLiftHoleDialog {
            return WeightLiftHoleDialog()
        }
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): DialogWeightLiftHoleBinding {
        return DialogWeightLiftHoleBinding.inflate(layoutInflater, viewGroup, false)
    }

    override fun getDialogWidth(): Int {
        return dp2px(350f)
    }

    override fun getDialogHeight(): Int {
        return dp2px(300f)
    }

    override fun initView() {
        binding.tvTitle.text = "dialog_WeightLiftRemind_Title".textByKey1()
        binding.tvContent.text = "dialog_WeightLiftRemind_Tip".textByKey1()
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
