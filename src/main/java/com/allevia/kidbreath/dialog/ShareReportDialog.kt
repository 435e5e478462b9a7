/*
 * Lets the user choose a share target in a dialog 440dp wide whose height wraps its content. Each
 * share button closes the dialog first and then calls the matching Listener method, while cancel
 * only closes.
 */
package com.allevia.kidbreath.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.BaseDialogFragment
import com.allevia.kidbreath.databinding.DialogShareReportBinding
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.dp2px

/**
 * The listener must be non-null, and it is held only as a constructor property.
 */
class ShareReportDialog(private val listener: Listener) : BaseDialogFragment<DialogShareReportBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogShareReportBinding {
        return DialogShareReportBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.tvShareFriend.click {
            // The dialog is closed before the callback, so the share step begins with the dialog
            // already dismissed.
            dismissDialog()
            listener.shareToFriend()
        }

        binding.tvShareTimeline.click {
            dismissDialog()
            listener.shareToTimeline()
        }

        binding.tvCancel.click {
            dismissDialog()
        }
    }

    override fun getDialogWidth() = dp2px(440f)
    override fun getDialogHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    interface Listener {
        fun shareToFriend()
        fun shareToTimeline()
    }

}
