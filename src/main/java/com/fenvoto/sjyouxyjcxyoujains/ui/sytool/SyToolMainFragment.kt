/*
 * Tools tab page: sets the title, hides the back button and gives each card a click listener that
 * opens its tool through that tool's start method.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.sytool

import com.fenvoto.sjyouxyjcxyoujains.R
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymFragmentShyiceBinding
import com.pelbenor.uibase.base.BaseFragment

/**
 * The tools tab: a grid of cards, each opening its tool.
 */
class SyToolMainFragment : BaseFragment<LayoutSymFragmentShyiceBinding>() {

    override fun onFragmentCreated() {
        mViewBinding.titleBar.setTitle(getString(R.string.sytool_title))
        // Hidden because this page is shown as a tab.
        mViewBinding.titleBar.hideBackView()
        mViewBinding.cardBarrage.setOnClickListener { SyToolBannerMainFragment.start(this) }
        mViewBinding.cardCalculator.setOnClickListener { SyToolCalculatorFragment.start(this) }
        mViewBinding.cardCompass.setOnClickListener { SyToolCompassFragment.start(this) }
        mViewBinding.cardFlashlight.setOnClickListener { SyToolFlashlightFragment.start(this) }
        mViewBinding.cardLevel.setOnClickListener { SyToolLevelFragment.start(this) }
        mViewBinding.cardLoan.setOnClickListener { SyToolMortgageCalculatorFragment.start(this) }
        mViewBinding.cardTimeScreen.setOnClickListener { SyToolTimeScreenFragment.start(this) }
        mViewBinding.cardWheel.setOnClickListener { SyToolLuckyWheelFragment.start(this) }
    }
}
