/*
 * A fixed 358 by 300 dp dialog that shows one number image, which callers swap while it is open.
 */
package com.allevia.kidbreath.dialog

import android.app.Dialog
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.databinding.DialogCountBinding
import com.allevia.kidbreath.utils.dp2px

class CountDialog : BaseDialog<DialogCountBinding>() {

    companion object {
        fun newInstance() = CountDialog()
    }

    override fun initView(dialog: Dialog) {
    }

    /**
     * Swaps the image only while ifShowing() returns true; calls made before the dialog shows or
     * after it closes are dropped.
     */
    fun setNumImgResId(imgResId: Int) {
        if (ifShowing()) {
            binding.ivNumber.setImageResource(imgResId)
        }
    }

    override fun getStyle(): Int = R.style.dialogStyle

    override fun settingWidth() = dp2px(358f)

    override fun settingHeight() = dp2px(300f)
}
