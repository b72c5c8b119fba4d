/*
 * Builds a slide-to-confirm track: a centred hint row of text and two arrow images, with a square
 * thumb inset from the start edge. The thumb's touch listener moves it by translationX and fades
 * the hint as it travels. Releasing past 85% of the travel latches completion, animates to the end
 * and then calls onCompleted; otherwise the thumb animates back to zero. While completed, new
 * drags are refused until reset is called.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.checkin

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fenvoto.sjyouxyjcxyoujains.R
import kotlin.jvm.JvmOverloads

/**
 * 左右滑動打卡控制器。一個橫向軌道，長提示字串背景，右側箭頭 >> 背景；
 * 方形拖曳把手從左拖到右超過門檻即觸發 [onCompleted]，否則滑動漸變回原處。
 */
class SlideToCheckInView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Runs when the completion animation ends, not when the threshold is crossed; it is read at
     * that moment, so a later assignment still applies.
     */
    var onCompleted: (() -> Unit)? = null

    private val density = resources.displayMetrics.density
    /**
     * A 48dp thumb and a 4dp inset in pixels; the inset is the thumb's start margin and is
     * subtracted at both ends in maxTravel.
     */
    private val thumbSize = (48 * density).toInt()
    private val edgeMargin = 4 * density

    private val hintGroup: LinearLayout
    private val thumb: View

    /**
     * Moves are applied as an offset from the finger's raw X and the thumb's translation at
     * ACTION_DOWN, so the thumb follows without jumping.
     */
    private var downRawX = 0f
    private var startTranslation = 0f
    private var completed = false

    init {
        // 軌道背景
        background = ContextCompat.getDrawable(context, R.drawable.drawable_sym_zippysocket)

        // 提示區（置中）：提示字串 + 兩個大箭頭 >>
        hintGroup = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            isClickable = false
        }
        hintGroup.addView(TextView(context).apply {
            text = context.getString(R.string.checkin_slide_hint)
            setTextColor(ContextCompat.getColor(context, R.color.white))
            textSize = 18f
            setTypeface(typeface, Typeface.BOLD)
        })
        val arrowSize = (18 * density).toInt()
        repeat(2) {
            hintGroup.addView(ImageView(context).apply {
                setImageResource(R.drawable.drawable_sym_rigiddawn)
                layoutParams = LinearLayout.LayoutParams(arrowSize, arrowSize).apply {
                    marginStart = (1 * density).toInt()
                }
            })
        }
        // Added before the thumb, so the FrameLayout draws the thumb above the hint.
        addView(
            hintGroup,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )

        // 拖曳把手
        thumb = View(context).apply {
            background = ContextCompat.getDrawable(context, R.drawable.drawable_sym_greasytoad)
        }
        addView(
            thumb,
            LayoutParams(thumbSize, thumbSize, Gravity.START or Gravity.CENTER_VERTICAL).apply {
                marginStart = edgeMargin.toInt()
            }
        )

        setupThumbTouch()
    }

    /** 把手可向右移動的最大距離（px） */
    private fun maxTravel(): Float = (width - thumbSize - edgeMargin * 2).coerceAtLeast(0f)

    /**
     * Animates over 180 ms from the current translation and keeps the hint alpha tied to position
     * as in a drag; endAction, if given, runs when the animator ends.
     */
    private fun animateTo(target: Float, endAction: (() -> Unit)?) {
        ValueAnimator.ofFloat(thumb.translationX, target).apply {
            duration = 180
            addUpdateListener {
                val v = it.animatedValue as Float
                thumb.translationX = v
                val travel = maxTravel()
                // For example, with travel 200 px and v 150, alpha is 0.25.
                if (travel > 0f) hintGroup.alpha = 1f - (v / travel)
            }
            if (endAction != null) {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) = endAction()
                })
            }
        }.start()
    }

    /**
     * The flag is set before animating, so a touch that arrives during the animation is already
     * refused.
     */
    private fun complete(travel: Float) {
        completed = true
        animateTo(travel) { onCompleted?.invoke() }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupThumbTouch() {
        thumb.setOnTouchListener { _, ev ->
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    if (completed) return@setOnTouchListener false
                    // 父容器不攔截，由把手處理橫向拖曳
                    parent?.requestDisallowInterceptTouchEvent(true)
                    downRawX = ev.rawX
                    startTranslation = thumb.translationX
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    val travel = maxTravel()
                    // With no room to move, the event is still consumed so the gesture stays with
                    // the thumb.
                    if (travel <= 0f) return@setOnTouchListener true
                    // For example, a start of 20 and a 100 px finger move with travel 200 give t =
                    // 120 and alpha 0.4; positions before the start or past the end are clamped.
                    val t = (startTranslation + (ev.rawX - downRawX)).coerceIn(0f, travel)
                    thumb.translationX = t
                    hintGroup.alpha = 1f - (t / travel)
                    true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    parent?.requestDisallowInterceptTouchEvent(false)
                    val travel = maxTravel()
                    // With 200 px of travel the thumb must be at 170 px or more; CANCEL is handled
                    // like UP, so a cancelled drag past the threshold also completes.
                    if (travel > 0f && thumb.translationX >= travel * 0.85f) {
                        complete(travel)
                    } else {
                        animateTo(0f, null)
                    }
                    true
                }
                else -> false
            }
        }
    }

    /** 重置為初始狀態 */
    fun reset() {
        // Sets the state directly without animation, so the thumb and hint jump back and drags are
        // accepted again.
        completed = false
        thumb.translationX = 0f
        hintGroup.alpha = 1f
    }
}
