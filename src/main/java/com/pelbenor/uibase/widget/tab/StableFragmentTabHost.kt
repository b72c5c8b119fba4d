package com.pelbenor.uibase.widget.tab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TabHost
import android.widget.TabWidget
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pelbenor.uibase.R

/**
 * Tab 宿主：切换 Tab 时隐藏/显示 Fragment，离开的 Tab 保留其 Fragment（keepFragments 为 false 时移除）。
 */
class StableFragmentTabHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabHost(context, attrs), TabHost.OnTabChangeListener {

    private class TabInfo(val tag: String, val clss: Class<*>, var fragment: Fragment? = null)

    private val tabs = mutableListOf<TabInfo>()
    private lateinit var fragmentManager: FragmentManager
    private var containerId = 0
    private var current: TabInfo? = null
    private var onTabChangeListener: OnTabChangeListener? = null

    /** 离开 Tab 时是否保留其 Fragment */
    var keepFragments = true

    /** 图标尺寸（px），0 表示使用布局里的尺寸 */
    val tabIconSize: Int

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.StableFragmentTabHost)
        tabIconSize = ta.getDimensionPixelSize(R.styleable.StableFragmentTabHost_tabIconSize, 0)
        ta.recycle()
        if (findViewById<View>(android.R.id.tabs) == null) {
            // Built in code: a tab strip and the empty tab content TabHost requires.
            val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            column.addView(FrameLayout(context).apply { id = android.R.id.tabcontent }, LinearLayout.LayoutParams(0, 0))
            column.addView(TabWidget(context).apply { id = android.R.id.tabs; showDividers = LinearLayout.SHOW_DIVIDER_NONE })
            addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        super.setOnTabChangedListener(this)
    }

    fun setup(context: Context, manager: FragmentManager, containerId: Int) {
        setup()
        fragmentManager = manager
        this.containerId = containerId
    }

    fun addTab(tabSpec: TabSpec, clss: Class<*>) {
        tabSpec.setContent { View(context).apply { minimumWidth = 0; minimumHeight = 0 } }
        val info = TabInfo(tabSpec.tag, clss)
        info.fragment = fragmentManager.findFragmentByTag(info.tag)
        tabs.add(info)
        addTab(tabSpec)
    }

    override fun setOnTabChangedListener(l: OnTabChangeListener?) {
        onTabChangeListener = l
    }

    override fun onTabChanged(tabId: String) {
        switchTo(tabId)
        onTabChangeListener?.onTabChanged(tabId)
    }

    /** 当前 Tab 的 Fragment */
    fun getCurrentFragment(): Fragment? = current?.fragment

    private fun switchTo(tabId: String) {
        if (!::fragmentManager.isInitialized) return
        val next = tabs.firstOrNull { it.tag == tabId } ?: return
        if (next === current && next.fragment?.isAdded == true) return
        val ft = fragmentManager.beginTransaction()
        current?.fragment?.let { old ->
            if (keepFragments) ft.hide(old) else {
                ft.remove(old)
                current?.fragment = null
            }
        }
        val fragment = next.fragment
        if (fragment == null || !fragment.isAdded) {
            val created = fragmentManager.fragmentFactory.instantiate(context.classLoader, next.clss.name)
            next.fragment = created
            ft.add(containerId, created, next.tag)
        } else {
            ft.show(fragment)
        }
        current = next
        ft.commitNowAllowingStateLoss()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (current == null && tabs.isNotEmpty()) switchTo(currentTabTag ?: return)
    }
}
