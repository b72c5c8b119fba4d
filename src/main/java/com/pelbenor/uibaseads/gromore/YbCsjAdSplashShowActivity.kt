/*
 * Hosts splash ads in a full-screen activity with no transition animations and no back navigation,
 * and picks a flow from the mode extra in its intent. The cold flow first tries the first splash
 * manager. On that ad's failure or close, or when its placement is disabled, it moves to the
 * second manager after a 500 ms delay, then finishes and runs the stored completion. A skip-first
 * flag starts the cold flow directly at the second manager. Every other mode, including a missing
 * extra, runs the hot flow, which hands the container to the first manager and finishes when that
 * manager reports dismissal.
 */
package com.pelbenor.uibaseads.gromore

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.pelbenor.uibasecsjads.R
import com.pelbenor.uibaseads.YbAdShowCompleteInterface
import com.pelbenor.uibaseads.YbAdTool
import me.jessyan.autosize.AutoSizeConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 开屏广告展示Activity
 *
 * 统一处理冷开屏、热开屏场景
 */
class YbCsjAdSplashShowActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate so that AutoSize sees the exclusion before its lifecycle
        // callbacks adapt this activity's density.
        registerCancelAdaptForCurrentActivity()
        super.onCreate(savedInstanceState)

        overridePendingTransition(0, 0)

        // 设置全屏
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val params = window.attributes
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = params
        }
        // Hides the status and navigation bars with sticky immersive mode, and the layout flags
        // let the content draw underneath them.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

        setContentView(R.layout.ybad_activity_splash)

        val mode = intent.getStringExtra(YbAdTool.SPLASH_MODE_KEY)
        val splashContainer = findViewById<FrameLayout>(R.id.ad_splash_container)
        // A null or unknown mode falls through to the hot branch.
        when (mode) {
            YbAdTool.SPLASH_MODE_COLD -> {
                val skipFirst = intent.getBooleanExtra(YbAdTool.SPLASH_SKIP_FIRST_KEY, false)
                if (skipFirst){
                    showColdSplashTwo(splashContainer)
                }else {
                    showColdSplash(splashContainer)
                }
            }
            else -> showHotSplash(splashContainer)
        }
    }

    /**
     * 显示冷开屏广告
     */
    private fun showColdSplash(container: FrameLayout) {
        // Both failure and close move on to the second placement, so a cold start can show two ads
        // in a row. A disabled first placement goes straight to the second.
        if (YbAdTool.checkADOpen(YbAdTool.code_splash_key, this)){
            val adManager = YbCsjAdGroMoreSplashManager.getInstance()
            adManager.listener = object : YbAdShowCompleteInterface {
                override fun adShowSuccess() {}

                override fun adShowFail() {
                    showColdSplashTwo(container)
                }

                override fun adShowClose() {
                    showColdSplashTwo(container)
                }

                override fun adRewardSuccess(reward: Boolean) {}
            }
            adManager.loadSplash(this, container)
        }else{
            showColdSplashTwo(container)
        }
    }

    /**
     * Activity内显示冷开屏广告
     */
    private fun showColdSplashTwo(container: FrameLayout) {
        if (YbAdTool.checkADOpen(YbAdTool.code_splash_two_key, this)){
            CoroutineScope(Dispatchers.Main).launch {
                // The 500 ms pause on the main thread comes before the second manager's listener
                // is set and its load begins.
                delay(500)
                val adManager = YbCsjAdGroMoreSplashTwoManager.getInstance()
                adManager.listener = object : YbAdShowCompleteInterface {
                    override fun adShowSuccess() {}

                    override fun adShowFail() {
                        coldSplashFinish()
                    }

                    override fun adShowClose() {
                        coldSplashFinish()
                    }

                    override fun adRewardSuccess(reward: Boolean) {}
                }
                // this@ is needed because inside launch, this refers to the CoroutineScope.
                adManager.loadSplash(this@YbCsjAdSplashShowActivity, container)
            }
        }else{
            coldSplashFinish()
        }
    }

    /**
     * 冷开屏结束，执行完成回调
     */
    private fun coldSplashFinish() {
        // The completion is cleared after it is invoked, so it runs once per assignment even if
        // both failure and close reach this method.
        finish()
        YbAdTool.codeSplashCompletion?.invoke()
        YbAdTool.codeSplashCompletion = null
    }

    /**
     * 显示热开屏广告
     */
    private fun showHotSplash(container: FrameLayout) {
        // A white background fills the screen behind the hot splash.
        container.setBackgroundColor(Color.WHITE)
        val adManager = YbCsjAdGroMoreSplashManager.getInstance()
        adManager.setHotListen(object : YbCsjAdHotSplashInterface {
            override fun loadSuccess() {
                //do noting
            }

            override fun loadFail() {
                //do noting
            }

            // Finishing here ends the hot splash, and showOtherListen is then called on the first
            // manager.
            override fun loadDismiss() {
                finish()
                adManager.showOtherListen()
            }
        })
        adManager.showSplashActivity(this, container)
    }

    /**
     * No animation on exit either, matching the entry set in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * The empty body means back presses are ignored, so the back key cannot skip the splash.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // 禁止返回
    }

    //阻止 AutoSize 修改此 Activity 的密度
    private fun registerCancelAdaptForCurrentActivity() {
        // Any exception is swallowed, and the activity is left to AutoSize's usual handling.
        try {
            val adaptManager = AutoSizeConfig.getInstance().externalAdaptManager
            // 提前加入“跳过 AutoSize”的白名单
            adaptManager.addCancelAdaptOfActivity(YbCsjAdSplashShowActivity::class.java)
        } catch (ignored: Exception) {
        }
    }
}
