/*
 * Describes each supported mail provider with its display name, IMAP and SMTP hosts, ports and
 * logo. It also works out hosts from an email address. fromEmail matches the address domain to a
 * provider. The resolve functions return that provider's fixed host, or for OTHER build one from
 * the domain.
 */
package com.fenvoto.sjyouxyjcxyoujains.store

import com.fenvoto.sjyouxyjcxyoujains.R

/** 邮箱服务商类型及其 IMAP/SMTP 服务器配置 */
enum class MailProviderKind(
    val displayName: String,
    val imapHost: String,
    val smtpHost: String,
    val imapPort: Int = 993,
    val smtpPort: Int = 465,
    val logoResId: Int
) {
    /**
     * No constant overrides the ports, so all use 993 for IMAP and 465 for SMTP.
     */
    QQ("QQ邮箱", "imap.qq.com", "smtp.qq.com", logoResId = R.drawable.sym_localalarm),
    NETEASE_163("163邮箱", "imap.163.com", "smtp.163.com",logoResId = R.drawable.sym_typelink),
    NETEASE_126("126邮箱", "imap.126.com", "smtp.126.com",logoResId = R.drawable.sym_rawsquirrel),
    ALIYUN("阿里邮箱", "imap.aliyun.com", "smtp.aliyun.com",logoResId = R.drawable.sym_flexiblesquare),
    /**
     * OTHER has empty hosts, so the resolve functions derive its hosts from the domain instead.
     */
    OTHER("其他邮箱", "", "",logoResId = R.drawable.sym_lastingthumb);

    companion object {
        /** 根据邮箱地址自动识别服务商 */
        fun fromEmail(email: String): MailProviderKind {
            // Takes the text after the first @, lowercased; an address with no @ is used whole as
            // the domain.
            val domain = email.substringAfter("@").lowercase()
            return when {
                domain == "qq.com" -> QQ
                domain == "163.com" -> NETEASE_163
                domain == "126.com" -> NETEASE_126
                // Suffix match, so a subdomain such as mail.aliyun.com also maps to ALIYUN.
                domain.endsWith("aliyun.com") || domain.endsWith("alimail.com") -> ALIYUN
                else -> OTHER
            }
        }

        /** 获取对应服务商的 IMAP 地址，其他邮箱按域名推断 */
        fun resolveImapHost(email: String): String {
            val provider = fromEmail(email)
            return if (provider != OTHER) provider.imapHost
            else "imap.${email.substringAfter("@").lowercase()}"
        }

        /** 获取对应服务商的 SMTP 地址，其他邮箱按域名推断 */
        fun resolveSmtpHost(email: String): String {
            val provider = fromEmail(email)
            return if (provider != OTHER) provider.smtpHost
            else "smtp.${email.substringAfter("@").lowercase()}"
        }
    }
}
