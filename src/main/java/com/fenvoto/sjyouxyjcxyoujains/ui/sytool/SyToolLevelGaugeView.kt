/*
 * Draws a circular level made of an outer ring, a fixed centre target circle and a filled bubble
 * offset by the last tilt. setTilt clamps each axis to [-1, 1] and invalidates. onDraw then maps
 * the tilt to a pixel offset that keeps the bubble inside the ring. The stroke widths are
 * converted from dp using the display density.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.sytool

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import kotlin.math.hypot
import kotlin.math.min

class SyToolLevelGaugeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 密度值，用于将dp转换为px
    private val density = resources.displayMetrics.density

    // X轴倾斜值（-1.0到1.0之间），表示左右倾斜程度
    private var tiltX = 0f

    // Y轴倾斜值（-1.0到1.0之间），表示前后倾斜程度
    private var tiltY = 0f

    // 外圆边框画笔，用于绘制最大圆圈
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = COLOR_INK
        style = Paint.Style.STROKE
        // For example, 6 dp at density 3 gives an 18 px stroke. The drawing code subtracts half of
        // this width so the ring stays inside the view.
        strokeWidth = RING_STROKE_DP * density
    }

    // 中心目标圆画笔，用于绘制水平位置目标圆
    private val targetPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = COLOR_INK
        style = Paint.Style.STROKE
        strokeWidth = TARGET_STROKE_DP * density
    }

    // 气泡画笔，用于绘制表示倾斜状态的气泡
    private val bubblePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = COLOR_INK
        style = Paint.Style.FILL
    }

    // 设置设备倾斜数据的方法
    fun setTilt(nx: Float, ny: Float) {
        // 将输入的倾斜值限制在-1.0到1.0之间
        tiltX = nx.coerceIn(-1f, 1f)
        tiltY = ny.coerceIn(-1f, 1f)
        // 请求重新绘制视图
        invalidate()
    }

    // 绘制自定义视图的方法
    override fun onDraw(canvas: Canvas) {
        // 计算视图中心坐标
        val cx = width / 2f
        // The outer radius is half the shorter side minus half the ring stroke, so the stroke just
        // touches the view edge. For example, a 300×400 px view with an 18 px stroke gives 150 - 9
        // = 141.
        val cy = height / 2f

        // 计算外圆半径，减去边框宽度的一半以确保边框完全显示
        val outerRadius = min(width, height) / 2f - ringPaint.strokeWidth / 2f

        // 如果计算出的半径无效（小于等于0），则不绘制任何内容
        if (outerRadius <= 0f) return

        // 计算气泡半径
        val bubbleRadius = outerRadius * BUBBLE_RATIO
        // 绘制最外圈圆
        canvas.drawCircle(cx, cy, outerRadius, ringPaint)
        // 绘制中心目标圆圈（表示水平状态的位置）
        canvas.drawCircle(cx, cy, bubbleRadius, targetPaint)

        // 定义气泡可以移动的最大范围
        val range = outerRadius - ringPaint.strokeWidth / 2f - bubbleRadius
        // 根据倾斜值计算气泡在X和Y方向上的偏移量
        var dx = tiltX * range
        // At full range the bubble touches the ring's inner edge. y is negated because screen y
        // grows downward, so a positive tiltY moves the bubble up.
        var dy = -tiltY * range

        // 计算气泡距离中心的实际距离
        val distance = hypot(dx.toDouble(), dy.toDouble()).toFloat()
        // 如果气泡距离中心超过允许的最大范围，则将其限制在边界内
        if (distance > range) {
            // Clamps diagonal tilts onto the circle. For example, with range 100 and both tilts at
            // 1, the distance is 141.4 and the scale is 0.707, so the bubble is drawn at (70.7,
            // -70.7).
            val scale = range / distance
            dx *= scale
            dy *= scale
        }

        // 绘制代表倾斜状态的气泡位置
        canvas.drawCircle(cx + dx, cy + dy, bubbleRadius, bubblePaint)
    }

    // 伴生对象，存放常量定义
    companion object {
        // 外圆边框的宽度（dp单位）
        private const val RING_STROKE_DP = 6f

        // 中心目标圆的边框宽度（dp单位）
        private const val TARGET_STROKE_DP = 1.5f

        // 气泡半径占外圆半径的比例
        private const val BUBBLE_RATIO = 0.20614035f

        // 墨水颜色常量
        private const val COLOR_INK = 0xFF000000.toInt()
    }
}
