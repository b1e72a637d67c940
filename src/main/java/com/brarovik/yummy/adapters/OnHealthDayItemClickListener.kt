/*
 * Callback that receives the day model tapped in the day list.
 */
package com.brarovik.yummy.adapters

interface OnHealthDayItemClickListener {
    fun onDayClicked(day: test_DayModel)
}
