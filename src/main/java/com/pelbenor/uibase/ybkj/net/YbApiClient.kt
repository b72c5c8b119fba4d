/*
 * Builds a Retrofit API client whose requests are redirected, one by one, to whatever base address
 * YbAppTool.getBaseUrl returns at that moment.
 */
package com.pelbenor.uibase.ybkj.net

import android.content.Context
import com.pelbenor.uibase.ybkj.YbAppTool
import com.pelbenor.uibase.ybkj.YbApplication
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit 客户端，地址取自 manifest meta-data YB_BASE_URL（每次请求时读取，设置改动立即生效）
 */
object YbApiClient {
    fun create(context: Context): YbApi {
        val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val base = YbAppTool.getBaseUrl(YbApplication.context).toHttpUrl()
                // Only the scheme, host and port are replaced; the path and query stay as Retrofit
                // built them from the base address given at creation.
                val url = chain.request().url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }
            .build()
        // Retrofit requires this base address to end in a slash.
        return Retrofit.Builder()
            .baseUrl(YbAppTool.getBaseUrl(context))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(YbApi::class.java)
    }
}
