/*
 * Retries a failed revenue upload by calling uploadRevenue again with the same values and one
 * fewer retry.
 */
package com.pelbenor.uibaseads

import android.content.Context

/** revenue 上报结果回调，失败时减少次数后重新上报。 */
internal class RevenueUploadCallback(
    private val context: Context,
    private val ecpm: String,
    private val revenue: Double,
    private val retryCount: Int,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) {
            // Success does nothing; each failure re-uploads with retryCount reduced by one.
            YbAdTool.uploadRevenue(context, ecpm, revenue, retryCount - 1)
        }
    }
}
