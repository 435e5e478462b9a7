/*
 * Pairs a text label with integer image and color resource values.
 */
package com.allevia.kidbreath.bean

data class MyFileEntity(val text: String, val imgRes: Int, val colorRes: Int)
