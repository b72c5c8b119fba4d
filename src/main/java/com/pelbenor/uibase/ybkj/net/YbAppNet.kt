/*
 * Exposes the app's network operations as callback-style functions on a singleton. Every function
 * forwards its Context, its arguments and its completion lambda to one shared YbRequestVm. That
 * shared object is built lazily from the application and the service from YbApiClient.create.
 * Result types, threading and error handling are decided by YbRequestVm. Some public names differ
 * from the delegate they call, so registerUser and uploadRevenue send different requests than
 * their names suggest.
 */
package com.pelbenor.uibase.ybkj.net

import android.content.Context
import com.pelbenor.uibase.ybkj.YbApplication

object YbAppNet {
    /**
     * The default lazy is synchronized, so only one instance is built. YbApplication.application
     * is read on the first call to any function, so it must already be set by then.
     */
    private val viewModel: YbRequestVm by lazy {
        YbRequestVm(YbApplication.application, YbApiClient.create(YbApplication.application))
    }

    /**
     * The result is untyped, so callers must cast it themselves.
     */
    fun getAdConfig(context: Context, completion: (Any?) -> Unit) {
        viewModel.getAdConfig(context, completion)
    }

    fun queryBlockArea(context: Context, completion: (YbBlockAreaBean?) -> Unit) {
        viewModel.queryBlockArea(context, completion)
    }

    fun queryWxAccount(context: Context, completion: (YbWxAccountBean?) -> Unit) {
        viewModel.queryWxAccount(context, completion)
    }

    fun wxLogin(context: Context, code: String, completion: (YbWxAccountBean?) -> Unit) {
        viewModel.wxLogin(context, code, completion)
    }

    fun createOrder(
        context: Context,
        goodsId: Long,
        payType: String,
        completion: (YbCreateOrderResult?) -> Unit
    ) {
        viewModel.createOrder(context, goodsId, payType, completion)
    }

    fun queryPayGoodsList(context: Context, completion: (List<YbPayGoodsBean>?) -> Unit) {
        viewModel.queryPayGoodsList(context, completion)
    }

    fun addFeedback(context: Context, feedbackContent: String, completion: (Boolean?) -> Unit) {
        viewModel.addFeedback(context, feedbackContent, completion)
    }

    /**
     * The completion defaults to null, so callers can fire the request without waiting for a
     * result.
     */
    fun checkAndReportBlockTypes(context: Context, completion: ((Boolean) -> Unit)? = null) {
        viewModel.checkAndReportBlockTypes(context, completion)
    }

    /**
     * This sends saveAppUserInfo and reports only a Boolean, not the returned bean.
     */
    fun registerUser(context: Context, completion: (Boolean?) -> Unit) {
        viewModel.saveAppUserInfo(context, completion)
    }

    fun upLtvUser(
        context: Context,
        ltv: Double,
        planId: String,
        regTime: String,
        completion: (Boolean) -> Unit
    ) {
        viewModel.upLtvUser(context, ltv, planId, regTime, completion)
    }

    /**
     * The revenue values go through the saveOaIdInfo request.
     */
    fun uploadRevenue(context: Context, ecpm: String, publisherRevenue: Double, completion: (Boolean) -> Unit) {
        viewModel.saveOaIdInfo(context, ecpm, publisherRevenue, completion)
    }

    fun blockUpUser(context: Context, blockTypes: List<String>, completion: (Boolean) -> Unit) {
        viewModel.blockUpUser(context, blockTypes, completion)
    }

    /**
     * The completion is optional here, as it is in checkAndReportBlockTypes.
     */
    fun reportPrivacyRead(context: Context, completion: ((Boolean) -> Unit)? = null) {
        viewModel.reportPrivacyRead(context, completion)
    }
}
