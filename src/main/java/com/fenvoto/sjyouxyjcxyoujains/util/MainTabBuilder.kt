/*
 * Supplies the four main tabs to AbstractTabBuild. The same index in the text, icon, selected-icon
 * and fragment arrays describes one tab, so the arrays must keep equal length and matching order.
 * Fragments are given as classes, not instances. Colours are resolved when the builder is
 * constructed, using the context that is passed in.
 */
package com.fenvoto.sjyouxyjcxyoujains.util

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.fenvoto.sjyouxyjcxyoujains.R
import com.fenvoto.sjyouxyjcxyoujains.ui.checkin.CheckInMainFragment
import com.fenvoto.sjyouxyjcxyoujains.ui.message.MailCenterFragment
import com.fenvoto.sjyouxyjcxyoujains.ui.profile.AccountProfileFragment
import com.fenvoto.sjyouxyjcxyoujains.ui.sytool.SyToolMainFragment
import com.pelbenor.uibase.widget.AbstractTabBuild
import com.pelbenor.uibase.widget.tab.StableFragmentTabHost

/**
 * 主界面 4 个 Tab
 */
class MainTabBuilder(
    tabHost: StableFragmentTabHost,
    fragmentManager: FragmentManager,
    context: Context,
    contentId: Int
) : AbstractTabBuild(tabHost, fragmentManager, context, 0) {

    /**
     * Each getter returns a property declared below; these are initialised in declaration order
     * once the superclass constructor has run.
     */
    override fun getTabTexts() = tabTexts

    override fun getTabIcons() = tabIcons

    override fun getTabSelectIcons() = tabSelectIcons

    override fun getFragments() = fragments

    override fun getTabSelectColor() = tabSelectColor

    override fun getTabTextSelectColor() = tabTextSelectColor

    override fun getTabTextNormalColor() = tabTextNormalColor

    override fun getLayContentId() = layContentId

    override fun getTabItemLayoutId() = R.layout.layout_sym_item_localcastle

    override fun isNeedKeepTabFragmentWhenLeave(): Boolean {
        return true
    }

    private val tabTexts = arrayOf(
        R.string.tab_mail,
        R.string.tab_mailbox,
        R.string.tab_todo,
        R.string.tab_mine
    )

    private val tabIcons = arrayOf(
        R.drawable.sym_goodsaw,
        R.drawable.sym_cloudyfish,
        R.drawable.sym_primedusk,
        R.drawable.sym_rownotify
    )

    private val tabSelectIcons = arrayOf(
        R.drawable.sym_gradualsea,
        R.drawable.sym_paleadmin,
        R.drawable.sym_listquery,
        R.drawable.sym_fuzzymarket
    )

    /**
     * The container id comes from contentId and is returned by getLayContentId, while the
     * superclass constructor receives 0.
     */
    private val layContentId = contentId

    /**
     * Entry i pairs with tabTexts[i] and the icons at index i, in order: mail center, check-in,
     * tool and account profile.
     */
    private val fragments = arrayOf<Class<*>>(
        MailCenterFragment::class.java,
        CheckInMainFragment::class.java,
        SyToolMainFragment::class.java,
        AccountProfileFragment::class.java
    )

    /**
     * Read from resources through the context, while the two text colours below are fixed hex
     * values.
     */
    private val tabSelectColor = ContextCompat.getColor(context, R.color.tab_selected)
    private val tabTextSelectColor = Color.parseColor("#2255F7")
    private val tabTextNormalColor = Color.parseColor("#929292")
}
