/*
 * Shows the current hour, minute and second, each zero-padded to two digits. A main-thread Handler
 * runs ticker, which redraws and then reposts itself one second later. onResume starts that chain
 * and onPause removes it, so one chain runs at a time and none runs while paused.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.sytool

import android.os.Handler
import android.os.Looper
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymPrivatecolumnBinding
import com.pelbenor.uibase.base.BaseFragment
import com.pelbenor.uibase.utils.IntentStarter
import java.util.Calendar

/**
 * A full-screen clock: hours, minutes and seconds on three cards, refreshed every second while
 * the page is resumed.
 */
class SyToolTimeScreenFragment : BaseFragment<LayoutSymPrivatecolumnBinding>() {

    private val handler = Handler(Looper.getMainLooper())

    private val ticker = object : Runnable {
        override fun run() {
            showTime()
            handler.postDelayed(this, 1000L)
        }
    }

    override fun onFragmentCreated() {
        mViewBinding.title.setTitle("时间屏")
        // Drawn once here so the cards are filled before the first tick.
        showTime()
    }

    override fun onResume() {
        super.onResume()
        handler.post(ticker)
    }

    override fun onPause() {
        // Removing the callbacks on pause keeps the next onResume post from starting a second
        // chain.
        handler.removeCallbacks(ticker)
        super.onPause()
    }

    private fun showTime() {
        val now = Calendar.getInstance()
        mViewBinding.tvHour.text = "%02d".format(now.get(Calendar.HOUR_OF_DAY))
        mViewBinding.tvMinute.text = "%02d".format(now.get(Calendar.MINUTE))
        mViewBinding.tvSecond.text = "%02d".format(now.get(Calendar.SECOND))
    }

    companion object {
        fun start(any: Any) {
            IntentStarter.create(any).startFragment(SyToolTimeScreenFragment::class.java)
        }
    }
}
