/*
 * Shows user text full-screen as a static or scrolling banner, driven entirely by the argument
 * bundle that the companion start packs. onFragmentCreated locks the orientation and lays out the
 * views; onResume keeps the screen on and lays out again. In scrolling mode, layout waits for one
 * pre-draw pass so the views are measured, then runs an endless ValueAnimator that slides a text
 * view and its mirror copy in a leapfrog loop. onPause and onDestroyView call resetState, which
 * drops the listener and animator and zeroes every offset, so each resume starts clean.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.sytool

import android.animation.ValueAnimator
import android.content.pm.ActivityInfo
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymMellowbushBinding
import com.fenvoto.sjyouxyjcxyoujains.util.MainSystemBarHelper
import com.pelbenor.uibase.base.BaseFragment
import com.pelbenor.uibase.utils.IntentStarter

class SyToolBannerDisplayFragment : BaseFragment<LayoutSymMellowbushBinding>() {

    /**
     * Endless ticker that drives the scroll, kept so resetState can cancel it.
     */
    private var animator: ValueAnimator? = null
    /**
     * Kept so resetState can remove it from whichever view observer still holds it.
     */
    private var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null
    /**
     * currentPlayTime seen at the previous update; each frame's elapsed time is derived from it.
     */
    private var lastPlayTime = 0L

    private fun getText(): String {
        // A missing or blank argument falls back to the same fixed placeholder, so the banner is
        // never empty.
        return arguments?.getString("text")?.ifBlank { "请输入弹幕" } ?: "请输入弹幕"
    }

    /**
     * Defaults to opaque red in ARGB when no color argument was passed.
     */
    private fun getTextColor(): Int = arguments?.getInt("color", 0xFFFF0000.toInt()) ?: 0xFFFF0000.toInt()

    private fun isLandscape(): Boolean = arguments?.getBoolean("is_landscape", true) ?: true

    private fun isStatic(): Boolean = arguments?.getBoolean("is_static", true) ?: true

    private fun getTextSizeSp(): Float = arguments?.getFloat("text_size_sp", 48f) ?: 48f

    /**
     * Read as a 0 to 100 value; computeSpeed clamps it.
     */
    private fun getSpeedProgress(): Int = arguments?.getInt("speed_progress", 40) ?: 40

    override fun onFragmentCreated() {
        // The orientation stays locked while the fragment is shown; onDestroyView puts it back to
        // portrait.
        requireActivity().requestedOrientation = if (isLandscape()) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setupListeners()
        applyLayout()
    }

    private fun setupListeners() {
        mViewBinding.backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // The inset values are ignored. Only a fixed top margin is set, 10dp in landscape and 40dp
        // in portrait, and the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(mViewBinding.root) { _, insets ->
            val backLp = mViewBinding.backButton.layoutParams as FrameLayout.LayoutParams
            backLp.topMargin = dpToPx(if (isLandscape()) 10 else 40)
            mViewBinding.backButton.layoutParams = backLp
            insets
        }
    }

    private fun applyLayout() {
        // The layout holds separate landscape and portrait pairs of views, and only the pair that
        // matches the orientation is used.
        val textView = if (isLandscape()) mViewBinding.landscapeText else mViewBinding.portraitText
        val mirrorView = if (isLandscape()) mViewBinding.landscapeTextMirror else mViewBinding.portraitTextMirror

        // The unused pair is hidden and its offsets cleared, so leftover translations cannot
        // reappear.
        listOf(
            if (isLandscape()) mViewBinding.portraitText else mViewBinding.landscapeText,
            if (isLandscape()) mViewBinding.portraitTextMirror else mViewBinding.landscapeTextMirror
        ).forEach { hiddenTextView ->
            hiddenTextView.visibility = View.GONE
            hiddenTextView.animate().cancel()
            hiddenTextView.translationX = 0f
            hiddenTextView.translationY = 0f
        }

        // Portrait puts one character per line, so the text reads top to bottom as it scrolls up.
        val textToDraw = if (isLandscape()) {
            getText()
        } else {
            toVerticalText(getText())
        }
        listOf(textView, mirrorView).forEach { view ->
            view.visibility = View.VISIBLE
            view.text = textToDraw
            view.setTextColor(getTextColor())
            // For example, a base of 48sp becomes 69.6sp in landscape (×1.45) and 74.4sp in
            // portrait (×1.55).
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, computeTextSize())
            view.rotation = 0f
        }

        val layoutParams = textView.layoutParams as FrameLayout.LayoutParams
        // Static text is centered. Scrolling landscape text is only vertically centered, because
        // its horizontal place comes from translationX. Scrolling portrait text is pinned to the
        // top centre, so translationY counts from the top edge.
        layoutParams.gravity = when {
            isLandscape() && isStatic() -> Gravity.CENTER
            isLandscape() -> Gravity.CENTER_VERTICAL
            isStatic() -> Gravity.CENTER
            else -> Gravity.TOP or Gravity.CENTER_HORIZONTAL
        }
        textView.layoutParams = layoutParams
        val mirrorLayoutParams = mirrorView.layoutParams as FrameLayout.LayoutParams
        // The mirror copy shares the same gravity so that both views run on one track.
        mirrorLayoutParams.gravity = layoutParams.gravity
        mirrorView.layoutParams = mirrorLayoutParams

        // Static mode shows a single view with no offset, and the mirror copy is hidden.
        if (isStatic()) {
            textView.translationX = 0f
            textView.translationY = 0f
            mirrorView.visibility = View.GONE
            textView.animate().cancel()
            mirrorView.animate().cancel()
        } else {
            setupScrolling(textView, mirrorView)
        }
    }

    private fun setupScrolling(primaryView: TextView, mirrorView: TextView) {
        // Clears any listener or animator left from an earlier layout pass, so two tickers never
        // move the same views.
        resetState()
        // Pre-draw runs after measuring, so width and height are real here rather than 0.
        preDrawListener = ViewTreeObserver.OnPreDrawListener {
            // If the fragment is detached, the frame draws without starting a scroll.
            if (!isAdded) return@OnPreDrawListener true
            // The listener removes itself, so the setup runs once per layout pass.
            primaryView.viewTreeObserver.removeOnPreDrawListener(preDrawListener)

            val gap = computeGapPx()
            if (isLandscape()) {
                val textWidth = primaryView.width.toFloat().coerceAtLeast(1f)
                val screenWidth = mViewBinding.root.width.toFloat().coerceAtLeast(1f)
                // The primary view starts just past the right edge and the mirror copy queues
                // behind it. For example, with a screen of 2000, text of 1500 and a gap of 360,
                // the primary is at 2000 and the mirror at 3860.
                primaryView.translationX = screenWidth
                mirrorView.translationX = screenWidth + textWidth + gap
                primaryView.translationY = 0f
                mirrorView.translationY = 0f
            } else {
                val textHeight = primaryView.height.toFloat().coerceAtLeast(1f)
                val screenHeight = mViewBinding.root.height.toFloat().coerceAtLeast(1f)
                primaryView.translationY = screenHeight
                mirrorView.translationY = screenHeight + textHeight + gap
                primaryView.translationX = 0f
                mirrorView.translationX = 0f
            }

            val speedPxPerMs = computeSpeed()
            lastPlayTime = 0L
            // The animated 0 to 1 value is never read. The animator only serves as a per-frame
            // clock, with a 1 s cycle repeated forever.
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 1000L
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                addUpdateListener {
                    val currentPlayTime = currentPlayTime
                    // currentPlayTime starts again near 0 on each repeat. When it falls below the
                    // last value, it is taken as the time since the repeat began. For example,
                    // last 990 and now 6 gives a delta of 6, and the time just before the wrap is
                    // lost.
                    val deltaTime = if (currentPlayTime >= lastPlayTime) {
                        currentPlayTime - lastPlayTime
                    } else {
                        currentPlayTime
                    }
                    lastPlayTime = currentPlayTime
                    // At progress 40, 1.32 px/ms over a 16 ms frame moves both views about 21 px.
                    val distance = deltaTime * speedPxPerMs
                    // Once a view has scrolled fully off-screen, place it behind the other one
                    if (isLandscape()) {
                        primaryView.translationX -= distance
                        mirrorView.translationX -= distance
                        // The primary's size is used for both views, since both hold the same text
                        // and style.
                        val width = primaryView.width.toFloat().coerceAtLeast(1f)
                        // For example, with a width of 1500, once translationX goes below -1500
                        // the view is fully off the left edge. It jumps to the mirror's position +
                        // 1500 + gap, behind the other view.
                        if (primaryView.translationX + width < 0f) {
                            primaryView.translationX = mirrorView.translationX + width + gap
                        }
                        if (mirrorView.translationX + width < 0f) {
                            mirrorView.translationX = primaryView.translationX + width + gap
                        }
                    } else {
                        primaryView.translationY -= distance
                        mirrorView.translationY -= distance
                        val height = primaryView.height.toFloat().coerceAtLeast(1f)
                        if (primaryView.translationY + height < 0f) {
                            primaryView.translationY = mirrorView.translationY + height + gap
                        }
                        if (mirrorView.translationY + height < 0f) {
                            mirrorView.translationY = primaryView.translationY + height + gap
                        }
                    }
                }
                start()
            }
            // Returning true lets the current frame draw.
            true
        }
        primaryView.viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }

    private fun computeSpeed(): Float {
        // Speed is linear from 120 px/s at 0 to 3120 px/s at 100, then divided by 1000 to give px
        // per ms.
        val progress = getSpeedProgress().coerceIn(0, 100)
        val pps = 120f + (progress / 100f) * 3000f
        return pps / 1000f
    }

    private fun computeTextSize(): Float {
        val base = getTextSizeSp()
        return base * if (isLandscape()) 1.45f else 1.55f
    }

    private fun computeGapPx(): Float {
        return if (isLandscape()) {
            // 18% of the screen width, so a 2000px-wide root gives a 360px gap. A root not yet
            // measured gives 0.
            mViewBinding.root.width.toFloat() * 0.18f
        } else {
            mViewBinding.root.height.toFloat() * 0.12f
        }
    }

    private fun toVerticalText(text: String): String {
        // Line breaks are removed first so that no blank rows appear; "ab\nc" becomes "a\nb\nc".
        return text.replace("\n", "").toCharArray().joinToString("\n")
    }

    private fun dpToPx(value: Int): Int {
        // Truncates toward zero: 10dp at a density of 2.75 gives 27px.
        return (value * resources.displayMetrics.density).toInt()
    }

    /**
     * It is not tracked which of the four views got the listener, so removal is tried on all of
     * them. isAlive is checked because removing from a dead observer throws.
     */
    private fun resetState() {
        preDrawListener?.let { listener ->
            if (mViewBinding.landscapeText.viewTreeObserver.isAlive) {
                mViewBinding.landscapeText.viewTreeObserver.removeOnPreDrawListener(listener)
            }
            if (mViewBinding.landscapeTextMirror.viewTreeObserver.isAlive) {
                mViewBinding.landscapeTextMirror.viewTreeObserver.removeOnPreDrawListener(listener)
            }
            if (mViewBinding.portraitText.viewTreeObserver.isAlive) {
                mViewBinding.portraitText.viewTreeObserver.removeOnPreDrawListener(listener)
            }
            if (mViewBinding.portraitTextMirror.viewTreeObserver.isAlive) {
                mViewBinding.portraitTextMirror.viewTreeObserver.removeOnPreDrawListener(listener)
            }
        }
        preDrawListener = null
        // Cancelling stops further update callbacks, so no more translations are written after
        // reset.
        animator?.cancel()
        animator = null
        mViewBinding.landscapeText.animate().cancel()
        mViewBinding.landscapeTextMirror.animate().cancel()
        mViewBinding.portraitText.animate().cancel()
        mViewBinding.portraitTextMirror.animate().cancel()
        mViewBinding.landscapeText.translationX = 0f
        mViewBinding.landscapeText.translationY = 0f
        mViewBinding.landscapeTextMirror.translationX = 0f
        mViewBinding.landscapeTextMirror.translationY = 0f
        mViewBinding.portraitText.translationX = 0f
        mViewBinding.portraitText.translationY = 0f
        mViewBinding.portraitTextMirror.translationX = 0f
        mViewBinding.portraitTextMirror.translationY = 0f
    }

    override fun onDestroyView() {
        // Gives the activity back its portrait lock once the banner leaves.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        resetState()
        super.onDestroyView()
    }

    override fun onPause() {
        // Keep-screen-on lasts only while the banner is visible, and scrolling stops while paused.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        resetState()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        MainSystemBarHelper.apply(requireActivity().window, false, false)
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Layout is rebuilt on every resume, so scrolling restarts from off-screen after a pause.
        applyLayout()
    }

    companion object {
        fun start(
            any: Any,
            text: String,
            color: Int,
            isLandscape: Boolean,
            isStatic: Boolean,
            textSizeSp: Float,
            speedProgress: Int
        ) {
            // Keys must match the ones the getters read; any mismatch silently falls back to the
            // getters' defaults.
            IntentStarter.create(any)
                .withData("text", text)
                .withData("color", color)
                .withData("is_landscape", isLandscape)
                .withData("is_static", isStatic)
                .withData("text_size_sp", textSizeSp)
                .withData("speed_progress", speedProgress)
                .startFragment(SyToolBannerDisplayFragment::class.java)
        }
    }
}
