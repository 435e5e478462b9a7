/*
 * Groups a mutable ArrayList of UsedInstruments under a single type string.
 */
package com.allevia.kidbreath.bean

import com.allevia.kidbreath.utils.UsedInstruments

data class InstrumentBean(
    val type: String,
    val instruments: ArrayList<UsedInstruments>,
)
