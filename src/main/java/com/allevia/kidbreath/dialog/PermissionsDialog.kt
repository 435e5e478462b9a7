/*
 * Explains, in a fixed two-point text, why storage and location permissions are requested, and
 * returns the user's answer to the PermissionUtils request flow through the ShouldRequest callback
 * passed in.
 */
package com.allevia.kidbreath.dialog

import android.app.Dialog
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.PermissionUtils
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.databinding.DialogPermissionsBinding
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.dp2px

class PermissionsDialog(private val shouldRequest: PermissionUtils.OnExplainListener.ShouldRequest) :
    BaseDialog<DialogPermissionsBinding>() {

    /**
     * Phones get 300 dp, and tablets get the narrower 250 dp.
     */
    override fun settingWidth(): Int = dp2px(if (!DeviceUtils.isTablet()) 300F else 250F)
    override fun settingHeight(): Int = dp2px(200F)
    override fun getStyle(): Int = R.style.dialogStyle
    val tips = "1、因应用需要缓存midi文件与音乐背景视频，需要申请系统存储权限\n" +
            "2、因应用需要扫描蓝牙设备，需要申请系统位置权限"


    override fun initView(dialog: Dialog) {
        binding.tvTips.text = tips
        binding.tvCancel.click {
            dismiss()
            // The dialog is dismissed before answering; false tells the permission flow not to go
            // on with the request, and the true sent on confirm lets it proceed.
            shouldRequest.start(false)
        }
        binding.tvConfirm.click {
            dismiss()
            shouldRequest.start(true)
        }
    }

}
