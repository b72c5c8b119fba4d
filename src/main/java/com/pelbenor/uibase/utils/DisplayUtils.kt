/*
 * Converts dp to px using the system density and rounds to the nearest pixel: 10 dp at density
 * 2.75 gives 28 px.
 */
package com.pelbenor.uibase.utils

import android.content.res.Resources

object DisplayUtils {
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
