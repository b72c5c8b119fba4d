/*
 * Callbacks for a hot splash: load success, load failure and dismissal.
 */
package com.pelbenor.uibaseads.gromore

interface YbCsjAdHotSplashInterface {
    /** 广告加载成功 */
    fun loadSuccess()

    /** 广告加载失败 */
    fun loadFail()

    /** 开屏广告结束 */
    fun loadDismiss()
}
