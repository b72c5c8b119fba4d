/*
 * Shows a full-window splash ad on the launch screen once ad SDK initialisation is done.
 * userDiDAgreeInitUM reads the ad IDs from manifest metadata and initialises the ad SDK only when
 * appTotalOpen allows it. Either way, after a delay it calls onAdInitComplete. That method adds a
 * hidden white overlay to the DecorView, shows it on the first callback, and on the second calls
 * userDiDAgree, removes the overlay and requests an insert ad 600 ms later. setupWindowStyle draws
 * the window edge to edge under the system bars, and removeSplashOverlay undoes the flags.
 */
package com.pelbenor.uibaseads

import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.pelbenor.uibase.ybkj.YbAppTool
import com.pelbenor.uibase.ybkj.YbLauchActivity
import com.pelbenor.uibase.ybkj.YbUserTool
import com.pelbenor.uibaseads.gromore.YbCsjAdInit

open class YbAdLauchActivity<VB: ViewBinding> : YbLauchActivity<VB>() {
    override val addCancelAdaptOfActivity: Boolean = true
    /**
     * Kept so removeSplashOverlay can detach the same container that onAdInitComplete added.
     */
    private var splashOverlay: ViewGroup? = null

    // GroMore 全屏强广告流程（覆盖整个窗口）
    open fun onAdInitComplete() {
        runOnUiThread {
            // 创建覆盖整个窗口的容器（挂到 DecorView，盖住状态栏/导航栏）
            val decor = window.decorView as FrameLayout
            val container = FrameLayout(this).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Hidden until the first callback so the white background does not cover the
                // launch screen before an ad is ready.
                visibility = View.GONE
                setBackgroundColor(Color.WHITE)
            }
            // Added to the DecorView rather than the content view so it also covers the status and
            // navigation bar areas.
            decor.addView(container)
            splashOverlay = container

            // The first callback makes the overlay visible; the second hides it and continues the
            // launch flow.
            YbAdTool.showCodeFSplashByView(this, container, {
                runOnUiThread {
                    container.visibility = View.VISIBLE
                }
            }, {
                runOnUiThread {
                    container.visibility = View.GONE
                    // Continues the launch before the overlay is torn down, so the next screen can
                    // start while it is still hidden.
                    userDiDAgree()
                    removeSplashOverlay()
                    // The insert ad is requested 600 ms after the splash ends, not at the same
                    // moment.
                    Handler(Looper.getMainLooper()).postDelayed({
                        YbAdTool.showCodeFInsert {

                        }
                    }, 600)
                }
            })
        }
    }

    internal fun removeSplashOverlay() {
        splashOverlay?.let { view ->
            view.visibility = View.GONE
            (view.parent as? ViewGroup)?.removeView(view)
        }
        // Cleared so a later call skips the view work but still resets the window flags.
        splashOverlay = null
        // 启动完成后恢复布局为非全屏
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        // Writing 0 drops every system UI flag set in setupWindowStyle, which brings the status
        // and navigation bars back.
        window.decorView.systemUiVisibility = 0
    }

    @Suppress("DEPRECATION")
    override fun setupWindowStyle() {

        val window: Window = getWindow()
        // Combined with the transparent bar colours and the layout flags below, this lets content
        // draw behind the system bars.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            // Content extends into the cutout area.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        val uiFlag = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        window.decorView.systemUiVisibility = uiFlag
    }

    override fun userDiDAgreeInitUM(showAgree: Boolean) {
        // Always passes false to the parent, whatever showAgree was.
        super.userDiDAgreeInitUM(false)
        // Example: 2500 ms on first install, otherwise 100 ms. The delay counts from the SDK init
        // callback, or from now when ads are off.
        val userJumpSplashDelay = if (isFirstInstall()) 2500L else 100L
        runOnUiThread {
            if (YbUserTool.appTotalOpen(this)) {
                // A missing metadata key becomes an empty string.
                val appId = YbAppTool.getMetaData(this, "CSJAD_APP_ID") ?: ""
                val splashId = YbAppTool.getMetaData(this, "CSJAD_SPLASH_ID") ?: ""
                val splashTwoId = YbAppTool.getMetaData(this, "CSJAD_SPLASH_TWO_ID") ?: ""
                val insertId = YbAppTool.getMetaData(this, "CSJAD_INSERT_ID") ?: ""
                val nativeId = YbAppTool.getMetaData(this, "CSJAD_NATIVE_ID") ?: ""
                val rewardId = YbAppTool.getMetaData(this, "CSJAD_REWARD_ID") ?: ""
                YbCsjAdInit(this, appId, splashId, splashTwoId, insertId, nativeId, rewardId) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        onAdInitComplete()
                    }, userJumpSplashDelay)
                }
            } else {
                Handler(Looper.getMainLooper()).postDelayed({
                    onAdInitComplete()
                }, userJumpSplashDelay)
            }
        }
    }
}
