/*
 * Shows a fixed-size dialog announcing a new candle-blowing record. The pair constructor stores
 * the new count and the previous one as a two-element int array in the fragment arguments.
 * initView reads them back to fill the message text and makes the cancel icon dismiss the dialog.
 */
package com.allevia.kidbreath.dialog.loading

import android.app.Dialog
import androidx.core.os.bundleOf
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.databinding.DialogBlowCandlesNewRecodeBinding
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.dp2px

class FourBallFinishDialog() :
    BaseDialog<DialogBlowCandlesNewRecodeBinding>() {
    /**
     * The no-argument primary constructor is kept for the system to recreate the fragment, which
     * then restores these arguments.
     */
    constructor(recodePair: Pair<Int,Int>) : this() {
        arguments = bundleOf("recodePair" to intArrayOf(recodePair.first, recodePair.second))
    }

    // Kept in the arguments, so the system can make the dialog again with them.
    private val recodePair get() = requireArguments().getIntArray("recodePair")!!.let { it[0] to it[1] }

    companion object {
        fun newInstance(ball1pair: Pair<Int,Int>): FourBallFinishDialog {
            return FourBallFinishDialog(ball1pair)
        }
    }

    override fun initView(dialog: Dialog) {
        binding.run {
            ivCancel.click {
                dismiss()
            }
            // With recodePair (7, 5), the text says a new record was set by blowing out 7 candles
            // at once, beating the previous record of 5.
            tvContentTips.text = "新记录诞生！一次吹灭${recodePair.first}根蜡烛（超越上次记录${recodePair.second}根）"
        }
    }

    override fun getStyle(): Int = R.style.dialogStyle

    override fun settingWidth(): Int = dp2px(358f)

    override fun settingHeight(): Int = dp2px(300f)
}
