/*
 * Immutable record of one fully loaded message: sender, reply-to, recipients, HTML and plain
 * bodies, read state, owning account and folder.
 */
package com.fenvoto.sjyouxyjcxyoujains.store

data class MailDetailItem(
    val uid: Long,
    val subject: String,
    val fromAddress: String,
    val fromName: String,
    val replyToAddress: String,
    val toAddresses: List<String>,
    val date: Long,
    val htmlBody: String,
    val plainBody: String,
    val isRead: Boolean,
    val accountId: String,
    val folderType: MailFolderKind
)
