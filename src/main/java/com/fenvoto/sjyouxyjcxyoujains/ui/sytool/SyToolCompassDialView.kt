/*
 * Draws a compass face in onDraw: a ring, 72 ticks and four letter marks, all turned by the
 * current heading around the view's centre. setHeading is the only way to change the heading from
 * outside, and it triggers the redraw.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.sytool

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import kotlin.math.min

/**
 * A compass dial: a ring with ticks and N/E/S/W marks, turned so that north points to the heading.
 */
class SyToolCompassDialView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 当前航向角（度）
    var heading = 0f
        private set

    private val density = resources.displayMetrics.density

    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF000000.toInt()
        style = Paint.Style.STROKE
        strokeWidth = 3f * density
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF000000.toInt()
        textAlign = Paint.Align.CENTER
        textSize = 18f * density
    }

    // 设置航向角并重绘
    fun setHeading(degrees: Float) {
        heading = degrees
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        // The ring's stroke width is subtracted so the ring fits inside the view; a view too small
        // for it draws nothing.
        val radius = min(width, height) / 2f - ringPaint.strokeWidth
        if (radius <= 0f) return
        canvas.drawCircle(cx, cy, radius, ringPaint)
        // The dial turns against the heading, so its north mark stays on magnetic north.
        canvas.save()
        canvas.rotate(-heading, cx, cy)
        // 72 steps of 5 degrees add up to exactly 360, so the canvas returns to the turned start
        // before the letters. Every ninth tick, at 0, 45, 90 … 315 degrees, is long.
        for (i in 0 until 72) {
            val len = if (i % 9 == 0) 14f * density else 6f * density
            canvas.drawLine(cx, cy - radius, cx, cy - radius + len, ringPaint)
            canvas.rotate(5f, cx, cy)
        }
        // Each 90-degree turn is clockwise, which places N at the top and then E, S and W, each
        // drawn 36dp inside the ring.
        listOf("N", "E", "S", "W").forEach { mark ->
            canvas.drawText(mark, cx, cy - radius + 36f * density, textPaint)
            canvas.rotate(90f, cx, cy)
        }
        canvas.restore()
    }
}
