/*
 * Base activity that, in onCreate, optionally excludes its class from AutoSize adaptation, sets
 * the status bar style from a global flag, builds its content through the binding delegate and
 * then hands off to the subclass's onActivityCreated. A static depth counter is shared by every
 * BaseActivity and counts the open pages other than the launch page. When a fresh create brings
 * that counter to 2, onActivityEnterListener is invoked, but only if this activity's
 * enableInsertAd allows it and, when its current fragment is a BaseFragment, that fragment's flag
 * does too.
 */
package com.pelbenor.uibase.base

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.pelbenor.uibase.utils.ScreenAdapterUtils
import com.pelbenor.uibase.utils.YbBranding
import com.pelbenor.uibase.ybkj.YbAppTool
import com.pelbenor.uibase.ybkj.YbLauchActivity
import me.jessyan.autosize.AutoSizeConfig

/**
 * @description actviity基类 VB：ViewBinding
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(),
    ActivityBinding<VB> by ActivityBindingDelegate<VB>() {

    companion object {
        /**
         * Shared by all instances; it counts fresh creates minus destroys that are not
         * configuration changes, and it never goes below 0.
         */
        private var activityDepth = 0
        var onActivityEnterListener: ((AppCompatActivity) -> Unit)? = null
    }

    /**是否启用浅插页（启动后第二个页面出现时展示一次） */
    open val enableInsertAd: Boolean = true

    /**列表/Fragment 点详情进入页的插页钩子开关（默认开，可被子类覆盖关闭） */
    open val enableTabDetailInsertAd: Boolean = true

    /**是否为当前 Activity 添加取消适配 */
    open val addCancelAdaptOfActivity: Boolean = true


    /**
     * Runs before super.onCreate and registers the concrete subclass (javaClass), not BaseActivity
     * itself, with AutoSize's external adapt manager; any exception is swallowed so creation
     * continues.
     */
    private fun registerCancelAdaptIfNeeded() {
        if (!addCancelAdaptOfActivity) return
        try {
            AutoSizeConfig.getInstance()
                .getExternalAdaptManager()
                .addCancelAdaptOfActivity(javaClass)
        } catch (_: Exception) {
            // 注册失败时忽略
        }
    }

    /**
     * 启动页不参与 depth 计数
     */
    private fun isDepthTracked(): Boolean = this !is YbLauchActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        registerCancelAdaptIfNeeded()
        super.onCreate(savedInstanceState)
        if (YbAppTool.useTransparentDarkStatusBar) {
            ScreenAdapterUtils.transparentDark(this)
        } else {
            ScreenAdapterUtils.lightStatusBar(this)
        }
        setContentViewWithBinding()
        onActivityCreated(savedInstanceState)
        // 非恢复态才计数
        if (savedInstanceState == null && isDepthTracked()) {
            // Example: the launch activity is not counted, the first page makes depth 1, and the
            // second makes 2 so the listener fires; a third page makes 3 and does not fire it.
            activityDepth++
            // 第二个页面进入时才触发
            if (activityDepth == 2 && canShowEnterInsertAd()) {
                onActivityEnterListener?.invoke(this)
            }
        }
    }

    /**
     * getCurrFragment is read during onCreate, after onActivityCreated, so a subclass must have
     * its fragment in place by then for that fragment's flag to apply.
     */
    private fun canShowEnterInsertAd(): Boolean {
        if (!enableInsertAd) return false
        val frag = getCurrFragment()
        // 挂载在 Fragment 里的页面，要看"当前那个 Fragment"的开关，而非 Activity 上的那个
        return if (frag is BaseFragment<*>) frag.enableInsertAd else true
    }

    override fun onDestroy() {
        super.onDestroy()
        // A configuration change recreates the activity with a saved state, which is not counted
        // on create, so it is not decremented here either.
        if (!isChangingConfigurations() && isDepthTracked()) {
            activityDepth = maxOf(0, activityDepth - 1)
        }
    }

    abstract fun onActivityCreated(savedInstanceState: Bundle?)

    /**列表点详情插页广告显示流程*/
    open fun onTabDetailInsertAdNotShow() {
        // 默认空实现
    }

    /**列表点详情插页广告显示流程*/
    open fun onTabDetailInsertAdShow() {
        // 默认空实现
    }

    /**列表点详情插页广告显示流程*/
    open fun onTabDetailInsertAdClose() {
        // 默认空实现
    }

    /**列表点详情插页广告显示流程*/
    open fun onTabDetailInsertAdEnd() {
        // 默认空实现
    }

    /**列表点详情插页广告显示流程*/
    open fun onTabDetailInsertAdFail() {
        // 默认空实现
    }

    /**
     * 返回当前正在显示的 Fragment（若有），用于 {@link #canShowEnterInsertAd()} 判断归属。
     * Activity 基类默认返回 null（纯 Activity 容器）。
     * 子类若内部管理 Fragment，在此方法中返回即可。
     */
    open fun getCurrFragment(): Fragment? = null

    /*
   * 获取logo ID
   */
    fun getLogoResId(): Int {
        return YbBranding.getLogoResId(this)
    }

    /*
   * 获取logo
   */
    fun getLogoDrawable(): Drawable? {
        return YbBranding.getLogoDrawable(this)
    }


}
