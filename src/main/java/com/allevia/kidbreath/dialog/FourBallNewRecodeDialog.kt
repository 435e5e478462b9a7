/*
 * Shows the four-ball game's result dialog, with a title image chosen by language and a sentence
 * built from one or two pairs of numbers. The pairs are stored as long arrays in the fragment
 * arguments and read back through getters. initView picks the one-pair or two-pair sentence by
 * checking whether the second array is present.
 */
package com.allevia.kidbreath.dialog

import android.app.Dialog
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.LanguageUtils
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.base.textByKey1
import com.allevia.kidbreath.databinding.DialogFourBallNewRecodeBinding
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.dp2px

class FourBallNewRecodeDialog():BaseDialog<DialogFourBallNewRecodeBinding>() {
    /**
     * Each pair is flattened to a two-element long array. A missing second pair is stored as a
     * null entry, which later reads back as null.
     */
    constructor(ball1pair: Pair<Long,Long>, ball2pair: Pair<Long,Long>? = null) : this() {
        arguments = bundleOf("ball1pair" to longArrayOf(ball1pair.first, ball1pair.second),
            "ball2pair" to ball2pair?.let { longArrayOf(it.first, it.second) })
    }

    // Kept in the arguments, so the system can make the dialog again with them.
    private val ball1pair get() = requireArguments().getLongArray("ball1pair")!!.let { it[0] to it[1] }
    /**
     * Null when no second pair was given, which selects the single-pair sentence.
     */
    private val ball2pair get() = requireArguments().getLongArray("ball2pair")?.let { it[0] to it[1] }

    companion object{
        fun newInstance(ball1pair:Pair<Long,Long>,ball2pair:Pair<Long,Long>? = null):FourBallNewRecodeDialog{
            return FourBallNewRecodeDialog(ball1pair,ball2pair)
        }
    }

    override fun initView(dialog: Dialog) {
        binding.ivCancel.click {
            dismiss()
        }
        binding.ivTitle.setImageResource(if (LanguageUtils.getSystemLanguage().language == "zh") R.mipmap.icon_game_success_zhenlihai else R.mipmap.icon_game_success_zhenlihai_en)
        // Copying the getter into a local lets the compiler smart-cast it to non-null in the else
        // branch.
        val ball2pair = ball2pair
        // Example: with ball1pair (3, 12) and no second pair, the text is Content1, 3, Content2,
        // 12 and Content3, joined by spaces. With a second pair, the five Feedback3 keys are
        // interleaved with all four numbers.
        binding.tvContentTips.text = if (ball2pair == null) textByKey1("fourBalls_Feedback1_DialogContent1") + " " + ball1pair.first + " " + textByKey1("fourBalls_Feedback1_DialogContent2") +" "+ ball1pair.second+ " "+textByKey1("fourBalls_Feedback1_DialogContent3") else textByKey1("fourBalls_Feedback3_DialogContent1") + " " + ball1pair.first + " " + textByKey1("fourBalls_Feedback3_DialogContent2") +" "+ ball1pair.second + " "+ textByKey1("fourBalls_Feedback3_DialogContent3")+ " "+ball2pair.first + " " + textByKey1("fourBalls_Feedback3_DialogContent4") +" "+ ball2pair.second + " "+ textByKey1("fourBalls_Feedback3_DialogContent5")
    }

    override fun getStyle() = R.style.dialogStyle

    override fun settingHeight(): Int {
        return dp2px(300F)
    }

    override fun settingWidth() = dp2px(358F)
}
