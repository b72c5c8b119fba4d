/*
 * Runs this app's server requests from a ViewModel and reports each result through a callback.
 * Most public methods first wait for DevicesIdUtils.getDeviceID_Oaid to deliver an oaid, then
 * build a parameter map, call the matching YbApi method and pass the Call to enqueueCall.
 * enqueueCall executes the Call on the IO dispatcher inside viewModelScope and hands back either
 * the body or null. Each callback then checks the response code and may write results into
 * YbUserTool. saveOaIdInfo can chain into upLtvUser, which uses a lock and flag in the companion,
 * shared by every instance, plus a YbSpHelper marker, so only one LTV upload runs at a time.
 */
package com.pelbenor.uibase.ybkj.net

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.pelbenor.uibase.base.BaseViewModel
import com.pelbenor.uibase.utils.DevicesIdUtils
import com.pelbenor.uibase.utils.YbDeviceCheck
import com.pelbenor.uibase.utils.YbSpHelper
import com.pelbenor.uibase.ybkj.YbAppTool
import com.pelbenor.uibase.ybkj.YbUserTool
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call

/**
 * 应用相关接口ViewModel
 *
 * @param application
 * @param api Retrofit 接口实例
 */
class YbRequestVm(application: Application, private val api: YbApi) : BaseViewModel(application) {

    /**
     * Companion state belongs to the class, not to one ViewModel, so the LTV guard holds across
     * every instance in the process.
     */
    companion object {
        private const val TAG = "YbRequestVm"

        /**
         * True from the moment upLtvUser passes its guard until the request ends or is cancelled;
         * it is read and written only while holding ltvUploadLock.
         */
        private var ltvUploadInProgress: Boolean = false
        private val ltvUploadLock = Any()
    }

