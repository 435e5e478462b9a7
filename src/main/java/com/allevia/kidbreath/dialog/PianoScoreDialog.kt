/*
 * Shows a piano game score in a fixed-size dialog fragment with a title image that depends on the
 * system language. The score travels through the fragment arguments, and initView reads it back to
 * fill the label and content text views. Tapping the cancel icon, tapping outside or pressing back
 * closes the dialog.
 */
package com.allevia.kidbreath.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LanguageUtils
import com.allevia.kidbreath.R
import unnamed.BaseDialogFragment
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.databinding.DialogPianoScoreBinding
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.dp2px

class PianoScoreDialog() : BaseDialogFragment<DialogPianoScoreBinding>() {
    /**
     * newInstance goes through this constructor. A dialog made with the empty constructor and no
     * arguments throws when score is read, because requireArguments fails when there is no bundle.
     */
    constructor(score: Int) : this() {
        arguments = bundleOf("score" to score)
    }

    // Kept in the arguments, so the system can make the dialog again with them.
    private val score get() = requireArguments().getInt("score")

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogPianoScoreBinding {
        return DialogPianoScoreBinding.inflate(inflater, container, false)
    }

    override fun getDialogWidth(): Int {
        return dp2px(358f)
    }

    override fun getDialogHeight(): Int {
        // Tablets get 300dp of height and phones 250dp. The width stays 358dp on both.
        return dp2px(if (DeviceUtils.isTablet()) 300f else 250f)
    }

    override fun initView() {
        binding.ivCancel.click {
            dismiss()
        }
        // The label ends in a colon. With a score of 80, the content reads "80 " followed by the
        // ScoreRight text.
        binding.tvScore.text = textByKey("musics_Piano_ScoreLeft") + ":"
        binding.tvContent.text = "$score ${textByKey("musics_Piano_ScoreRight")}"

        // Only a system language code of exactly "zh" picks the Chinese title image. Every other
        // language falls to the _en image.
        binding.ivTitle.setImageResource(
            if (LanguageUtils.getSystemLanguage().language == "zh")
                R.mipmap.icon_game_score
            else R.mipmap.icon_game_score_en
        )
    }

    override fun isCancelableOutside(): Boolean = true

    override fun isCancelableBack(): Boolean = true

    companion object {
        fun newInstance(score: Int): PianoScoreDialog {
            return PianoScoreDialog(score)
        }
    }
}
