package com.fenvoto.sjyouxyjcxyoujains.ui.checkin

/** 打卡類型 */
data class CheckInType(
    val id: String,
    val name: String,
    val imageRes: Int
)
