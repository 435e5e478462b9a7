/*
 * A closable dialog that tells the user the Bluetooth connection was lost, with its title and tip
 * texts looked up through textByKey1.
 */
package com.allevia.kidbreath.dialog

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.allevia.kidbreath.base.textByKey1
import com.allevia.kidbreath.databinding.DialogDisconnectBinding
import com.allevia.kidbreath.utils.dp2px
import unnamed.BaseDialogFragment

/**
 * 蓝牙断连弹窗
 */
class DisconnectBleDialog : BaseDialogFragment<DialogDisconnectBinding>() {

    companion object {
        fun newInstance() = DisconnectBleDialog()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogDisconnectBinding {
        return DialogDisconnectBinding.inflate(inflater, container, false)
    }

    /**
     * Fixed 350 by 250 dp size, with no separate tablet case.
     */
    override fun getDialogWidth() = dp2px(350f)

    override fun getDialogHeight() = dp2px(250f)

    /**
     * Both back press and outside taps dismiss it.
     */
    override fun isCancelableBack() = true

    override fun isCancelableOutside() = true

    /**
     * Only fills in the two texts, so closing relies on back press or an outside tap.
     */
    override fun initView() {
        binding.run {
            tvTitle.text = textByKey1("dialog_BTConnect_Lost_Title")
            tvContent.text = textByKey1("dialog_BTConnect_Lost_Tip")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

    }
}
