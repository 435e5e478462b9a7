/*
 * Shows a notice 440 dp wide and as tall as its content, whose lifecycle listener finishes the
 * hosting activity whenever the dialog is dismissed. The close icon therefore ends both the dialog
 * and the activity, while the go-train button only starts TodayTaskActivity and leaves this dialog
 * open.
 */
package com.allevia.kidbreath.dialog

import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.allevia.kidbreath.activity.TodayTaskActivity
import com.allevia.kidbreath.databinding.DialogNoTrainReportBinding
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.dp2px
import unnamed.BaseDialogFragment
import unnamed.BaseDialogListener

/*
 * @Provide None train report dialog
 * */
class NoTrainReportDialog : BaseDialogFragment<DialogNoTrainReportBinding>() {

    override fun getDialogHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun getDialogWidth(): Int = dp2px(440f)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogNoTrainReportBinding {
        return DialogNoTrainReportBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // The cancel and show overrides only forward to the defaults; dismiss is the one callback
        // with added behaviour.
        addLifecycleListener(object : BaseDialogListener {

            override fun onDialogCancel(dialog: Dialog) {
                super.onDialogCancel(dialog)
            }

            override fun onDialogShow(dialog: Dialog) {
                super.onDialogShow(dialog)
            }

            // Closing the dialog also closes the hosting activity
            override fun onDialogDismiss(dialog: Dialog) {
                super.onDialogDismiss(dialog)
                activity?.finish()
            }


        })

        binding.ivCancel.click {
            dismissDialog()
        }

        binding.tvGoTrain.click {
            // There is no dismiss here, so opening the task screen does not trigger the listener
            // that finishes the host activity.
            startActivity(Intent(requireActivity(), TodayTaskActivity::class.java))
        }
    }


}
