package com.fenvoto.sjyouxyjcxyoujains.store

/**
 * Every field has a default, so an empty instance needs no arguments.
 */
data class ScheduleItem(
    val id: Long = 0,
    val name: String = "",      // 日程名称
    val startTime: String = "", // 开始时间
    val endTime: String = "",   // 结束时间
    val location: String = "",  // 地点
    val note: String = "",      // 备注
    val createdDate: String = "" // 创建日期
)
