/*
 * Holds one WeChat account record together with its VIP type, paid VIP days and VIP start time,
 * all kept as plain values with no logic.
 */
package com.pelbenor.uibase.ybkj.net

/**
 * Every one of the twelve properties is nullable and defaults to null, so an instance can be built
 * with any subset of fields; equality, hashing and copy compare all twelve.
 */
data class YbWxAccountBean(
    /**
    主键id
     */
    val id:Long? = null,
    /**
    微信openid
     */
    val openid:String? = null,
    /**
    微信昵称
     */
    val nickname:String? = null,
    /**
    微信图片
     */
    val headImgUrl:String? = null,
    /**
    性别
     */
    val sex:Int? = null,
    /**
    登陆类型
     */
    val loginType:String? = null,
    /**
    微视APPID
     */
    val weishiAppId:String? = null,
    /**
    VIP类型
     */
    val vipType:Int? = null,
    /**
    支付会员天数
     */
    val vipDay:Int? = null,
    /**
    开通vip的时间
     */
    val vipCreateTime:String? = null,
    /**
    创建时间
     */
    val createTime:String? = null,
    /**
    修改时间
     */
    val updateTime:String? = null
)
