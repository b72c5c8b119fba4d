package com.pelbenor.uibase.ybkj.net

/**
 * 接口通用返回：code 为字符串形式的状态码，data 为数据
 */
open class YbResponseDataBean<T>(
    val code: String = "",
    val msg: String? = null,
    val data: T? = null
)

/**
 * data 不定类型的返回（对象解析为 Map）
 */
class YbNewResponseBean : YbResponseDataBean<Any>()

/**
 * 屏蔽区域
 */
data class YbBlockAreaBean(
    val weishiAppId: String? = null,
    val channel: String? = null,
    val blockArea: List<String>? = null
)

/**
 * 微信支付参数
 */
data class YbWxPayParamsBean(
    val appId: String? = null,
    val partnerId: String? = null,
    val prepayId: String? = null,
    val packageValue: String? = null,
    val nonceStr: String? = null,
    val timeStamp: String? = null,
    val sign: String? = null
)
