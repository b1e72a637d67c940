/*
 * Day label with a mutable selection flag and no DietDay entries attached.
 */
package com.brarovik.yummy.adapters

data class test_DayProduct(
    val day: String,
    var isSelected: Boolean = false
)
