/*
 * Shows a small loading dialog that closes itself once it has stayed up longer than showTime
 * seconds. show starts a coroutine in the fragment's lifecycleScope. When the fragment shows as a
 * dialog, that coroutine waits 50 ms and then replaces the label set from the text argument with
 * the show tag. It then ticks once a second until the timeout.
 */
package com.allevia.kidbreath.dialog.loading

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.databinding.LayoutLoadingBinding
import com.allevia.kidbreath.utils.Extras
import com.allevia.kidbreath.utils.dp2px
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoadingDialog : BaseDialog<LayoutLoadingBinding>() {
    private val mText: String by Extras("text", "正在加载……")
    private var showTime = 20
    companion object {
        fun newInstance(text: String = ""): LoadingDialog {
            val arguments = Bundle()
            arguments.putString("text", text)
            val fragment = LoadingDialog()
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * The value is read on every tick in show, so a change made after show still moves the closing
     * time; the default is 20.
     */
    fun setShowTime(showTime: Int) {
        this.showTime = showTime
    }

    override fun initView(dialog: Dialog) {
        binding.run {
            tvName.text = mText
        }
    }

    override fun getStyle(): Int = R.style.loadingStyle
    override fun settingWidth(): Int = dp2px(150f)
    override fun settingHeight(): Int = dp2px(100f)

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        lifecycleScope.launch {
            if (showsDialog) {
                delay(50L)
                binding.tvName.text = tag
            }
            // Counts seconds and dismisses once showTime has been exceeded
            var seconds = 0
            // With showTime 20, dismissal runs on the 21st tick, about 21 s after show; the loop
            // itself ends only when lifecycleScope is cancelled.
            while (true) {
                delay(1000)
                seconds++
                if (seconds > showTime && showsDialog) dismissAllowingStateLoss()
            }
        }
    }
}
