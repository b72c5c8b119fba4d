/*
 * Profile tab: shows the app name, opens the library's about and feedback pages from two buttons,
 * and loads a native ad into the minenav container once the view is created.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.profile

import com.fenvoto.sjyouxyjcxyoujains.R
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymFragmentMuddymirrorBinding
import com.pelbenor.uibase.base.BaseFragment
import com.pelbenor.uibase.utils.setOnSingleClickListener
import com.pelbenor.uibase.ybkj.about.YbAboutFragment
import com.pelbenor.uibase.ybkj.feedback.YbFeedbackFragment
import com.pelbenor.uibaseads.YbAdTool

/**
 * “我的”页：应用名、关于我们、意见反馈与信息流广告
 */
class AccountProfileFragment : BaseFragment<LayoutSymFragmentMuddymirrorBinding>() {

    override fun onFragmentCreated() {
        mViewBinding.name.setText(R.string.app_name)
        mViewBinding.btnAbout.setOnSingleClickListener { YbAboutFragment.start(this) }
        mViewBinding.btnFeedback.setOnSingleClickListener { YbFeedbackFragment.start(this) }
        YbAdTool.showMineADNative(requireActivity(), mViewBinding.minenav)
    }
}
