/*
 * Holds one saved draft and converts it to a MailMessageItem in the DRAFTS folder, whose numeric
 * id is the hash of the draft id.
 */
package com.fenvoto.sjyouxyjcxyoujains.store

data class MailDraftItem(
    val id: String,
    val accountId: String,
    val to: String,
    val subject: String,
    val body: String,
    val updatedAt: Long
) {
    /**
     * The preview is the body's first non-blank line, otherwise the recipient: body "\n \nHi"
     * gives "Hi".
     */
    fun toMailMessageItem(): MailMessageItem = MailMessageItem(
        id.hashCode().toLong(),
        if (subject.isBlank()) "(无主题)" else subject,
        "",
        "草稿",
        updatedAt,
        body.lineSequence().firstOrNull { it.isNotBlank() }.orEmpty().ifBlank { to },
        false,
        true,
        accountId,
        MailFolderKind.DRAFTS,
        id
    )
}
