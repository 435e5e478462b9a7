/*
 * Shows a small tip under an anchor view with the flute-music message, and closes it when the user
 * taps it or when a bus_KaraokeSongsClick event is posted. newInstance measures the anchor on
 * screen and stores its position and width in the arguments, which the setting overrides read when
 * the base dialog places the window.
 */
package com.allevia.kidbreath.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.databinding.DialogNoSelectMusicBinding
import com.allevia.kidbreath.utils.dp2px
import com.allevia.kidbreath.utils.pxToDip
import com.allevia.kidbreath.utils.statusBarHeight
import com.allevia.kidbreath.utils.click

class NoSelectFluteMusicsDialog() : BaseDialog<DialogNoSelectMusicBinding>() {
    constructor(x: Int, y: Int, width: Int) : this() {
        arguments = bundleOf("x" to x, "y" to y, "width" to width)
    }

    // Kept in the arguments, so the system can make the dialog again with them.
    private val x get() = requireArguments().getInt("x")
    private val y get() = requireArguments().getInt("y")
    private val width get() = requireArguments().getInt("width")

    companion object {
        fun newInstance(context: Context, view: View): NoSelectFluteMusicsDialog {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val pointX = location[0]
            val pointY = location[1]
            val baseX = pxToDip(context, pointX.toFloat() - statusBarHeight())
            // An extra 8 dp gap is added in pixels to the anchor's bottom edge, and only then does
            // the whole sum go through pxToDip.
            val baseY = pxToDip(context, pointY.toFloat() + view.height + 8f.dp2px())
            return NoSelectFluteMusicsDialog(baseX,baseY,view.width)
        }

        const val TAG = "NoSelectFluteMusicsDialog"
    }

    override fun initView(dialog: Dialog) {
        binding.tvTips.text = getString(R.string.musics_flute_toast)
        binding.root.click {
            dismiss()
        }
        // Registered with this dialog as the receiver, so a karaoke song click posted from
        // elsewhere also closes the tip.
        BusUtil.with("bus_KaraokeSongsClick").register(this) {
            dismiss()
        }
    }

    override fun getGravity(): Int = Gravity.LEFT or Gravity.TOP
    override fun settingHeight(): Int = 40f.dp2px()
    /**
     * The width follows the anchor but never drops below 130 dp. For example, if 130f.dp2px() is
     * 260 and the anchor is 200 px wide, the tip is 260 px wide.
     */
    override fun settingWidth(): Int = width.coerceAtLeast(130f.dp2px())
    override fun settingX(): Float = x.toFloat()
    override fun settingY(): Float = y.toFloat()
    override fun getStyle(): Int = R.style.dialogStyle

}
