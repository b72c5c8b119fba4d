/*
 * Lists the mail folder kinds; allKinds returns every constant in declaration order.
 */
package com.fenvoto.sjyouxyjcxyoujains.store

/** 邮箱文件夹类别：收件箱、垃圾邮件、草稿、已发送、已删除 */
enum class MailFolderKind {
    INBOX,
    SPAM,
    DRAFTS,
    SENT,
    TRASH;

    companion object {
        val allKinds: List<MailFolderKind> get() = entries
    }
}
