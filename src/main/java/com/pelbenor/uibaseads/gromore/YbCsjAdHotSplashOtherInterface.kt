/*
 * Declares a single callback, loadShow, for a caller to implement.
 */
package com.pelbenor.uibaseads.gromore

interface YbCsjAdHotSplashOtherInterface {
    fun loadShow()
}
