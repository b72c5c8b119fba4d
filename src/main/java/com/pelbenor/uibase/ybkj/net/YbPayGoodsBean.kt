package com.pelbenor.uibase.ybkj.net

/**
 * 支付页面商品数据bean
 */
data class YbPayGoodsBean (
    /**
    主键id
     */
    val id:Long? = null,
    /**
    商品名称
     */
    val vipName:String? = null,
    /**
    会员类型
     */
    val vipType:Int? = null,
    /**
    VIP时间（天）
     */
    val vipDay:Int? = null,
    /**
    原价
     */
    val originalPrice:Double? = null,
    /**
    VIP价格
     */
    val vipPrice:Double? = null,
    /**
    VIP优惠价
     */
    val vipDiscountPrice:Double? = null,
    /**
    VIP支持哪些操作描述（备注）
     */
    val vipNote:String? = null,
    /**
    支付时候的文案（备注说明）
     */
    val payNote:String? = null,
    /**
    底部介绍
     */
    val bottomNote:String? = null,
    /**
    脚注
     */
    val footnote:String? = null,
    /**
    默认选中商品
     */
    val defaultSelected:String? = null,
    /**
    商品展示位置
     */
    val showcase:String? = null,
    /**
    排列顺序
     */
    val sort:Int? = null,
    /**
    渠道
     */
    val channel:String? = null,
    /**
    微视APPID
     */
    val weishiAppId:String? = null,
    /**
    创建时间
     */
    val createTime:String? = null,
    /**
    修改时间
     */
    val updateTime:String? = null
)
