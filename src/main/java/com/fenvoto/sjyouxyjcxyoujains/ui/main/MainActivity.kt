/*
 * Shows the main tabbed screen. onActivityCreated sets light status and navigation bars, finds the
 * tab host, and hands it, the fragment manager and content_layout's id to MainTabBuilder.
 * getCurrFragment reports the tab host's current fragment, or null before onActivityCreated has
 * assigned the tab host.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fenvoto.sjyouxyjcxyoujains.R
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymActivityOldcamelBinding
import com.fenvoto.sjyouxyjcxyoujains.util.MainSystemBarHelper
import com.fenvoto.sjyouxyjcxyoujains.util.MainTabBuilder
import com.pelbenor.uibase.base.BaseActivity
import com.pelbenor.uibase.widget.tab.StableFragmentTabHost

/**
 * 主页面：邮件、签到、工具、我的 四个 Tab
 */
class MainActivity : BaseActivity<LayoutSymActivityOldcamelBinding>() {

    private lateinit var tabHost: StableFragmentTabHost

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        MainSystemBarHelper.apply(window, lightStatusBars = true, lightNavigationBars = true)
        tabHost = findViewById(R.id.tabHost)
        MainTabBuilder(tabHost, supportFragmentManager, this, R.id.content_layout).build()
    }

    /**
     * The isInitialized check avoids the UninitializedPropertyAccessException that reading tabHost
     * before onActivityCreated would throw.
     */
    override fun getCurrFragment(): Fragment? =
        if (::tabHost.isInitialized) tabHost.getCurrentFragment() else null
}
