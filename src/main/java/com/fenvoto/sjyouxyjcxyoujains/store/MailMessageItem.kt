package com.fenvoto.sjyouxyjcxyoujains.store

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 邮件消息项数据类
 *
 * @property uid 邮件 UID
 * @property subject 邮件主题
 * @property from 发件人邮箱地址
 * @property fromName 发件人显示名称
 * @property date 邮件日期
 * @property snippet 邮件正文预览
 * @property isRead 是否已读
 * @property isStarred 是否已加星标
 * @property accountId 所属账号 ID
 * @property folderType 邮件所在文件夹类型
 */
@Parcelize
data class MailMessageItem(
    val uid: Long,
    val subject: String,
    val from: String,
    val fromName: String,
    val date: Long,
    val snippet: String,
    val isStarred: Boolean = false,
    val isRead: Boolean,
    val accountId: String,
    val folderType: MailFolderKind = MailFolderKind.INBOX,
    /** 草稿箱邮件对应的本地草稿 id */
    val draftId: String? = null
) : Parcelable
