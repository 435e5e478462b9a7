/*
 * Shows a dropdown-style song list placed just under an anchor view. newInstance reads the
 * anchor's on-screen position, turns it into dp offsets and passes them, with the anchor's pixel
 * width, to the constructor. The BaseDialog overrides then size the dialog and place it with those
 * offsets under left/top gravity. initView fills KaraokeAdapter with the songs and listens on
 * "bus_KaraokeSongsClick", so any event posted there closes the dialog.
 */
package com.allevia.kidbreath.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import com.allevia.kidbreath.R
import com.allevia.kidbreath.adapter.KaraokeAdapter
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.bean.KaraokeMusic
import com.allevia.kidbreath.databinding.DialogMusic2Binding
import com.allevia.kidbreath.utils.dp2px
import com.allevia.kidbreath.utils.pxToDip
import com.allevia.kidbreath.utils.statusBarHeight

class FluteMusicsDialog(
    val x: Int,
    val y: Int,
    val width: Int,
    val karaokeMusics: ArrayList<KaraokeMusic> = ArrayList()
) : BaseDialog<DialogMusic2Binding>() {
    /**
     * Created on first access, which happens in initView.
     */
    private val adapter: KaraokeAdapter by lazy {
        KaraokeAdapter()
    }

    override fun initView(dialog: Dialog) {
        adapter.items = karaokeMusics
        binding.recycler.adapter = adapter
        BusUtil.with("bus_KaraokeSongsClick").register(this) {
            dismiss()
        }
    }


    companion object {

        fun newInstance(
            context: Context,
            view: View,
            karaokeMusics:  ArrayList<KaraokeMusic>? = null
        ): FluteMusicsDialog {
            val location = IntArray(2)
            view.getLocationOnScreen(location);
            val x: Int = location[0];
            val y: Int = location[1];
            // The status bar height is subtracted from the horizontal coordinate before it is
            // converted to dp.
            val xDp = pxToDip(context, x.toFloat() - statusBarHeight())

            // Uses the anchor's bottom edge, so an anchor at y 400 px with height 100 px yields
            // 500 px, converted to dp.
            val yDp = pxToDip(context, y + view.height.toFloat())
            return FluteMusicsDialog(
                xDp, yDp, view.width, karaokeMusics ?: ArrayList()

            )
        }

    }

    override fun settingHeight(): Int {
        return dp2px(300f)
    }

    override fun settingWidth(): Int {
        // width is the anchor's width in pixels, not dp, so a 200 px anchor gives a 240 px wide
        // dialog.
        return (width * 1.2).toInt()
    }

    override fun settingX(): Float {
        return x.toFloat()
    }

    override fun settingY(): Float {
        return y.toFloat()
    }

    override fun getStyle(): Int {
        return R.style.dialogStyle
    }

    override fun getGravity(): Int =  Gravity.LEFT or Gravity.TOP

    interface DismissListener {
        fun pos(pos: Int)
    }
}
