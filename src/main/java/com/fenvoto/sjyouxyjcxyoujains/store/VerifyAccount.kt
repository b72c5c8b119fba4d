/*
 * Tests an email login by running VerifyAccountTask under a 20-second limit. Instead of throwing,
 * it reports the outcome as a Result, which holds true on success or holds the exception on
 * failure.
 */
package com.fenvoto.sjyouxyjcxyoujains.store

import android.util.Log
import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/** 验证邮箱授权码（连接测试），超时 20 秒。 */
internal suspend fun verifyAccount(
    email: String,
    authCode: String
): Result<Boolean> {
    return try {
        // The limit is 20000 ms.
        withTimeout(20000L) {
            checkAccount(email, authCode)
        }
        // This is reached only if checkAccount returns without throwing; its return value is
        // ignored.
        Result.success(true)
    } catch (e: TimeoutCancellationException) {
        Log.e("MailVerify", "验证超时", e)
        Result.failure(SocketTimeoutException("连接邮箱服务器超时"))
    } catch (e: Exception) {
        Log.e("MailVerify", "验证失败", e)
        Result.failure(e)
    }
}

/** VerifyAccountTask 的原始 IMAP 登录检查，失败时抛出异常。 */
internal suspend fun checkAccount(email: String, authCode: String) = VerifyAccountTask(email, authCode).run()
