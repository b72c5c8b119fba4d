/*
 * Shows a modal prompt offering a reward video and reports the user's choice through
 * rewardTipComplete. When delayTime is positive, it confirms on its own after a countdown. Callers
 * set the public properties and then call show(), which inflates layoutRes, wires views in
 * setupViews, runs onSetupView, opens a non-cancelable dialog and starts the timer. A confirm,
 * whether clicked or fired by the timer's performClick, goes through triggerRewardSure, whose flag
 * lets adRewardSure fire once per show.
 */
package com.pelbenor.uibaseads

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.pelbenor.uibasecsjads.R

class YbAdRewardTipDialog(private val activity: Activity) {
    private var dialog: Dialog? = null
    private var rewardSureView: TextView? = null
    private var rewardTipView: TextView? = null
    private var countdownTimer: CountDownTimer? = null

    @LayoutRes
    var layoutRes: Int = R.layout.ybad_fragment_rewardtip
    var tipText: String = "观看30秒视频，免费解锁功能"
    var highlightText: String = "免费解锁"
    var confirmText: String = "免费解锁"
    /**
     * Parsed with Color.parseColor each time the highlighted span is drawn, so it must be a form
     * that method accepts, such as #RRGGBB.
     */
    var highlightColor: String = "#000000"
    var rewardTipComplete: YbAdRewardTipInter? = null
    /**
     * 0 keeps the image from the layout; any other value replaces the rewardlogo image.
     */
    var logoImg: Int = 0
    /**
     * Invoked with the inflated root after setupViews and before the dialog is built, so it can
     * replace any text or listener set there.
     */
    var onSetupView: ((View) -> Unit)? = null
    // tipdialog 的倒计时，默认是3秒
    var delayTime: Int = 3

    private fun setupViews(view: View) {
        if (logoImg != 0) {
            view.findViewById<ImageView>(R.id.rewardlogo)?.setImageResource(logoImg)
        }

        rewardSureView = view.findViewById(R.id.reward_sure)
        rewardTipView = view.findViewById(R.id.reward_tip)

        // At 0 the confirm view is hidden, and at 0 or below startCountdownIfNeeded starts no
        // timer.
        if (delayTime == 0) {
            rewardSureView?.visibility = View.INVISIBLE
        } else { rewardSureView?.text ="自动进入($delayTime)"
        }

        view.findViewById<ImageView>(R.id.reward_cancel)?.setOnClickListener {
            dismiss()
            rewardTipComplete?.adRewardReject()
        }

        rewardSureView?.apply {
            text = confirmText
            setOnClickListener { triggerRewardSure() }
        }

        // Only the first occurrence is styled. With the defaults it starts at index 8, so
        // characters 8 to 11 become 16dp bold in highlightColor while the rest stays 14dp. The
        // 16dp span is set after the whole-text 14dp span, so it wins on the overlap.
        val startIndex = tipText.indexOf(highlightText)
        if (startIndex >= 0) {
            val endIndex = startIndex + highlightText.length
            val span = SpannableStringBuilder(tipText).apply {
                setSpan(object : ClickableSpan() {
                    // The span is used only for the colour set in updateDrawState; its click does
                    // nothing.
                    override fun onClick(widget: View) = Unit
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = Color.parseColor(highlightColor)
                    }
                }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(AbsoluteSizeSpan(14, true), 0, tipText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(AbsoluteSizeSpan(16, true), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            view.findViewById<TextView>(R.id.reward_text)?.text = span
        } else {
            view.findViewById<TextView>(R.id.reward_text)?.text = tipText
        }
    }


    private var rewardSureTriggered: Boolean = false

    private fun startCountdownIfNeeded() {
        val sureView = rewardSureView ?: return
        val tipView = rewardTipView ?: return
        val time = delayTime
        if (time <= 0) return
        tipView.text = "即将进入($time)"
        countdownTimer = object : CountDownTimer(time * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up so the label does not show 0 before onFinish; for example, 2400 ms
                // left gives (2400+999)/1000 = 3.
                val seconds = ((millisUntilFinished + 999L) / 1000L).toInt()
                tipView.text = "即将进入($seconds)"
            }

            override fun onFinish() {
                tipView.text = "即将进入(0)"
                // Goes through the confirm view's click listener, which is triggerRewardSure.
                sureView.performClick()
            }
        }.start()
    }

    private fun triggerRewardSure() {
        // Stops the timer's click and a user click from both reporting confirm.
        if (rewardSureTriggered) return
        rewardSureTriggered = true
        dismiss()
        rewardTipComplete?.adRewardSure()
    }



    fun dismiss() {
        // Cancelling first keeps onFinish from firing a confirm after the dialog has been closed.
        countdownTimer?.cancel()
        countdownTimer = null
        dialog?.dismiss()
    }

    fun show() {
        countdownTimer?.cancel()
        countdownTimer = null
        // Reset so a reused instance can confirm again.
        rewardSureTriggered = false
        // Inflated without a parent; the width comes from the window layout set below.
        val view = LayoutInflater.from(activity).inflate(layoutRes, null).also { setupViews(it) }
        onSetupView?.invoke(view)
        dialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 85% of screen width, so 1080 px gives 918 px.
            window?.setLayout((activity.resources.displayMetrics.widthPixels * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog?.show()
        // Runs last because it needs rewardSureView and rewardTipView, which setupViews finds.
        startCountdownIfNeeded()
    }
}
