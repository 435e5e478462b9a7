/*
 * Shows one line of text looked up by key through textByKey1, with a cancel icon that closes the
 * dialog. When no key is given, "toast_CheckNetFail" is used.
 */
package com.allevia.kidbreath.dialog

import android.app.Dialog
import com.blankj.utilcode.util.DeviceUtils
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.base.textByKey1
import com.allevia.kidbreath.databinding.DialogSimpleTipsBinding
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.dp2px

/**
 * The key is nullable. Passing null explicitly overrides the default, and null then goes to
 * textByKey1.
 */
class SimpleTipsDialog(val key: String? = "toast_CheckNetFail") :
    BaseDialog<DialogSimpleTipsBinding>() {

    override fun initView(dialog: Dialog) {
        binding.tvTips.text = textByKey1(key)
        binding.ivCancel.click {
            dismiss()
        }

    }

    override fun getStyle(): Int {
        return R.style.dialogStyle

    }

    override fun settingHeight(): Int {
        return dp2px(200f)
    }

    override fun settingWidth(): Int {
        // Tablets get a narrower 250dp width than phones at 300dp, and the height stays 200dp.
        return dp2px(if (DeviceUtils.isTablet()) 250f else 300f)
    }


}
