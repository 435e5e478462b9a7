/*
 * Shows the result after an exercise ends: a count and the elapsed time split into minutes and
 * seconds, with one button that opens the report page and one that only closes the dialog. Both
 * values are stored in the fragment arguments when the dialog is created. Later values arrive
 * through updateData, which writes to the views only while the dialog is added and visible. The
 * companion also offers helpers that dismiss dialogs of the shared base type from a
 * FragmentManager.
 */
package com.allevia.kidbreath.dialog

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.DeviceUtils
import com.allevia.kidbreath.activity.ReportWebViewActivity
import com.allevia.kidbreath.databinding.DialogTrainDoneBinding
import com.allevia.kidbreath.utils.dp2px
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BaseDialogFragment

/**
 * 完成锻炼成功弹窗
 */
class TrianDoneDialog() : BaseDialogFragment<DialogTrainDoneBinding>() {
    constructor(timesNum: Int, time: Long) : this() {
        arguments = bundleOf("timesNum" to timesNum, "time" to time)
    }

    // Kept in the arguments, so the system can make the dialog again with them.
    val timesNum get() = requireArguments().getInt("timesNum")
    /**
     * time counts seconds, as initView and updateTime split it with / 60 and % 60.
     */
    val time get() = requireArguments().getLong("time")



    companion object {
        fun newInstance(timesNum: Int, time: Long): TrianDoneDialog {
            return TrianDoneDialog(
                timesNum,
                time,
            )
        }

        /**
         * 通过 TAG 取消指定的 dialog
         * @param fragmentManager FragmentManager 实例
         * @param tag dialog 的标签
         */
        fun dismissByTag(fragmentManager: FragmentManager, tag: String) {
            // A missing tag gives null, which fails the type check, so nothing is dismissed. Only
            // BaseDialogFragment instances are removed, and dismissAllowingStateLoss lets this run
            // even after the state has been saved.
            try {
                val fragment = fragmentManager.findFragmentByTag(tag)
                if (fragment is BaseDialogFragment<*>) {
                    fragment.dismissAllowingStateLoss()
                }
                // 执行待处理的事务，确保移除已提交
                fragmentManager.executePendingTransactions()
            } catch (e: Exception) {
                // Any failure, such as calling executePendingTransactions while the manager is
                // already running transactions, is only printed. Callers get no signal that a
                // dialog may still be showing.
                e.printStackTrace()
            }
        }

        /**
         * 取消所有存在的弹窗
         * @param fragmentManager FragmentManager 实例
         */
        fun dismissAllDialogs(fragmentManager: FragmentManager) {
            try {
                // Only fragments added directly to this manager are checked; dialogs held by child
                // fragment managers are not reached.
                val fragments = fragmentManager.fragments
                for (fragment in fragments) {
                    if (fragment is BaseDialogFragment<*>) {
                        fragment.dismissAllowingStateLoss()
                    }
                }
                // 执行待处理的事务，确保移除已提交
                fragmentManager.executePendingTransactions()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogTrainDoneBinding {
        return DialogTrainDoneBinding.inflate(inflater, container, false)
    }

    override fun getDialogWidth(): Int {
        return dp2px(400f)
    }

    override fun getDialogHeight(): Int {
        return if(DeviceUtils.isTablet()) dp2px(300f) else dp2px(300f)
    }

    override fun initView() {
        // Integer division: 125 seconds gives 2 and 5, shown as "2" and "5" with no zero padding.
        val minute = time / 60
        val sec = time % 60
        binding.tvTimes.text = timesNum.toString()
        binding.tvMinutes.text = minute.toString()
        binding.tvSecond.text = sec.toString()
        // The report button closes this dialog before it starts ReportWebViewActivity.
        binding.tvCheckReport.setOnClickListener {
            dismissDialog()
            val intent = Intent(requireActivity(), ReportWebViewActivity::class.java)
            startActivity(intent)
        }
        binding.tvAgain.setOnClickListener { dismissDialog() }
    }

    fun updateTimes(times: Int) {
        // A call made while the dialog is not both added and visible changes nothing and raises no
        // error.
        if (isAdded && isVisible) {
            binding.tvTimes.text = times.toString()
        }
    }

    fun updateTime(totalSeconds: Long) {
        if (isAdded && isVisible) {
            val minute = totalSeconds / 60
            val sec = totalSeconds % 60
            binding.tvMinutes.text = minute.toString()
            binding.tvSecond.text = sec.toString()
        }
    }

    /**
     * Callers may call this right after showing the dialog. If it is not visible yet, the update
     * is retried once after 100 ms on the main thread. The inner calls check visibility again, so
     * if the dialog is still hidden then, the values are dropped.
     */
    fun updateData(times: Int, totalSeconds: Long) {
        if (isAdded && isVisible) {
            updateTimes(times)
            updateTime(totalSeconds)
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                delay(100)
                updateTimes(times)
                updateTime(totalSeconds)
            }
        }
    }
}
