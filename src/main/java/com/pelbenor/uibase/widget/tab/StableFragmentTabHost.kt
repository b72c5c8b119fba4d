/*
 * Horizontal row of equal-width tab buttons that switches fragments inside one container. setup
 * supplies the fragment manager and container, and addTab registers a button with its fragment
 * class. Setting currentTab runs a transaction that shows or creates the chosen fragment and hides
 * or removes the others.
 */
package com.pelbenor.uibase.widget.tab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pelbenor.uibase.R

/**
 * 底部 Tab 栏：各 Tab 等分一行；切换时隐藏/显示 Fragment，离开的 Tab 保留其 Fragment
 * （keepFragments 为 false 时移除）。
 */
class StableFragmentTabHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * tag is the tab index as text. It is used as the fragment tag so that restored fragments can
     * be found again.
     */
    private class TabInfo(val tag: String, val clss: Class<*>, var fragment: Fragment? = null)

    private val tabs = mutableListOf<TabInfo>()
    private lateinit var fragmentManager: FragmentManager
    private var containerId = 0
    private var onTabChanged: ((Int) -> Unit)? = null

    /** 离开 Tab 时是否保留其 Fragment */
    var keepFragments = true

    /** 图标尺寸（px），0 表示使用布局里的尺寸 */
    val tabIconSize: Int

    /** 当前 Tab，-1 表示尚未选中 */
    var currentTab = -1
        set(value) {
            // Ignores indices out of range, and ignores reselecting a tab whose fragment is
            // already added. Otherwise the listener receives the new index after the switch.
            if (value !in tabs.indices || value == field && tabs[value].fragment?.isAdded == true) return
            switchTo(field, value)
            field = value
            onTabChanged?.invoke(value)
        }

    init {
        orientation = HORIZONTAL
        val ta = context.obtainStyledAttributes(attrs, R.styleable.StableFragmentTabHost)
        tabIconSize = ta.getDimensionPixelSize(R.styleable.StableFragmentTabHost_tabIconSize, 0)
        ta.recycle()
    }

    fun setup(manager: FragmentManager, containerId: Int) {
        fragmentManager = manager
        this.containerId = containerId
    }

    /** 添加一个 Tab：indicator 为 Tab 按钮，clss 为其 Fragment */
    fun addTab(indicator: View, clss: Class<*>) {
        val index = tabs.size
        val info = TabInfo(index.toString(), clss)
        // Picks up a fragment that the manager restored under this tab's tag.
        info.fragment = fragmentManager.findFragmentByTag(info.tag)
        tabs.add(info)
        indicator.setOnClickListener { currentTab = index }
        // Zero width with weight 1 splits the row evenly among the tabs.
        addView(indicator, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setOnTabChangedListener(listener: (Int) -> Unit) {
        onTabChanged = listener
    }

    /** 当前 Tab 的 Fragment */
    fun getCurrentFragment(): Fragment? = tabs.getOrNull(currentTab)?.fragment

    private fun switchTo(from: Int, to: Int) {
        val ft = fragmentManager.beginTransaction()
        // Fragments restored with the activity are hidden until their tab is chosen.
        tabs.forEachIndexed { i, tab ->
            val fragment = tab.fragment ?: return@forEachIndexed
            if (i == to || !fragment.isAdded) return@forEachIndexed
            // Example with keepFragments false, moving from tab 0 to tab 1: tab 0's fragment is
            // removed and forgotten, and any other added fragment is hidden.
            if (keepFragments || i != from) ft.hide(fragment) else {
                ft.remove(fragment)
                tab.fragment = null
            }
        }
        val next = tabs[to]
        val fragment = next.fragment
        // A fragment that is absent or not added is created through the manager's factory and
        // added under the tab's tag.
        if (fragment == null || !fragment.isAdded) {
            val created = fragmentManager.fragmentFactory.instantiate(context.classLoader, next.clss.name)
            next.fragment = created
            ft.add(containerId, created, next.tag)
        } else {
            ft.show(fragment)
        }
        // Commits immediately, so the isAdded checks on the next switch see the result.
        ft.commitNowAllowingStateLoss()
    }
}
