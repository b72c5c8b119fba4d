/*
 * Sends one message from the account over SMTP with implicit SSL. It builds session properties
 * from the resolved host and the provider's port, then assembles a plain or multipart MIME
 * message. The account's auth code is used to log in during the send. A completed send yields
 * true, and any exception becomes a failed Result.
 */
package com.fenvoto.sjyouxyjcxyoujains.store

import java.util.Properties

import javax.mail.Message
import javax.mail.Session
import javax.mail.Transport
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeBodyPart
import javax.mail.internet.MimeMessage
import javax.mail.internet.MimeMultipart

class SendEmailTask(
    private val account: MailAccountItem,
    private val to: String,
    private val subject: String,
    private val attachments: List<MailSendAttachment>,
    private val body: String
) {
    suspend fun run(): Result<Boolean> = try {
        val smtpHost = MailProviderKind.resolveSmtpHost(account.email)
        val props = Properties().apply {
            put("mail.smtp.host", smtpHost)
            put("mail.smtp.port", account.providerType.smtpPort.toString())
            put("mail.smtp.ssl.enable", "true")
            put("mail.smtp.auth", "true")
            // Timeouts are in milliseconds: 15 s for each socket read and 10 s to connect.
            put("mail.smtp.timeout", "15000")
            put("mail.smtp.connectiontimeout", "10000")
            // Makes the TLS layer check that the server certificate matches smtpHost.
            put("mail.smtp.ssl.checkserveridentity", "true")
        }
        val session = Session.getInstance(props)
        val message = MimeMessage(session).apply {
            setFrom(InternetAddress(account.email))
            setRecipient(Message.RecipientType.TO, InternetAddress(to))
            setSubject(this@SendEmailTask.subject)
            // Without attachments, the body goes out as a single UTF-8 text part. Otherwise it
            // comes first in a multipart, followed by one part per attachment in list order.
            if (attachments.isEmpty()) {
                setText(body, "utf-8")
            } else {
                setContent(MimeMultipart().apply {
                    addBodyPart(MimeBodyPart().apply { setText(body, "utf-8") })
                    attachments.forEach { attachment ->
                        addBodyPart(MailServerStore.createAttachmentPart(attachment))
                    }
                })
            }
        }
        Transport.send(message, account.email, account.authCode)
        Result.success(true)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
