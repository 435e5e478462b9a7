/*
 * Binds each instrument group row: the title shows the group's type and toggles the nested list,
 * which gets a new InstrumentsSubAdapter fed the group's instruments on every bind. Tapping an
 * instrument writes its MIDI code to the shared MidiDriver, then posts the group and the tapped
 * index on "bus_DismissInstrument" from a coroutine.
 */
package com.allevia.kidbreath.adapter

import android.view.View
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.viewbinding.BaseViewBindingQuickAdapter
import com.allevia.kidbreath.bean.InstrumentBean
import com.allevia.kidbreath.databinding.RecyclerItemInstrumentsBinding
import com.allevia.kidbreath.utils.click
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.billthefarmer.mididriver.MidiDriver

class InstrumentsAdapter : BaseViewBindingQuickAdapter<InstrumentBean, RecyclerItemInstrumentsBinding>() {


    override fun onViewAndData(
        holder: RecyclerItemInstrumentsBinding,
        position: Int,
        item: InstrumentBean?
    ) {
        item?.apply {
            holder.tvTitle.text = type
            // Each tap flips the nested list between VISIBLE and GONE; any state other than
            // VISIBLE becomes VISIBLE.
            holder.tvTitle.click(onClick = { holder.recycler.visibility =  (if(holder.recycler.visibility == View.VISIBLE) View.GONE else View.VISIBLE)})

            val subAdapter = InstrumentsSubAdapter()
            holder.recycler.run {
                adapter = subAdapter
                setHasFixedSize(true)
            }
            subAdapter.items = instruments
            // instrumentIndex indexes this group's instruments, the same list handed to the
            // sub-adapter above.
            subAdapter.setOnItemClickListener { _, view, instrumentIndex ->
                MidiDriver.getInstance().write(instruments[instrumentIndex].midiCode)
                GlobalScope.launch {
                    BusUtil.with<Pair<InstrumentBean,Int>>("bus_DismissInstrument").post(Pair(this@apply,instrumentIndex))
                }
            }

        }
    }
}
