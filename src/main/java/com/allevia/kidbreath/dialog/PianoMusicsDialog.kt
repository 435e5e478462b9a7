/*
 * Pops up a song list below an anchor view, with two buttons that choose playback with or without
 * a device. newInstance reads the anchor's screen position, offsets it and converts it to dp, then
 * passes it with the anchor width into the constructor; the size and position overrides read these
 * values. Each button dismisses the dialog and posts its choice on the bus_PianoSongsClick key as
 * a Triple. The dialog also listens on that same key and closes on any post there.
 */
package com.allevia.kidbreath.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import com.allevia.kidbreath.R
import com.allevia.kidbreath.adapter.MusicsAdapter
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.bean.SongsEntity
import com.allevia.kidbreath.databinding.DialogMusicBinding
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.dp2px
import com.allevia.kidbreath.utils.pxToDip
import com.allevia.kidbreath.utils.statusBarHeight
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/*
 * @Provide Piano musics dialog
 * */
class PianoMusicsDialog(
    val x: Int,
    val y: Int,
    val pos: Pair<Int, Int> = Pair(-2, -1),
    val width: Int,
    val songs: ArrayList<SongsEntity>
) :
    BaseDialog<DialogMusicBinding>() {

    companion object {
        // Places the dialog just below the given anchor view
        fun newInstance(
            context: Context,
            view: View,
            pos: Pair<Int, Int> = Pair(-2, -1),
            songs: ArrayList<SongsEntity>? = null
        ): PianoMusicsDialog {
            val locs = IntArray(2)
            view.getLocationOnScreen(locs)
            val (left, top) = locs
            // x is the anchor's left edge minus the status bar height, and y is its bottom edge.
            // For example, an anchor at (500, 100) px that is 60 px tall, with a 24 px status bar,
            // gives x = 476 and y = 160 px before pxToDip.
            val x = left - statusBarHeight().toFloat()
            val y = top + view.height.toFloat()
            // Position is converted to dp, but the anchor width is passed on in raw pixels.
            return PianoMusicsDialog(
                pxToDip(context, x),
                pxToDip(context, y),
                pos,
                view.width,
                songs ?: arrayListOf()
            )
        }
    }

    /**
     * This is 1.2 times the anchor width in pixels, truncated, so a 250 px anchor gives 300 px.
     */
    override fun settingWidth(): Int = (width * 1.2).toInt()
    override fun settingHeight(): Int = dp2px(300F)
    override fun getStyle(): Int = R.style.dialogStyle
    override fun settingX(): Float = x.toFloat()
    override fun settingY(): Float = y.toFloat()
    override fun getGravity(): Int = Gravity.LEFT or Gravity.TOP

    private val musicsAdapter by lazy { MusicsAdapter() }

    override fun initView(dialog: Dialog) {
        binding.tvNoDevice.text = textByKey("musics_Piano_NoDevicePlay")
        binding.tvHadDevice.text = textByKey("musics_Piano_DevicePlay")
        // Both buttons dismiss first, then post on the shared bus; the first element of the Triple
        // is -2 for play without a device and -1 for play with one.
        binding.tvNoDevice.click {
            dismiss()
            GlobalScope.launch {
                BusUtil.with("bus_PianoSongsClick").post(Triple(-2, -1,null))
            }
        }

        binding.tvHadDevice.click {
            dismiss()
            GlobalScope.launch {
                BusUtil.with("bus_PianoSongsClick").post(Triple(-1, -1,null))
            }
        }

        musicsAdapter.addAll(songs)
        binding.recycler.adapter = musicsAdapter

        // The registration owner is this dialog, and any post on this key from anywhere dismisses
        // it.
        BusUtil.with("bus_PianoSongsClick").register(this) {
            dismiss()
        }
    }


}
