/*
 * Pairs a display name with an integer source value that defaults to zero.
 */
package com.allevia.kidbreath.bean

data class MoreSetEntity(val name: String, var srcPath: Int = 0)
