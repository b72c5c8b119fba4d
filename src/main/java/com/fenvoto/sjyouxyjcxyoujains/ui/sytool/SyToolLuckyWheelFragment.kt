package com.fenvoto.sjyouxyjcxyoujains.ui.sytool

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.animation.DecelerateInterpolator
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymTierzenithBinding
import com.pelbenor.uibase.base.BaseFragment
import com.pelbenor.uibase.utils.IntentStarter
import kotlin.random.Random

/**
 * The lucky wheel: spins to a random angle and shows the option under the pointer. The title
 * image opens the option editor.
 */
class SyToolLuckyWheelFragment : BaseFragment<LayoutSymTierzenithBinding>() {

    private var spinning = false

    override fun onFragmentCreated() {
        mViewBinding.pageTitle.setOnClickListener { SyToolLuckyWheelOptionsFragment.start(this) }
        mViewBinding.start.setOnClickListener { spin() }
    }

    override fun onResume() {
        super.onResume()
        // Options edited on the editor page show when coming back; blank ones are left out.
        mViewBinding.turntable.items = options.filter { it.isNotBlank() }
    }

    private fun spin() {
        val wheel = mViewBinding.turntable
        if (spinning || wheel.items.isEmpty()) return
        spinning = true
        mViewBinding.result.text = "转动中…"
        val target = wheel.rotation - wheel.rotation % 360f + 360f * 5 + Random.nextFloat() * 360f
        wheel.animate().rotation(target).setDuration(3000L).setInterpolator(DecelerateInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    spinning = false
                    mViewBinding.result.text = wheel.items[wheel.indexAt(wheel.rotation)]
                }
            }).start()
    }

    companion object {
        /** The wheel's options, shared with the editor page for the life of the process. */
        val options = mutableListOf("火锅", "烧烤", "面条", "米饭", "饺子", "汉堡")

        fun start(any: Any) {
            IntentStarter.create(any).startFragment(SyToolLuckyWheelFragment::class.java)
        }
    }
}
