/*
 * Declares the Retrofit service for the ad-config, blocked-area, WeChat login, payment, user
 * registration, revenue and feedback endpoints. GET calls pass their inputs as query parameters,
 * and POST calls send a string-keyed map as the request body. Each method returns a Retrofit Call,
 * which does nothing until it is executed or enqueued.
 */
package com.pelbenor.uibase.ybkj.net

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Stops Kotlin from writing wildcard generics such as Map<String, ? extends Object> into the Java
 * signatures, because Retrofit rejects wildcard parameter types.
 */
@JvmSuppressWildcards
interface YbApi {
    /**
     * oaid defaults to null, and Retrofit leaves a null query parameter out of the URL.
     */
    @GET("yixing-center-api/weishiAppSwitch/getAdConfig")
    fun getAdConfig(
        @Query("weishiAppId") weishiAppId: String,
        @Query("appName") appName: String,
        @Query("channel") channel: String,
        @Query("lastVersion") lastVersion: String,
        @Query("oaid") oaid: String? = null
    ): Call<YbNewResponseBean>

    @GET("yixing-center-api/weishiAppBlockArea/queryWeishiAppBlockArea")
    fun queryBlockArea(
        @Query("channel") channel: String,
        @Query("weishiAppId") weishiAppId: String
    ): Call<YbResponseDataBean<YbBlockAreaBean>>

    @POST("yixing-center-pay/login/wxLogin")
    fun wxLogin(@Body params: Map<String, Any>): Call<YbResponseDataBean<YbWxAccountBean>>

    @POST("yixing-center-pay/login/queryAppUserByWxOpenId")
    fun queryAppUserByWxOpenId(@Body params: Map<String, Any>): Call<YbResponseDataBean<YbWxAccountBean>>

    /**
     * The data is typed Any, so the caller has to inspect its shape to tell which payment payload
     * came back.
     */
    @POST("yixing-center-pay/pay/order/createOrder")
    fun createOrder(@Body params: Map<String, Any>): Call<YbResponseDataBean<Any>>

    /**
     * This endpoint takes yxAppId, whereas the other endpoints take weishiAppId.
     */
    @GET("yixing-center-pay/pay/goods/queryPayGoodsListPro")
    fun queryPayGoodsListPro(
        @Query("channel") channel: String,
        @Query("yxAppId") yxAppId: String
    ): Call<YbResponseDataBean<List<YbPayGoodsBean>>>

    @POST("yixing-center-api/appUser/v2/saveAppUserInfo")
    fun saveAppUserInfo(@Body params: Map<String, Any>): Call<YbResponseDataBean<YbAppUserInfoBean>>

    /**
     * These POSTs return YbNewResponseBean, which carries no typed data payload.
     */
    @POST("yixing-center-api/appUser/upLtvUser")
    fun upLtvUser(@Body params: Map<String, Any>): Call<YbNewResponseBean>

    @POST("yixing-center-api/appUser/saveOaIdInfo")
    fun saveOaIdInfo(@Body params: Map<String, Any>): Call<YbNewResponseBean>

    @POST("yixing-center-api/weishiAppBlockArea/blockUpUser")
    fun blockUpUser(@Body params: Map<String, Any>): Call<YbNewResponseBean>

    @POST("yixing-center-api/weishiAppUserFeedback/add")
    fun addFeedback(@Body params: Map<String, Any>): Call<YbNewResponseBean>
}