    /**
     * 在 viewModelScope 中执行请求，结果为空表示请求失败
     */
    private fun <T> enqueueCall(
        call: Call<T>,
        requestName: String,
        params: Map<String, Any?>? = null,
        onResult: (T?) -> Unit
    ): Job {
        // Reading the request does not run it; the url is taken up front so both the start log and
        // the result logs can show it.
        val url = call.request().url
        YbAppTool.log(TAG, "$requestName 开始请求, url=$url, 参数=$params")
        // viewModelScope launches on the main dispatcher, so onResult runs on the main thread; the
        // returned Job lets a caller watch for completion or cancellation, as upLtvUser does.
        return viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                // execute() blocks, hence the IO dispatcher; any exception it throws becomes null,
                // so a network error reaches onResult the same way as an HTTP failure.
                runCatching { call.execute() }.getOrNull()
            }
            // A non-2xx status gives null even if a body exists; a 2xx response with an empty body
            // also yields null, so callers cannot tell these cases apart.
            if (response != null && response.isSuccessful) {
                YbAppTool.log(TAG, "$requestName 请求成功, url=$url")
                onResult(response.body())
            } else {
                YbAppTool.log(TAG, "$requestName 请求失败, url=$url")
                onResult(null)
            }
        }
    }

    /**
     * 获取应用名称
     */
    private fun getAppName(context: Context): String {
        // loadLabel returns the manifest label and falls back to the package name when no label is
        // set.
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    /**
     * 解析创建订单返回结果
     */
    private fun parseCreateOrderResult(payType: String?, data: Any?): YbCreateOrderResult? {
        // A null data field makes createOrder report null, the same as a failed request.
        if (data == null) {
            return null
        }
        // Only payType "2" expects a String payload, which is wrapped as AliPay; a non-String
        // value here gives null. Every other payType, including the default "1", goes to the WxPay
        // branch.
        if (payType == "2") {
            return (data as? String)?.let(YbCreateOrderResult::AliPay)
        }

        // The WxPay payload must be a Map, or the result is null; a missing key leaves that field
        // null instead of failing the whole parse.
        val raw = data as? Map<*, *> ?: return null
        return YbCreateOrderResult.WxPay(
            YbWxPayParamsBean(
                appId = raw.stringValue("appId"),
                partnerId = raw.stringValue("partnerId"),
                prepayId = raw.stringValue("prepayId"),
                packageValue = raw.stringValue("packageValue"),
                nonceStr = raw.stringValue("nonceStr"),
                timeStamp = raw.stringValue("timeStamp"),
                sign = raw.stringValue("sign")
            )
        )
    }

    /**
     * Gives null for a missing key or a null value; any other value becomes its toString() text,
     * so a numeric field arrives as its number's text.
     */
    private fun Map<*, *>.stringValue(key: String): String? {
        return this[key]?.toString()
    }

    /**
     * Tries each pattern in order and returns the first that parses. Because isLenient is false,
     * an out-of-range field is rejected rather than rolled over. A 'T'-separated value with a zone
     * offset but no milliseconds fails the first two patterns and matches the third. Patterns
     * without a zone use the device's default time zone.
     */
    private fun parseDateTime(value: String): Date? {
        val formatList = listOf(
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss"
        )
        // The return inside this inline forEach leaves parseDateTime itself, so later patterns are
        // not tried once one succeeds.
        formatList.forEach { pattern ->
            val parsed = runCatching {
                SimpleDateFormat(pattern, Locale.US).apply {
                    isLenient = false
                }.parse(value)
            }.getOrNull()
            if (parsed != null) {
                return parsed
            }
        }
        return null
    }

    /**
     * 反馈
     * @param context
     * @param feedbackContent 反馈内容
     * @param completion 完成回调
     */
    fun addFeedback(context: Context, feedbackContent: String, completion: (success: Boolean) -> Unit) {
        // The request is only built inside the oaid callback, so nothing is sent until that
        // callback fires.
        DevicesIdUtils.getDeviceID_Oaid(context) { oaid ->
            val params = mapOf(
                "feedbackContent" to feedbackContent,
                "oaid" to oaid,
                "channel" to YbAppTool.getAppChannel(context),
                "yxAppId" to YbAppTool.getAppBackID(context)
            )
            // Success requires both a response and code 0; a null response, from a failed or
            // exception-raising request, counts as failure.
            enqueueCall(api.addFeedback(params), "意见反馈", params) { response: YbResponseDataBean<Any>? ->
                completion(response != null && response.code.toInt() == 0)
            }
        }
    }


    /**
     * 上报拦截类型
     * @param context
     * @param blockTypes 被拦截的类型列表
     * @param completion 完成回调
     */
    fun blockUpUser(
        context: Context,
        blockTypes: List<String>,
        completion: (success: Boolean) -> Unit
    ) {
        // An empty list reports false without a request; checkAndReportBlockTypes instead treats
        // an empty detection result as success.
        if (blockTypes.isEmpty()) {
            completion(false)
            return
        }
        DevicesIdUtils.getDeviceID_Oaid(context) { oaid ->
            val params = mapOf(
                "blockTypes" to blockTypes.joinToString(","),
                "oaid" to oaid,
                "platform" to YbAppTool.getAppChannel(context),
                "weishiAppId" to YbAppTool.getAppBackID(context)
            )
            // This endpoint returns YbNewResponseBean, and success here is code 200, not the 0 the
            // YbResponseDataBean calls check.
            enqueueCall(api.blockUpUser(params), "上报拦截类型", params) { response: YbNewResponseBean? ->
                completion(response != null && response.code.toInt() == 200)
            }
        }
    }

    /**
     * 检测风险并按需上报拦截类型
     */
    fun checkAndReportBlockTypes(context: Context, completion: ((Boolean) -> Unit)? = null) {
        // Detected types are converted to strings; when nothing is detected, completion gets true
        // because there is nothing to report.
        val blockTypes = YbDeviceCheck.detectBlockTypes(context).map { it.toString() }
        if (blockTypes.isEmpty()) {
            completion?.invoke(true)
            return
        }
        blockUpUser(context, blockTypes) { success ->
            completion?.invoke(success)
        }
    }

    /**
     * 创建订单
     * @param context
     * @param goodsId 商品id
     * @param payType 支付类型，2=支付宝，其他=微信
     * @param completion 完成回调
     */
    fun createOrder(
        context: Context,
        goodsId: Long,
        payType: String = "1",
        completion: (result: YbCreateOrderResult?) -> Unit
    ) {
        DevicesIdUtils.getDeviceID_Oaid(context) { oaid ->
            val openid = YbUserTool.getWxAccount()?.openid.orEmpty()
            val params = mapOf(
                "goodsId" to goodsId,
                "payType" to payType,
                "openid" to openid,
                "channel" to YbAppTool.getAppChannel(context),
                "oaid" to oaid,
                "yxAppId" to YbAppTool.getAppBackID(context)
            )
            // A null completion means either a failed request, a non-zero code or a payload that
            // parseCreateOrderResult could not read.
            enqueueCall(api.createOrder(params), "创建订单", params) { response: YbResponseDataBean<Any>? ->
                if (response != null && response.code.toInt() == 0) {
                    completion(parseCreateOrderResult(payType, response.data))
                } else {
                    completion(null)
                }
            }
        }
    }

    /**
     * 获取广告配置
     * @param context
     * @param completion 完成回调
     */
    fun getAdConfig(context: Context, completion: (adConfig: Any?) -> Unit) {
        DevicesIdUtils.getDeviceID_Oaid(context) { oaid ->
            val params = mapOf(
                "oaid" to oaid,
                "channel" to YbAppTool.getAppChannel(context),
                "yxAppId" to YbAppTool.getAppBackID(context)
            )
            // channel and yxAppId are read back from the map, so the query arguments match what
            // gets logged; appName and version name are passed only to the call.
            val call = api.getAdConfig(params["yxAppId"]!!, getAppName(context), params["channel"]!!, YbAppTool.getAppVersionName(context), oaid)
            enqueueCall(call, "广告配置", params) { response: YbResponseDataBean<Any>? ->
                if (response != null && response.code.toInt() == 0) {
                    // The cached adConfig becomes null when data is not a Map, while completion
                    // still receives the raw data.
                    YbUserTool.adConfig = response.data as? Map<*, *>
                    completion(response.data)
                } else {
                    completion(null)
                }
            }
        }
    }

    /**
     * 查询屏蔽区域
     * @param context
     * @param completion 完成回调
     */
    fun queryBlockArea(context: Context, completion: (blockAreaBean: YbBlockAreaBean?) -> Unit) {
        // No oaid is needed here, so the request starts at once instead of waiting for the
        // device-id callback.
        val params = mapOf(
            "channel" to YbAppTool.getAppChannel(context),
            "weishiAppId" to YbAppTool.getAppBackID(context)
        )
        enqueueCall(
            api.queryBlockArea(YbAppTool.getAppChannel(context), YbAppTool.getAppBackID(context)),
            "查询屏蔽区域",
            params
        ) { response: YbResponseDataBean<YbBlockAreaBean>? ->
            if (response != null && response.code.toInt() == 0) {
                completion(response.data)
            } else {
                completion(null)
            }
        }
    }

    /**
     * 查询会员商品列表
     */
    fun queryPayGoodsList(context: Context, completion: (goods: List<YbPayGoodsBean>?) -> Unit) {
        val params = mapOf(
            "channel" to YbAppTool.getAppChannel(context),
            "yxAppId" to YbAppTool.getAppBackID(context)
        )
        // The query arguments repeat the two values in params; the map exists only for the log
        // line.
        enqueueCall(
            api.queryPayGoodsListPro(YbAppTool.getAppChannel(context), YbAppTool.getAppBackID(context)),
            "会员商品列表",
            params
        ) { response: YbResponseDataBean<List<YbPayGoodsBean>>? ->
            if (response != null && response.code.toInt() == 0) {
                completion(response.data)
            } else {
                completion(null)
            }
        }
    }

    /**
     * 根据微信openId 查询微信用户
     * @param completion 完成回调
     */
    fun queryWxAccount(context: Context, completion: (wxAccount: YbWxAccountBean?) -> Unit) {
        val wxOpenId = YbUserTool.getWxOpenId()
        // No request is made without a stored openid, and completion gets null, just as for a
        // failed query.
        if (wxOpenId.isNullOrEmpty()) {
            YbAppTool.log(TAG, "查询微信用户跳过：本地 wxOpenId 为空")
            completion(null)
            return
        }
        val params = mapOf(
            "openid" to wxOpenId,
            "yxAppId" to YbAppTool.getAppBackID(context)
        )
        enqueueCall(api.queryAppUserByWxOpenId(params), "查询微信用户", params) { response: YbResponseDataBean<YbWxAccountBean>? ->
            if (response != null && response.code.toInt() == 0) {
                // The account is stored before completion runs, so the callback can already read
                // it from YbUserTool.
                YbUserTool.setWxAccount(response.data)
                completion(response.data)
            } else {
                completion(null)
            }
        }
    }

    /**
     * 上报隐私同意阅读
     * @param context
     * @param completion 完成回调
     */
    fun reportPrivacyRead(context: Context, completion: ((success: Boolean) -> Unit)? = null) {
        // Sends through blockUpUser as a one-element type list, so the 200 success rule and the
        // non-empty guard there apply.
        blockUpUser(context, listOf("7")) { success ->
            completion?.invoke(success)
        }
    }

    /**
     * 用户应用保存接口
     * @param context
     * @param completion 完成回调
     */
    fun saveAppUserInfo(context: Context, completion: (success: Boolean) -> Unit) {
        DevicesIdUtils.getDeviceID_Oaid(context) { oaid ->
            val params = mapOf(
                "appName" to getAppName(context),
                "oaid" to oaid,
                "platform" to YbAppTool.getAppChannel(context),
                "version" to YbAppTool.getAppVersionName(context),
                "weishiAppId" to YbAppTool.getAppBackID(context)
            )
            enqueueCall(api.saveAppUserInfo(params), "用户注册", params) { response: YbResponseDataBean<YbAppUserInfoBean>? ->
                val success = response != null && response.code.toInt() == 0
                // The login flag is written on every outcome, so a failed call clears an earlier
                // successful login.
                YbUserTool.setAppUserLogin(success)
                if (success) {
                    // regTime and planId stored here are what saveOaIdInfo later needs for the LTV
                    // check and upLtvUser.
                    YbUserTool.setAppUserRegTime(response?.data?.regTime)
                    YbUserTool.setAppUserPlanId(response?.data?.planId)
                }
                completion(success)
            }
        }
    }

    /**
     * 保存广告收益数据到服务器
     * @param context 上下文
     * @param ecpm 收益
     * @param completion 完成回调
     */
    fun saveOaIdInfo(
        context: Context,
        ecpm: String,
        publisherRevenue: Double,
        completion: (success: Boolean) -> Unit
    ) {
        DevicesIdUtils.getDeviceID_Oaid(context) { oaid ->
            val params = mapOf(
                "ecpm" to ecpm,
                "publisherRevenue" to publisherRevenue,
                "planId" to (YbUserTool.getAppUserPlanId() ?: ""),
                "oaid" to oaid,
                "platform" to YbAppTool.getAppChannel(context),
                "weishiAppId" to YbAppTool.getAppBackID(context)
            )
            enqueueCall(api.saveOaIdInfo(params), "收益上传", params) { response: YbNewResponseBean? ->
                val success = response != null && response.code.toInt() == 200
                // The LTV check runs only after a successful upload. completion reports only the
                // upload result and is called without waiting for upLtvUser.
                if (success) {
                    val data = response?.data as? Map<*, *>
                    val hour = (data?.get("hour") as? Number)?.toInt()
                    val ltvValue = (data?.get("ltvValue") as? Number)?.toDouble()
                    val systemDate = data?.get("systemDate") as? String
                    val regTime = YbUserTool.getAppUserRegTime()
                    val planId = YbUserTool.getAppUserPlanId()
                    // All five values must be present; if any is missing, the LTV check is skipped
                    // without a log line.
                    if (regTime != null && planId != null && hour != null && ltvValue != null && systemDate != null) {
                        // The window end is the registration time plus hour hours; hour 24 adds
                        // 86,400,000 ms. The 60L factor makes the product a Long, so large hour
                        // values cannot overflow Int.
                        val regTimeEnd = parseDateTime(regTime)?.let { parsed ->
                            Date(parsed.time + hour * 60L * 60L * 1000L)
                        }
                        val systemDateValue = parseDateTime(systemDate)
                        // The window must end strictly after the server's systemDate; if either
                        // date fails to parse, this is false and no LTV upload happens.
                        val isRegTimeAfterSystemDate = regTimeEnd != null && systemDateValue != null && regTimeEnd.after(systemDateValue)
                        // The comparison is strict: a stored total of 5.2 against ltvValue 5.0
                        // passes, but an equal total fails.
                        val isEcpmGreaterThanLtv = YbUserTool.getAppUserEcpmTotel() > ltvValue
                        val isRevenueCheckPassed = isRegTimeAfterSystemDate && isEcpmGreaterThanLtv
                        YbAppTool.log(
                            TAG,
                            "收益校验, regTimeEnd=$regTimeEnd, systemDate=$systemDateValue, isRegTimeAfterSystemDate=$isRegTimeAfterSystemDate, ecpm=${YbUserTool.getAppUserEcpmTotel()}, ltvValue=$ltvValue, isEcpmGreaterThanLtv=$isEcpmGreaterThanLtv, isRevenueCheckPassed=$isRevenueCheckPassed"
                        )
                        if (isRevenueCheckPassed) {
                            // The current stored total is sent as the ltv value, and regTime is
                            // sent as the raw stored string.
                            upLtvUser(context, YbUserTool.getAppUserEcpmTotel(), planId, regTime) { ltvUserSuccess ->
                                YbAppTool.log(TAG, "LTV用户上报结果=$ltvUserSuccess")
                            }
                        }
                    }
                }
                completion(success)
            }
        }
    }

    /**
     * LTV 用户上报，收益校验通过后调用，成功上报后不再重复上报
     */
    fun upLtvUser(
        context: Context,
        ltv: Double,
        planId: String,
        regTime: String,
        completion: (success: Boolean) -> Unit
    ) {
        // The later callbacks use the application context, not the passed one, for the YbSpHelper
        // reads and writes.
        val appContext = context.applicationContext
        synchronized(ltvUploadLock) {
            // If the upload is already marked done, completion gets true; if one is only in
            // progress, it gets false, and no second request is started.
            if (YbSpHelper.isLtvUserUploaded(appContext) || ltvUploadInProgress) {
                completion(YbSpHelper.isLtvUserUploaded(appContext))
                return
            }
            // Setting the flag inside the same lock as the check stops two concurrent callers from
            // both passing the guard.
            ltvUploadInProgress = true
        }

        DevicesIdUtils.getDeviceID_Oaid(context) { oaid ->
            val params = mapOf(
                "appId" to YbAppTool.getAppBackID(context),
                "channel" to YbAppTool.getAppChannel(context),
                "ltv" to ltv,
                "oaid" to oaid,
                "planId" to planId,
                "regTime" to regTime
            )
            enqueueCall(api.upLtvUser(params), "LTV用户上报", params) { response: YbNewResponseBean? ->
                val success = response?.code?.toIntOrNull() == 0
                // The flag is cleared and the marker set under the lock, so a concurrent caller
                // sees either in-progress or uploaded, never neither.
                synchronized(ltvUploadLock) {
                    ltvUploadInProgress = false
                    if (success) {
                        YbSpHelper.markLtvUserUploaded(appContext)
                    }
                }
                // completion runs outside the lock, so a callback that calls back into upLtvUser
                // cannot block on it.
                completion(success)
            }.invokeOnCompletion { cause ->
                // A request cancelled with viewModelScope (the ViewModel cleared) never reaches the
                // callback above, so the flag is cleared here for a later upload.
                if (cause != null) synchronized(ltvUploadLock) { ltvUploadInProgress = false }
            }
        }
    }

    /**
     * 微信登录，上报 code 及设备信息，返回微信用户信息
     */
    fun wxLogin(
        context: Context,
        code: String,
        completion: (wxAccount: YbWxAccountBean?) -> Unit
    ) {
        // Unlike queryWxAccount, a successful login does not store the account in YbUserTool; the
        // caller receives it only through completion.
        DevicesIdUtils.getDeviceID_Oaid(context) { oaid ->
            val params = mapOf(
                "code" to code,
                "channel" to YbAppTool.getAppChannel(context),
                "oaid" to oaid,
                "yxAppId" to YbAppTool.getAppBackID(context)
            )
            enqueueCall(api.wxLogin(params), "微信登录", params) { response: YbResponseDataBean<YbWxAccountBean>? ->
                if (response != null && response.code.toInt() == 0) {
                    completion(response.data)
                } else {
                    completion(null)
                }
            }
        }
    }
}
