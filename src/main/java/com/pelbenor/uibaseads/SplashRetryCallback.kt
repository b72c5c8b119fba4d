/*
 * Wraps a retry lambda as a callable object that is passed to showSplashWithRetry.
 */
package com.pelbenor.uibaseads

/** 包装传给 showSplashWithRetry 的回调。 */
internal class SplashRetryCallback(
    private val onRetry: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onRetry()
    }
}
