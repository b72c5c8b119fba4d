/*
 * Stores the running Application in onCreate so that code without a Context can reach it. Reading
 * context before onCreate throws, because application is lateinit and only this class can set it.
 */
package com.pelbenor.uibase.ybkj

import android.app.Application
import android.content.Context

/**
 * 应用基类：保存全局 Application，供无 Context 的工具方法使用
 */
open class YbApplication : Application() {

    companion object {
        lateinit var application: Application
            private set

        val context: Context get() = application
    }

    override fun onCreate() {
        super.onCreate()
        application = this
    }
}
