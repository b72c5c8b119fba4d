/*
 * Once the user agrees, opens MainActivity and closes this launch screen.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.main

import android.content.Intent
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymActivityMacrostatBinding
import com.pelbenor.uibaseads.YbAdLauchActivity

/**
 * 启动页：隐私协议、启动检查与开屏广告之后进入主页面
 */
class LaunchActivity : YbAdLauchActivity<LayoutSymActivityMacrostatBinding>() {
    override fun userDiDAgree() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes this screen from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }
}
