package com.fenvoto.sjyouxyjcxyoujains.ui.sytool

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import kotlin.math.min

/**
 * The lucky wheel's disc: one coloured sector per option, labelled, with the first sector starting
 * under the pointer at the top. The whole view is turned with its rotation to spin.
 */
class SyToolTurntableCenterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 转盘选项
    var items: List<String> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    private val density = resources.displayMetrics.density
    private val sectorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFFFFFFF.toInt()
        textAlign = Paint.Align.CENTER
        textSize = 16f * density
    }
    private val oval = RectF()

    /** Index of the option under the top pointer when the view is turned by [degrees]. */
    fun indexAt(degrees: Float): Int {
        if (items.isEmpty()) return -1
        val sweep = 360f / items.size
        // Sector i spans [i × sweep, (i + 1) × sweep) clockwise from the top before turning.
        val angle = ((360f - degrees % 360f) % 360f + 360f) % 360f
        return (angle / sweep).toInt().coerceAtMost(items.size - 1)
    }

    override fun onDraw(canvas: Canvas) {
        if (items.isEmpty()) return
        val radius = min(width, height) / 2f
        val cx = width / 2f
        val cy = height / 2f
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius)
        val sweep = 360f / items.size
        items.forEachIndexed { i, label ->
            sectorPaint.color = COLORS[i % COLORS.size]
            // -90 puts the first sector's start at the top.
            canvas.drawArc(oval, -90f + i * sweep, sweep, true, sectorPaint)
            canvas.save()
            canvas.rotate(i * sweep + sweep / 2f, cx, cy)
            canvas.drawText(label, cx, cy - radius * 0.6f, textPaint)
            canvas.restore()
        }
    }

    companion object {
        private val COLORS = intArrayOf(0xFFF87171.toInt(), 0xFFFBBF24.toInt(), 0xFF34D399.toInt(),
            0xFF60A5FA.toInt(), 0xFFA78BFA.toInt(), 0xFFF472B6.toInt())
    }
}
