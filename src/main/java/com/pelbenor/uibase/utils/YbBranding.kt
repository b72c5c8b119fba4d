/*
 * Returns the application icon as the logo, either as a resource ID or as a drawable. An app
 * without an icon yields ID 0 and a null drawable.
 */
package com.pelbenor.uibase.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * 应用 logo：取应用图标
 */
object YbBranding {
    fun getLogoResId(context: Context): Int = context.applicationInfo.icon

    fun getLogoDrawable(context: Context): Drawable? {
        val id = getLogoResId(context)
        return if (id != 0) ContextCompat.getDrawable(context, id) else null
    }
}
