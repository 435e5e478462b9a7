/*
 * Carries a useType code and a title, with bitmap and res both defaulting to null.
 */
package com.allevia.kidbreath.bean

import android.graphics.Bitmap

data class GuideEntity(
    val useType: Int,
    val title: String,
    val bitmap: Bitmap? = null,
    val res: Int? = null,
)
