package com.pelbenor.uibaseads.gromore

/**
 * Only insertFinish must be implemented; the other methods default to no-ops.
 */
interface YbCsjAdInsertInterface {
    /** 结束插页广告，showSuccess 为 true 表示显示了广告 */
    fun insertFinish(showSuccess: Boolean)

    /** 开始展示插页广告 */
    fun onInsertShow() {}

    /** 关闭插页广告 */
    fun onInsertClose() {}

    /** 插页广告展示失败 */
    fun onInsertFail() {}
}
