package com.pelbenor.uibase.ybkj.net

import android.content.Context
import com.pelbenor.uibase.ybkj.YbAppTool
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit 客户端，地址取自 manifest meta-data YB_BASE_URL
 */
object YbApiClient {
    fun create(context: Context): YbApi {
        val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(YbAppTool.getBaseUrl(context))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(YbApi::class.java)
    }
}
