/*
 * Shows a 150 by 225 dp list of WeightLiftEntity rows at absolute coordinates next to an anchor
 * view. newInstance measures the anchor on screen, converts the position with pxToDip and passes
 * it in as x and y, which settingX and settingY hand to the base dialog together with LEFT or TOP
 * gravity. Tapping a row reports its index and item to the optional DismissListener and then
 * closes the dialog.
 */
package com.allevia.kidbreath.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import com.allevia.kidbreath.R
import com.allevia.kidbreath.adapter.WeightLiftAdapter
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.bean.WeightLiftEntity
import com.allevia.kidbreath.databinding.DialogWeightLiftBinding
import com.allevia.kidbreath.utils.dp2px
import com.allevia.kidbreath.utils.pxToDip
import com.allevia.kidbreath.utils.statusBarHeight

class WeightLiftDialog(
    val x: Int,
    val y: Int,
    val data: ArrayList<WeightLiftEntity>,
    private val listener: DismissListener? = null
) : BaseDialog<DialogWeightLiftBinding>() {
    companion object {
        fun newInstance(
            context: Context,
            view: View,
            data: ArrayList<WeightLiftEntity>,
            listener: DismissListener? = null
        ): WeightLiftDialog {
            // Place the dialog just below the anchor view
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val xPosition = location[0]
            val yPosition = location[1]
            // y is the anchor's bottom edge, so a top of 400 px and a height of 120 px gives
            // pxToDip(context, 520f); x is the left edge minus statusBarHeight().
            return WeightLiftDialog(
                x = pxToDip(
                    context,
                    xPosition.toFloat() - statusBarHeight()
                ),
                y = pxToDip(context, yPosition.toFloat() + view.height),
                data,
                listener
            )
        }
    }

    /**
     * The adapter is created on first access, which happens in initView.
     */
    private val adapter by lazy { WeightLiftAdapter() }
    override fun initView(dialog: Dialog) {
        binding.recycler.adapter = adapter.apply {
            items = data
            // The item is read from the adapter's own list at the tapped position, and the dialog
            // is dismissed whether or not a listener is set.
            setOnItemClickListener { adapter, _, position ->
                listener?.select(
                    position,
                    adapter.items[position]
                )
                dismiss()
            }
        }
    }

    override fun getStyle(): Int {
        return R.style.dialogStyle
    }

    override fun settingHeight(): Int {
        return dp2px(225f)
    }

    override fun settingWidth(): Int {
        return dp2px(150f)
    }

    override fun settingX(): Float {
        return x.toFloat()
    }

    override fun settingY(): Float {
        return y.toFloat()
    }

    /**
     * With LEFT or TOP gravity, the window offsets from settingX and settingY are measured from
     * the top-left corner.
     */
    override fun getGravity(): Int {
        return Gravity.LEFT or Gravity.TOP
    }


    /**
     * Receives the chosen row, where pos is that row's index in data.
     */
    interface DismissListener {
        fun select(pos: Int, data: WeightLiftEntity)
    }
}
