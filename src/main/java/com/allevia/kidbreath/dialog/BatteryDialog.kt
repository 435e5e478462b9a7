/*
 * Shows a low-battery notice whose body text is chosen by an Int flag stored in the fragment
 * arguments; the close icon dismisses it, and size and style come from the BaseDialog hooks.
 */
package com.allevia.kidbreath.dialog

import android.app.Dialog
import androidx.core.os.bundleOf
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.databinding.DialogBatteryBinding
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.dp2px

class BatteryDialog() : BaseDialog<DialogBatteryBinding>() {
    /**
     * The no-argument constructor leaves arguments unset, so reading flag on an instance built
     * that way throws from requireArguments.
     */
    constructor(flag: Int) : this() {
        arguments = bundleOf("flag" to flag)
    }

    // Kept in the arguments, so the system can make the dialog again with them.
    private val flag get() = requireArguments().getInt("flag")

    companion object {

        const val lowBattery10 = 0             //<10%的弹窗
        const val lowBattery5 = 1             //<5%的弹窗

        // Defaults to lowBattery10 when no flag is given.
        fun newInstance(flag: Int = lowBattery10) = BatteryDialog(flag)
    }

    override fun initView(dialog: Dialog) {

        binding.tvTitle.text=textByKey("dialog_HoleTitle")

        binding.ivCancel.click{
            dismiss()
        }

        // A flag other than lowBattery10 or lowBattery5 leaves tvContent with whatever text the
        // layout sets.
        when(flag){
            lowBattery10->{
                binding.tvContent.text=textByKey("dialog_LowBatteryTips")
            }

            lowBattery5->{
                binding.tvContent.text=textByKey("dialog_NoBatteryTips")
            }
        }
    }

    override fun settingWidth(): Int {

        return dp2px(350f)
    }

    override fun settingHeight(): Int {
        return dp2px(300f)
    }

    override fun getStyle(): Int {
        return R.style.dialogStyle
    }
}
