/*
 * Holds the nullable registration time and plan ID returned when saving user info.
 */
package com.pelbenor.uibase.ybkj.net

data class YbAppUserInfoBean(
    val regTime: String? = null, //注册时间
    val planId: String? = null // 计划ID
)
