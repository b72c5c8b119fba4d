package com.pelbenor.uibaseads.gromore

/**
 * 穿山甲广告 GroMore 相关共享配置。
 */
object YbCsjAdGroMoreConfig {
    /**
     * Process-wide mutable values that start empty; every reader sees the latest assignment.
     */
    var groMoreAppId: String = ""
    var groMoreOpenPlacementID: String = ""
    var groMoreOpenTwoPlacementID: String = ""
    var groMoreInsertPlacementID: String = ""
    var groMoreNativePlacementID: String = ""
    var groMoreRewardPlacementID: String = ""

    var initSuccess: Boolean = false

    fun isInitSuccess(): Boolean = initSuccess
}
