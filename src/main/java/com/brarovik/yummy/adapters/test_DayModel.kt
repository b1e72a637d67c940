/*
 * Day row model: a label, a mutable selection flag and that day's DietDay entries.
 */
package com.brarovik.yummy.adapters

import pro.maximus.synergy.data.models.response.DietDay

data class test_DayModel(
    val day: String,
    var isSelected: Boolean = false,
    var info: List<DietDay>
)
