/*
 * Holds the fixed list of three check-in types, each pairing an id and display name with a
 * drawable.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.checkin

import com.fenvoto.sjyouxyjcxyoujains.R

/** 可打卡的類型清單（靜態資源對應） */
object CheckInTypes {
    val ALL = listOf(
        CheckInType("earlyrise", "早起", R.drawable.sym_albumthunder),
        CheckInType("study", "学习一小时", R.drawable.sym_chromepillar),
        CheckInType("exercise", "锻炼一小时", R.drawable.sym_columncrab)
    )
}
