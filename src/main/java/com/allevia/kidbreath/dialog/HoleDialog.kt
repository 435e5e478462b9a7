/*
 * Shows a notice dialog, sized 350 by 300 dp, with a title and body from textByKey1 and a cancel
 * icon that dismisses it.
 */
package com.allevia.kidbreath.dialog

import android.app.Dialog
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.base.textByKey1
import com.allevia.kidbreath.databinding.DialogHoleBinding
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.dp2px

class HoleDialog : BaseDialog<DialogHoleBinding>(){
    companion object{
        /**
         * Only calls the no-argument constructor, so the dialog carries no arguments.
         */
        fun newInstance() = HoleDialog()
    }

    override fun initView(dialog: Dialog) {
        binding.ivCancel.click {
            dismiss()
        }
        binding.tvTitle.text = textByKey1("dialog_HoleTitle")
        binding.tvContent.text = textByKey1("dialog_HoleTips")
    }

    override fun getStyle() = R.style.dialogStyle

    override fun settingHeight(): Int {
        return dp2px(300F)
    }

    override fun settingWidth() = dp2px(350F)
}
