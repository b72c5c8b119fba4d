/*
 * Fills a StableFragmentTabHost from subclass data. build sets up the host, inflates one item view
 * per tab text and adds it with the fragment at the same index, then selects tab 0. updateTabs
 * restyles every item whenever the selection changes.
 */
package com.pelbenor.uibase.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.pelbenor.uibase.R
import com.pelbenor.uibase.widget.tab.SimpleMenuItem
import com.pelbenor.uibase.widget.tab.StableFragmentTabHost

/**
 * 底部 Tab 构建：子类给出文字、图标、Fragment 与颜色，build() 建立各个 Tab。
 * 子类的字段在父类构造之后才赋值，所以这里的构造不读取任何子类成员。
 */
abstract class AbstractTabBuild(
    protected val tabHost: StableFragmentTabHost,
    protected val fragmentManager: FragmentManager,
    protected val context: Context,
    contentId: Int
) {
    /**
     * Decides the tab count. All the other arrays are read at the same indices, so each needs at
     * least as many entries.
     */
    abstract fun getTabTexts(): Array<Int>
    abstract fun getTabIcons(): Array<Int>
    abstract fun getTabSelectIcons(): Array<Int>
    abstract fun getFragments(): Array<Class<*>>
    abstract fun getTabSelectColor(): Int
    abstract fun getTabTextSelectColor(): Int
    abstract fun getTabTextNormalColor(): Int
    abstract fun getLayContentId(): Int
    open fun getTabItemLayoutId(): Int = R.layout.base_layout_tab_item
    open fun isNeedKeepTabFragmentWhenLeave(): Boolean = false

    /**
     * Item views in tab order, so each list index equals its tab index.
     */
    private val tabItems = mutableListOf<android.view.View>()

    fun build(): StableFragmentTabHost {
        // Must run before addTab, which reads the fragment manager that this call sets.
        tabHost.setup(fragmentManager, getLayContentId())
        tabHost.keepFragments = isNeedKeepTabFragmentWhenLeave()
        val texts = getTabTexts()
        for (i in texts.indices) {
            val item = LayoutInflater.from(context).inflate(getTabItemLayoutId(), tabHost, false)
            item.findViewById<TextView>(R.id.tvTabText).setText(texts[i])
            // A non-zero icon size from the host overrides the icon size in the item layout.
            if (tabHost.tabIconSize > 0) {
                item.findViewById<SimpleMenuItem>(R.id.ivTabIcon).layoutParams.apply {
                    width = tabHost.tabIconSize
                    height = tabHost.tabIconSize
                }
            }
            tabItems.add(item)
            tabHost.addTab(item, getFragments()[i])
        }
        // Registered before the first selection, so selecting tab 0 also runs updateTabs and
        // applies the selected styling.
        tabHost.setOnTabChangedListener { updateTabs() }
        tabHost.currentTab = 0
        return tabHost
    }

    private fun updateTabs() {
        tabItems.forEachIndexed { i, item ->
            val selected = i == tabHost.currentTab
            item.findViewById<SimpleMenuItem>(R.id.ivTabIcon)
                .setImageResource(if (selected) getTabSelectIcons()[i] else getTabIcons()[i])
            item.findViewById<TextView>(R.id.tvTabText)
                .setTextColor(if (selected) getTabTextSelectColor() else getTabTextNormalColor())
        }
    }
}
