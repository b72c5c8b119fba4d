package com.fenvoto.sjyouxyjcxyoujains.store

/** 已绑定的邮箱账号；authCode 是登录 IMAP/SMTP 用的授权码 */
data class MailAccountItem(
    val id: String,
    val email: String,
    val authCode: String,
    val displayName: String,
    val providerType: MailProviderKind
)
