/*
 * Shows description strings in a list and, if the user has not touched it, scrolls the list down
 * and back once as a hint. The strings travel through the fragment arguments into the lazy adapter
 * in initView. A touch flag shared by the touch listener and a coroutine stops the hint once the
 * list has been pressed.
 */
package com.allevia.kidbreath.dialog

import android.app.Dialog
import android.view.MotionEvent
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.allevia.kidbreath.R
import com.allevia.kidbreath.adapter.DeviceDescribeAdapter
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.databinding.DialogDeviceDescriptionBinding
import com.allevia.kidbreath.utils.dp2px
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceDescriptionDialog() : BaseDialog<DialogDeviceDescriptionBinding>() {
    constructor(strings: List<String>) : this() {
        arguments = bundleOf("strings" to ArrayList(strings))
    }

    // Kept in the arguments, so the system can make the dialog again with them.
    val strings: List<String> get() = requireArguments().getStringArrayList("strings")!!

    val adapter by lazy {
        DeviceDescribeAdapter()
    }

    companion object {
        fun newInstance(strings: List<String>) = DeviceDescriptionDialog(strings)
    }

    override fun initView(dialog: Dialog) {
        adapter.items = strings
        binding.recycler.adapter = adapter
        binding.recycler.smoothScrollToPosition(0)

        var isTouch = false
        binding.recycler.setOnTouchListener { v, event ->
            if (!isTouch) {
                isTouch = event.action == MotionEvent.ACTION_DOWN
            }
            false
        }

        // Runs in lifecycleScope. At 800 ms it scrolls to position 3, and at 1600 ms it scrolls
        // back to 0. Each step is skipped once a press has been seen.
        lifecycleScope.launch {
            delay(800)
            if (!isTouch) {
                binding.recycler.smoothScrollToPosition(3)
            }
            delay(800)
            if (!isTouch) {
                binding.recycler.smoothScrollToPosition(0)
            }
        }
    }

    override fun getStyle(): Int = R.style.dialogStyle

    override fun settingWidth() = dp2px(560f)

    override fun settingHeight() = dp2px(280f)
}
