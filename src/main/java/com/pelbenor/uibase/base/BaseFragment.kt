/*
 * Base fragment that inflates its view through the binding delegate, then in onViewCreated picks
 * the host activity's status bar style and calls the subclass's onFragmentCreated. Back handling
 * is opt-in: addBackAction registers a callback that asks handleBackPressed and finishes the
 * activity when it returns false. BaseActivity reads enableInsertAd when its getCurrFragment
 * returns this fragment.
 */
package com.pelbenor.uibase.base

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.pelbenor.uibase.utils.ScreenAdapterUtils
import com.pelbenor.uibase.utils.YbBranding
import com.pelbenor.uibase.ybkj.YbAppTool

/**
 * @description Fragment 基类 VB：ViewBinding
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment(),
    FragmentBinding<VB> by FragmentBindingDelegate<VB>() {


    /**
     * Assigned only by addBackAction, so it stays uninitialized until that is called.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback


    /**
     * 子类判断是否在该 fragment 中拦截返回，有需要可重写
     * @return true代表 在该fragment中拦截返回
     */
    open fun onKeyBack(fromBar: Boolean): Boolean {
        return false
    }

    /**
     * 返回时触发，在 OnBackPressedCallback 中调用
     * 也可主动调用
     * @return true 表示已处理（消费）本次返回，应拦截；false 表示未處理，由 Activity 结束页面
     */
    open fun handleBackPressed(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // forceTransparentDarkStatusBar lets one fragment take the dark style even when the global
        // flag is off; it cannot force the light style.
        if (forceTransparentDarkStatusBar || YbAppTool.useTransparentDarkStatusBar) {
            ScreenAdapterUtils.transparentDark(requireActivity())
        } else {
            ScreenAdapterUtils.lightStatusBar(requireActivity())
        }
        onFragmentCreated()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createViewWithBinding(inflater, container)
    }

    abstract fun onFragmentCreated()

    /**是否启用浅插页（启动后第二个页面出现时展示一次） */
    open val enableInsertAd: Boolean = true

    /**是否启用列表点详情插页*/
    open val enableTabDetailInsertAd: Boolean = true

    /**列表点详情插页广告显示流程（默认空实现，同 BaseActivity）*/
    open fun onTabDetailInsertAdNotShow() {}

    open fun onTabDetailInsertAdShow() {}

    open fun onTabDetailInsertAdClose() {}

    open fun onTabDetailInsertAdEnd() {}

    open fun onTabDetailInsertAdFail() {}

    /**是否强制使用深色状态栏（优先级高于全局 YbAppTool）*/
    open val forceTransparentDarkStatusBar: Boolean = false

    fun addBackAction() {
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!handleBackPressed()) {
                    // 未处理时临时禁用自身并结束 Activity
                    isEnabled = false
                    requireActivity().finish()
                    isEnabled = true
                }
            }
        }
        // Registered with this fragment as lifecycle owner, so the dispatcher uses it only while
        // the fragment is started and drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /*
 * 获取logo ID
 */
    fun getLogoResId(): Int {
        return YbBranding.getLogoResId(requireContext())
    }

    /*
    * 获取logo
    */
    fun getLogoDrawable(): Drawable? {
        return YbBranding.getLogoDrawable(requireContext())
    }

}
