/*
 * Holds one note's values, its on and off positions as ticks and times, a key-sorted tickTempo map
 * and a resolution; unset numbers default to -1.
 */
package com.allevia.kidbreath.view.midinoteview

import java.util.SortedMap
import kotlin.collections.sortedMapOf

class TimeNote(
    val note: Int = -1,
    val velocity: Int = -1,
    val onTick: Long = -1,
    val onTime: Long = -1,
    val offTick: Long = -1,
    val offTime: Long = -1,
    val tickTempo: SortedMap<Long, Long> = sortedMapOf(),
    val resolution: Int = 480
) {
    override fun toString(): String {
        // Prints every constructor value as bracketed key=value pairs.
        return "[note=${note},velocity=${velocity},onTick=${onTick},onTime=${onTime},offTick=${offTick},offTime=${offTime},tickTempo=${tickTempo},resolution=${resolution}]";
    }
}
