/*
 * Image view for tab icons. When inflated from XML, it shows the drawable given by its icon
 * attribute; if that attribute is absent, the image stays unset.
 */
package com.pelbenor.uibase.widget.tab

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.pelbenor.uibase.R

/**
 * Tab 图标：icon 属性给出默认图标
 */
class SimpleMenuItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.SimpleMenuItem, defStyleAttr, 0)
            val icon = ta.getResourceId(R.styleable.SimpleMenuItem_icon, 0)
            if (icon != 0) setImageResource(icon)
            // Typed arrays are pooled and must be recycled after reading.
            ta.recycle()
        }
    }
}
