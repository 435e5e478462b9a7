/*
 * Binds each TodayTask row with its icon, title, two clock-in texts and status background, and
 * shows the thumbs-up only when the task is completed. The row whose position equals pos is drawn
 * larger. Every other row uses the sizes first read from the layout, so setting pos and rebinding
 * moves the enlarged card to a new row.
 */
package com.allevia.kidbreath.adapter

import android.view.View
import android.widget.LinearLayout
import com.allevia.kidbreath.base.viewbinding.BaseViewBindingQuickAdapter
import com.allevia.kidbreath.bean.TodayTask
import com.allevia.kidbreath.databinding.RecyclerItemTodayTaskBinding
import com.allevia.kidbreath.utils.dp2px

class TodayTaskAdapter : BaseViewBindingQuickAdapter<TodayTask, RecyclerItemTodayTaskBinding>() {
    /**
     * Holds card width, card height, image width and image height, in that order, from the first
     * bound row's layout params. They are read before any resize, and later binds reuse them.
     */
    private var defaultSizes: IntArray? = null

    override fun onViewAndData(
        holder: RecyclerItemTodayTaskBinding,
        position: Int,
        item: TodayTask?
    ) {
        item ?: return
        holder.apply {
            ivTrain.setImageResource(item.iconClockIn)
            tvTrain.setText(item.text)
            tvClockIn1.setText(item.clockInText1)
            tvClockIn2.setText(item.clockInText2)
            tvClockIn2.setTextColor(context.getColor(item.textColor))
            llStatus.setBackgroundResource(item.bgRes)
            ivZan.visibility = if (item.completed) View.VISIBLE else View.GONE
            val lp = clTrains.layoutParams as LinearLayout.LayoutParams
            val sizes = defaultSizes ?: intArrayOf(lp.width, lp.height, ivTrain.layoutParams.width, ivTrain.layoutParams.height)
                .also { defaultSizes = it }
            // Only the row at pos is enlarged: card 140x200 dp, image 125x113 dp. Other rows get the
            // layout's size back, as a recycled row may have been the enlarged one.
            if (position == pos) {
                lp.width = dp2px(140f)
                lp.height = dp2px(200f)
                ivTrain.layoutParams.width = dp2px(125f)
                ivTrain.layoutParams.height = dp2px(113f)
            } else {
                lp.width = sizes[0]
                lp.height = sizes[1]
                ivTrain.layoutParams.width = sizes[2]
                ivTrain.layoutParams.height = sizes[3]
            }
            clTrains.layoutParams = lp
        }

    }

    /**
     * Index of the enlarged row. The value -1 matches no position, so every row keeps its default
     * size. This is a plain var, so changing it does not rebind any rows.
     */
    var pos = -1
}
