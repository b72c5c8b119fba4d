/*
 * Sets up the app's local stores once the ad-layer base Application has run its own onCreate,
 * handing each store this Application as its Context.
 */
package com.fenvoto.sjyouxyjcxyoujains

import com.fenvoto.sjyouxyjcxyoujains.store.CheckInStore
import com.fenvoto.sjyouxyjcxyoujains.store.MailAccountStore
import com.fenvoto.sjyouxyjcxyoujains.store.MailCacheStore
import com.fenvoto.sjyouxyjcxyoujains.store.MailDraftStore
import com.fenvoto.sjyouxyjcxyoujains.store.MailStarStore
import com.fenvoto.sjyouxyjcxyoujains.store.ScheduleStore
import com.pelbenor.uibaseads.YbAdApplication

/**
 * 应用：广告层的 Application，启动时初始化各个本地存储
 */
class MailApplication : YbAdApplication() {
    override fun onCreate() {
        super.onCreate()
        // Each store's init must run before its first use; CheckInStore, for one, reads a lateinit
        // prefs field that only init assigns.
        MailAccountStore.init(this)
        MailCacheStore.init(this)
        MailDraftStore.init(this)
        MailStarStore.init(this)
        ScheduleStore.init(this)
        CheckInStore.init(this)
    }
}
