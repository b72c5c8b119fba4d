/*
 * Holds a created order as either an Alipay order string or WeChat pay parameters.
 */
package com.pelbenor.uibase.ybkj.net

sealed class YbCreateOrderResult {
    data class AliPay(val orderStr: String) : YbCreateOrderResult()
    data class WxPay(val params: YbWxPayParamsBean) : YbCreateOrderResult()
}
