/*
 * Shows a small help-text dialog whose height is larger on tablets.
 */
package com.allevia.kidbreath.dialog

import android.app.Dialog
import com.blankj.utilcode.util.DeviceUtils
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.databinding.DialogHelpBinding
import com.allevia.kidbreath.utils.dp2px

class HelpDialog : BaseDialog<DialogHelpBinding>() {
    override fun initView(dialog: Dialog) {
        // The localized text holds literal backslash-n pairs, and turning them into real newlines
        // makes the text break into lines.
        binding.tvUser.text = textByKey("myFile_AboutUs_Help_Dialog").replace("\\n","\n")
    }

    override fun getStyle() = R.style.dialogStyle

    override fun settingHeight(): Int {
        return dp2px(if (DeviceUtils.isTablet()) 150F else 120F)
    }

    override fun settingWidth(): Int {
        return dp2px(200F)
    }
}
