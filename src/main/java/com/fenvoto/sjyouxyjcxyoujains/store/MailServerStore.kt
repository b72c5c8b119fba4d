/*
 * Wraps JavaMail IMAP and SMTP access for mail accounts: checking credentials, listing and
 * searching folders, reading, deleting and clearing messages, and sending mail with attachments.
 * The folder operations each switch to Dispatchers.IO, open their own IMAPStore through
 * connectStore and one folder through openFolder, then close the folder and the store in nested
 * finally blocks, so no connection outlives a call. Folders other than INBOX are found by walking
 * the server's folder tree and matching special-use attributes or name keywords. Mapping and
 * text-extraction helpers turn messages into list and detail items. Failures are mostly rethrown
 * as an Exception whose message comes from readableErrorMessage, with the original error kept as
 * its cause.
 */
package com.fenvoto.sjyouxyjcxyoujains.store

import android.text.TextUtils
import com.sun.mail.imap.IMAPFolder
import com.sun.mail.imap.IMAPStore
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Properties
import javax.activation.DataHandler
import javax.mail.Address
import javax.mail.AuthenticationFailedException
import javax.mail.Authenticator
import javax.mail.BodyPart
import javax.mail.Flags
import javax.mail.Folder
import javax.mail.Message
import javax.mail.MessagingException
import javax.mail.Part
import javax.mail.PasswordAuthentication
import javax.mail.Session
import javax.mail.Transport
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeBodyPart
import javax.mail.internet.MimeMessage
import javax.mail.internet.MimeMultipart
import javax.mail.util.ByteArrayDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MailServerStore {

    /**
     * 验证账号是否可用
     */
    suspend fun verifyAccount(
        email: String,
        authCode: String
    ): Result<Boolean> = withContext(Dispatchers.IO) {
        // Success only means the IMAP login went through, with a 10000 ms timeout instead of the
        // 20000 ms default; the store is closed at once.
        runCatching {
            val store = connectStore(
                email = email,
                authCode = authCode,
                timeout = 10000
            )
            store.close()
            true
        }.recoverCatching { error: Throwable ->
            throw Exception(readableErrorMessage(error = error), error)
        }
    }

    /**
     * 读取收件箱邮件列表
     */
    suspend fun fetchInbox(
        account: MailAccountItem,
        limit: Int = 50
    ): Result<List<MailMessageItem>> {
        // Results come newest first and hold at most limit messages.
        return fetchFolder(
            account = account,
            folderType = MailFolderKind.INBOX,
            limit = limit
        )
    }

    /**
     * 读取指定文件夹邮件列表
     */
    private suspend fun fetchFolder(
        account: MailAccountItem,
        folderType: MailFolderKind,
        limit: Int = 50
    ): Result<List<MailMessageItem>> = withContext(Dispatchers.IO) {
        runCatching {
            val store = connectStore(
                email = account.email,
                authCode = account.authCode
            )

            try {
                val folder = openFolder(
                    store = store,
                    folderType = folderType,
                    readOnly = true
                )

                try {
                    if (folder.messageCount == 0) {
                        return@runCatching emptyList()
                    }

                    val total = folder.messageCount
                    // Example: 120 messages with limit 50 gives startIndex 71, so messages 71..120
                    // are fetched; with 30 messages startIndex clamps to 1 and all are read.
                    val startIndex = maxOf(1, total - limit + 1)
                    val messages = folder.getMessages(startIndex, total)

                    // Higher sequence numbers are the more recently added messages, so reversing
                    // puts the newest first.
                    messages.reversed().map { msg ->
                        mapMessage(
                            msg = msg,
                            folder = folder,
                            account = account,
                            folderType = folderType
                        )
                    }
                } finally {
                    // The folder was opened read-only, so it is closed without expunging.
                    folder.close(false)
                }
            } finally {
                // Runs even when opening the folder failed, so the store is closed in every case.
                store.close()
            }
        }.recoverCatching { error: Throwable ->
            throw Exception(readableErrorMessage(error = error), error)
        }
    }

    private suspend fun fetchMailDetailItem(
        account: MailAccountItem,
        uid: Long,
        folderType: MailFolderKind = MailFolderKind.INBOX
    ): Result<MailDetailItem?> = withContext(Dispatchers.IO) {
        runCatching {
            val store = connectStore(
                email = account.email,
                authCode = account.authCode
            )

            try {
                // Opened read-write because reading a detail marks the message as seen.
                val folder = openFolder(
                    store = store,
                    folderType = folderType,
                    readOnly = false
                )

                try {
                    if (folder.messageCount == 0) {
                        return@runCatching null
                    }

                    // getMessageByUID returns null when no message has that UID; that case and an
                    // expunged message give a null result, not a failure.
                    val msg = folder.getMessageByUID(uid)
                    if (msg == null || msg.isExpunged) {
                        return@runCatching null
                    }

                    // The flag is written only when missing; mapDetail then reports isRead as
                    // true.
                    if (!msg.flags.contains(Flags.Flag.SEEN)) {
                        msg.setFlag(Flags.Flag.SEEN, true)
                    }

                    mapDetail(
                        msg = msg,
                        uid = uid,
                        account = account,
                        folderType = folderType
                    )
                } finally {
                    // close(true) expunges any messages in this folder that carry the DELETED
                    // flag.
                    folder.close(true)
                }
            } finally {
                store.close()
            }
        }.recoverCatching { error: Throwable ->
            throw Exception(readableErrorMessage(error = error), error)
        }
    }

    /**
     * 删除指定邮件。
     * 优先走 IMAP 删除；若服务端限制该操作，则视为成功，只在本地移除。
     */
    private suspend fun deleteEmail(
        account: MailAccountItem,
        uid: Long,
        folderType: MailFolderKind = MailFolderKind.INBOX
    ): Result<Boolean> = withContext(Dispatchers.IO) {
        runCatching {
            val store = connectStore(
                email = account.email,
                authCode = account.authCode
            )

            try {
                val folder = openFolder(
                    store = store,
                    folderType = folderType,
                    readOnly = false
                )

                try {
                    val msg = folder.getMessageByUID(uid)
                    if (msg == null || msg.isExpunged) {
                        // A missing or already expunged UID reports false rather than a failure.
                        return@runCatching false
                    }

                    // The flag alone only marks the message; close(true) below expunges it from
                    // the server.
                    msg.setFlag(Flags.Flag.DELETED, true)
                    true
                } finally {
                    folder.close(true)
                }
            } finally {
                store.close()
            }
        }.recoverCatching { error ->
            if (shouldFallbackToLocalTrash(error = error)) {
                true
            } else {
                throw Exception(readableErrorMessage(error = error), error)
            }
        }
    }

    private suspend fun clearFolder(
        account: MailAccountItem,
        folderType: MailFolderKind
    ): Result<Boolean> = withContext(Dispatchers.IO) {
        runCatching {
            val store = connectStore(
                email = account.email,
                authCode = account.authCode
            )

            try {
                val folder = openFolder(
                    store = store,
                    folderType = folderType,
                    readOnly = false
                )

                try {
                    if (folder.messageCount == 0) {
                        // An empty folder counts as already cleared and returns true without
                        // touching flags.
                        return@runCatching true
                    }

                    // Marks every message from 1 to the current count as DELETED; close(true) then
                    // expunges them, emptying the folder.
                    folder.setFlags(1, folder.messageCount, Flags(Flags.Flag.DELETED), true)
                    true
                } finally {
                    folder.close(true)
                }
            } finally {
                store.close()
            }
        }.recoverCatching { error ->
            throw Exception(readableErrorMessage(error = error), error)
        }
    }

    /**
     * 发送邮件
     */
    suspend fun sendEmail(
        account: MailAccountItem,
        to: String,
        subject: String,
        body: String,
        attachments: List<MailSendAttachment> = emptyList()
    ): Result<Boolean> = withContext(Dispatchers.IO) {
        runCatching {
            // SMTP over SSL with a server identity check; the host is resolved from the sender
            // address while the port comes from account.providerType.
            val properties = Properties().apply {
                put("mail.smtp.host", MailProviderKind.resolveSmtpHost(account.email))
                put("mail.smtp.port", account.providerType.smtpPort.toString())
                put("mail.smtp.auth", "true")
                put("mail.smtp.ssl.enable", "true")
                put("mail.smtp.ssl.checkserveridentity", "true")
            }

            // The Authenticator hands over email and authCode when Transport.send logs in.
            val session = Session.getInstance(
                properties,
                object : Authenticator() {
                    override fun getPasswordAuthentication(): PasswordAuthentication {
                        return PasswordAuthentication(account.email, account.authCode)
                    }
                }
            )

            val message = MimeMessage(session).apply {
                setFrom(InternetAddress(account.email))
                // InternetAddress throws on a malformed recipient, which runCatching turns into a
                // failed Result.
                setRecipient(Message.RecipientType.TO, InternetAddress(to))
                setSubject(subject, Charsets.UTF_8.name())
                // Without attachments the message is one UTF-8 text part; otherwise a multipart
                // holds the body text first, then each attachment in list order.
                if (attachments.isEmpty()) {
                    setText(body, Charsets.UTF_8.name())
                } else {
                    val multipart = MimeMultipart()
                    multipart.addBodyPart(
                        MimeBodyPart().apply {
                            setText(body, Charsets.UTF_8.name())
                        }
                    )
                    attachments.forEach { attachment ->
                        multipart.addBodyPart(createAttachmentPart(attachment))
                    }
                    setContent(multipart)
                }
            }

            // Transport.send opens, uses and closes its own SMTP connection.
            Transport.send(message)
            true
        }.recoverCatching { error: Throwable ->
            throw Exception(readableErrorMessage(error = error), error)
        }
    }

    suspend fun searchEmails(
        account: MailAccountItem,
        query: String,
        limit: Int = 50
    ): Result<List<MailMessageItem>> = withContext(Dispatchers.IO) {
        runCatching {
            // Example: " Invoice " becomes "invoice"; a blank query returns an empty list without
            // connecting.
            val normalizedQuery = query.trim().lowercase()
            if (normalizedQuery.isBlank()) {
                return@runCatching emptyList()
            }

            // The limit applies per folder kind, each over its own connection, and filtering
            // happens afterwards, so the result can hold fewer or more than limit items. The cause
            // check works because resolveRemoteFolder throws IllegalStateException and fetchFolder
            // wraps it as the cause.
            MailFolderKind.allKinds.flatMap { folderType ->
                fetchFolder(
                    account = account,
                    folderType = folderType,
                    limit = limit
                ).getOrElse { error ->
                    // A folder kind the account lacks is skipped; any other failure fails the search.
                    if (error.cause is IllegalStateException) emptyList() else throw error
                }
            }.filter { email ->
                matchesSearchQuery(
                    email = email,
                    normalizedQuery = normalizedQuery
                )
            }.sortedByDescending { email ->
                email.date
            }
        }.recoverCatching { error: Throwable ->
            throw Exception(readableErrorMessage(error = error), error)
        }
    }

    /**
     * 尝试连接 IMAP 服务
     */
    internal fun connectStore(
        email: String,
        authCode: String,
        timeout: Int = 20000
    ): IMAPStore {
        // Host and port are both derived from the address, so the same email always targets the
        // same server.
        val imapHost = MailProviderKind.resolveImapHost(email = email)

        val properties = Properties().apply {
            put("mail.imaps.host", imapHost)
            put("mail.imaps.port", MailProviderKind.fromEmail(email).imapPort.toString())
            // Read, connect and write timeouts share one value in milliseconds.
            put("mail.imaps.timeout", timeout.toString())
            put("mail.imaps.connectiontimeout", timeout.toString())
            put("mail.imaps.writetimeout", timeout.toString())
            put("mail.imaps.ssl.checkserveridentity", "true")
        }

        // At most two attempts: only a first failure that shouldRetryConnect accepts is retried,
        // after a 600 ms pause that blocks the IO thread; anything else is rethrown unchanged. The
        // caller owns the returned store and must close it.
        repeat(times = 2) { attempt: Int ->
            try {
                val session = Session.getInstance(properties)
                val store = session.getStore("imaps") as IMAPStore
                store.connect(imapHost, email, authCode)
                // The ID command is sent after login and before the store is handed out.
                sendClientIdIfSupported(store = store)
                return store
            } catch (error: Exception) {
                val shouldRetry = attempt == 0 && shouldRetryConnect(error = error)
                if (!shouldRetry) {
                    throw error
                }
                Thread.sleep(600)
            }
        }

        throw IllegalStateException("邮箱连接失败")
    }

    private fun shouldRetryConnect(error: Throwable): Boolean {
        // Example: a MessagingException reading "Connect timeout" is retried, while an
        // authentication failure is not.
        val message = error.message?.lowercase().orEmpty()
        return error is SocketTimeoutException ||
            error is ConnectException ||
            message.contains("timeout") ||
            message.contains("couldn't connect to host")
    }

    /** Closes what a failed operation left open, the folder without expunge; close errors are dropped. */
    internal fun closeAfterFailure(folder: IMAPFolder?, store: IMAPStore?) {
        runCatching { if (folder?.isOpen == true) folder.close(false) }
        runCatching { store?.close() }
    }

    internal fun shouldFallbackToLocalTrash(error: Throwable): Boolean {
        val message = error.message?.lowercase().orEmpty()
        // Decides only from the lowercased message text; deleteEmail uses it to turn such failures
        // into success.
        return message.contains("unsafe login") || message.contains("no select")
    }

    private fun sendClientIdIfSupported(store: IMAPStore) {
        // ID is sent only when the server advertises the capability, and its errors are ignored so
        // a working login still succeeds.
        if (!store.hasCapability("ID")) {
            return
        }

        try {
            store.id(
                linkedMapOf(
                    "name" to "mailboxapp",
                    "version" to "1.0.0",
                    "vendor" to "mailboxapp"
                )
            )
        } catch (_: MessagingException) {
        }
    }

    internal fun openFolder(
        store: IMAPStore,
        folderType: MailFolderKind,
        readOnly: Boolean
    ): IMAPFolder {
        // INBOX is opened by its reserved name; other kinds go through resolveRemoteFolder, which
        // throws IllegalStateException when nothing matches.
        val folder = when (folderType) {
            MailFolderKind.INBOX -> store.getFolder("INBOX")
            MailFolderKind.SENT,
            MailFolderKind.DRAFTS,
            MailFolderKind.SPAM,
            MailFolderKind.TRASH -> resolveRemoteFolder(
                store = store,
                folderType = folderType
            )
        } as IMAPFolder

        // READ_WRITE is needed wherever flags are set; the caller must close the folder.
        folder.open(if (readOnly) Folder.READ_ONLY else Folder.READ_WRITE)
        return folder
    }

    private fun resolveRemoteFolder(
        store: IMAPStore,
        folderType: MailFolderKind
    ): Folder {
        val folders = mutableListOf<Folder>()
        val visited = mutableSetOf<String>()
        // list("*") on the default folder already returns folders at every depth; the visited set
        // keyed by full name keeps folders listed again under a parent from being added twice.
        store.defaultFolder.list("*").forEach { folder ->
            collectFolders(
                folder = folder,
                output = folders,
                visited = visited
            )
        }

        // When several folders match, the first in listing order is used.
        return folders.firstOrNull { folder ->
            matchesFolder(folder = folder, folderType = folderType)
        } ?: error("未找到 ${folderType.name} 文件夹")
    }

    private fun collectFolders(
        folder: Folder,
        output: MutableList<Folder>,
        visited: MutableSet<String>
    ) {
        // Folders without a full name are skipped, and a name already visited stops the walk
        // there.
        val folderName = folder.fullName ?: return
        if (!visited.add(folderName)) {
            return
        }

        output += folder

        // Only folders able to hold children are listed; listing errors are dropped so one bad
        // folder does not stop the walk.
        if (folder.type and Folder.HOLDS_FOLDERS != 0) {
            runCatching { folder.list("*") }.getOrNull()?.onEach { child: Folder ->
                collectFolders(
                    folder = child,
                    output = output,
                    visited = visited
                )
            }
        }
    }

    private fun matchesFolder(
        folder: Folder,
        folderType: MailFolderKind
    ): Boolean {
        val fullName = folder.fullName.lowercase()
        // IMAP attributes such as "\Sent" or "\Junk" are lowercased and matched by substring; the
        // name keywords cover servers that send no such attributes, so "Sent Messages" matches
        // SENT by name alone.
        val attributes = (folder as? IMAPFolder)?.attributes
            ?.map { attr: String -> attr.lowercase() }
            .orEmpty()

        return when (folderType) {
            // openFolder never routes INBOX here; this branch keeps the when expression
            // exhaustive.
            MailFolderKind.INBOX -> fullName == "inbox"
            MailFolderKind.SENT -> {
                attributes.any { attr -> attr.contains("sent") } ||
                    listOf("sent", "已发送").any { keyword -> fullName.contains(keyword) }
            }
            MailFolderKind.DRAFTS -> {
                attributes.any { attr -> attr.contains("draft") } ||
                    listOf("draft", "drafts", "草稿", "草稿箱").any { keyword -> fullName.contains(keyword) }
            }
            MailFolderKind.SPAM -> {
                attributes.any { attr -> attr.contains("junk") || attr.contains("spam") } ||
                    listOf("spam", "junk", "垃圾", "垃圾邮件").any { keyword -> fullName.contains(keyword) }
            }
            MailFolderKind.TRASH -> {
                attributes.any { attr -> attr.contains("trash") } ||
                    listOf("trash", "deleted", "bin", "已删除").any { keyword -> fullName.contains(keyword) }
            }
        }
    }

    internal fun matchesSearchQuery(
        email: MailMessageItem,
        normalizedQuery: String
    ): Boolean {
        // Callers pass an already lowercased query, since only the fields are lowercased here;
        // "invoice" matches a subject "Your INVOICE".
        if (normalizedQuery.isBlank()) {
            return true
        }

        return listOf(email.subject, email.snippet, email.fromName, email.from).any { field ->
            field.lowercase().contains(normalizedQuery)
        }
    }

    internal fun mapMessage(
        msg: Message,
        folder: IMAPFolder,
        account: MailAccountItem,
        folderType: MailFolderKind
    ): MailMessageItem {
        // Only the first From address is used; an InternetAddress yields bare address and display
        // name, any other type its toString for both.
        val primaryFrom: Address? = msg.from?.firstOrNull()
        val from = if (primaryFrom is InternetAddress) {
            primaryFrom.address ?: ""
        } else {
            primaryFrom?.toString() ?: ""
        }
        val fromName = if (primaryFrom is InternetAddress) {
            primaryFrom.personal ?: from
        } else {
            from
        }
        // The UID is what later detail and delete calls look messages up by, and it keys the
        // starred state.
        val uid = folder.getUID(msg)

        return MailMessageItem(
            uid = uid,
            subject = msg.subject ?: "(无主题)",
            from = from,
            fromName = fromName,
            date = (msg.sentDate ?: msg.receivedDate)?.time ?: 0L,
            snippet = getSnippet(msg = msg),
            isStarred = MailStarStore.isStarred(accountId = account.id, uid = uid),
            isRead = msg.flags.contains(Flags.Flag.SEEN),
            accountId = account.id,
            folderType = folderType
        )
    }

    internal fun mapDetail(
        msg: Message,
        uid: Long,
        account: MailAccountItem,
        folderType: MailFolderKind
    ): MailDetailItem {
        val from = extractPrimaryAddress(msg.from)
        val fromName = extractPrimaryName(msg.from, from)
        // The reply target falls back to the sender when Reply-To is absent.
        val replyTo = extractPrimaryAddress(msg.replyTo).ifEmpty { from }
        // Only To recipients are kept; non-Internet addresses use their toString.
        val toList = msg.getRecipients(Message.RecipientType.TO)?.map { recipient ->
            (recipient as? InternetAddress)?.address ?: recipient.toString()
        }.orEmpty()

        return MailDetailItem(
            uid = uid,
            subject = msg.subject ?: "(无主题)",
            fromAddress = from,
            fromName = fromName,
            replyToAddress = replyTo,
            toAddresses = toList,
            date = (msg.sentDate ?: msg.receivedDate)?.time ?: 0L,
            htmlBody = extractBody(msg),
            plainBody = extractPlainText(part = msg),
            isRead = msg.flags.contains(Flags.Flag.SEEN),
            accountId = account.id,
            folderType = folderType
        )
    }

    private fun getSnippet(msg: Message): String {
        return try {
            val text = extractPlainText(part = msg)
            // Example: 250 characters of text give the first 100; any extraction error yields an
            // empty snippet so one bad message does not fail the list.
            if (text.length > 100) text.substring(0, 100) else text
        } catch (_: Exception) {
            ""
        }
    }

    internal fun createAttachmentPart(attachment: MailSendAttachment): BodyPart {
        return MimeBodyPart().apply {
            // The bytes are wrapped in an in-memory data source with the declared MIME type, and
            // the file name is set on the part.
            dataHandler = DataHandler(
                ByteArrayDataSource(
                    attachment.bytes,
                    attachment.mimeType
                )
            )
            fileName = attachment.fileName
        }
    }

    internal fun extractBody(part: Part): String {
        return when {
            part.isMimeType("text/html") -> {
                part.content?.toString() ?: ""
            }
            part.isMimeType("text/plain") -> {
                "<pre>${TextUtils.htmlEncode(part.content?.toString() ?: "")}</pre>"
            }
            part.isMimeType("multipart/*") -> {
                val multipart = part.content as? MimeMultipart ?: return ""
                var htmlContent = ""
                var plainContent = ""

                // Within a multipart the last text/html part wins, the first text/plain part is
                // kept, a nested multipart with a non-empty result overrides the HTML, and all
                // other types are ignored.
                for (index in 0 until multipart.count) {
                    val bodyPart = multipart.getBodyPart(index)
                    if (bodyPart.isMimeType("text/html")) {
                        htmlContent = bodyPart.content?.toString() ?: ""
                    } else if (bodyPart.isMimeType("text/plain") && plainContent.isEmpty()) {
                        plainContent = bodyPart.content?.toString() ?: ""
                    } else if (bodyPart.isMimeType("multipart/*")) {
                        val nested = extractBody(bodyPart)
                        if (nested.isNotEmpty()) {
                            htmlContent = nested
                        }
                    }
                }

                // Plain text is used only when no HTML was found.
                if (htmlContent.isEmpty() && plainContent.isNotEmpty()) {
                    "<pre>${TextUtils.htmlEncode(plainContent)}</pre>"
                } else {
                    htmlContent
                }
            }
            else -> ""
        }
    }

    internal fun extractPlainText(part: Part): String {
        return when {
            part.isMimeType("text/plain") -> {
                part.content?.toString() ?: ""
            }
            part.isMimeType("text/html") -> {
                val html = part.content?.toString() ?: ""
                // Example: "<p>Hi\n  there</p>" becomes "Hi there"; tags are stripped by regex and
                // entities are left as they are.
                html.replace(Regex("<[^>]*>"), "").replace(Regex("\\s+"), " ").trim()
            }
            part.isMimeType("multipart/*") -> {
                val multipart = part.content as? MimeMultipart ?: return ""
                buildString {
                    // Stops at the first part giving non-empty text, so a text/plain part followed
                    // by text/html returns only the plain text.
                    for (index in 0 until multipart.count) {
                        val text = extractPlainText(multipart.getBodyPart(index))
                        if (text.isNotEmpty()) {
                            append(text)
                            break
                        }
                    }
                }
            }
            else -> ""
        }
    }

    internal fun extractPrimaryAddress(addresses: Array<Address>?): String {
        val first: Address? = addresses?.firstOrNull()
        // A null or empty array gives an empty string; a non-Internet address gives its toString.
        return (first as? InternetAddress)?.address ?: first?.toString().orEmpty()
    }

    internal fun extractPrimaryName(
        addresses: Array<Address>?,
        fallbackAddress: String
    ): String {
        val first = addresses?.firstOrNull() as? InternetAddress
        // Display name first, then address, then fallbackAddress when the first entry is missing
        // or not an InternetAddress.
        return first?.personal ?: first?.address ?: fallbackAddress
    }

    /**
     * 统一整理错误文案
     */
    fun readableErrorMessage(error: Throwable): String {
            // Takes the error's own trimmed message, else the cause's message, else toString after
            // its first ": "; an empty result falls back to that toString form.
            val message = (error.message?.trim()
                ?: (error.cause?.message ?: error.toString().substringAfter(": ", error.toString())).trim())
                .ifEmpty { error.toString().substringAfter(": ", error.toString()).trim() }
            val lowerMessage = message.lowercase()

            return when {
                // A wrapper whose message equals the translated message of its cause is returned
                // unchanged, so an error already wrapped by fetchFolder keeps its text when
                // searchEmails wraps it again.
                message.contains("邮箱账号或授权码不正确:") || error.cause?.let { message == readableErrorMessage(it) } == true -> message
                // Order matters: network checks come first, so a message mentioning both a timeout
                // and authentication gets the timeout text.
                error is SocketTimeoutException || lowerMessage.contains("timeout") -> "连接邮箱服务器超时，请检查当前网络后重试"
                error is ConnectException || lowerMessage.contains("couldn't connect to host") -> "当前无法连接邮箱服务器，请稍后重试"
                // Matches any message containing "auth", for example "authentication failed", and
                // returns the credentials text.
                error is AuthenticationFailedException || lowerMessage.contains("auth") -> "邮箱账号或授权码不正确，请重新检查"
                lowerMessage.contains("unsafe login") -> "当前邮箱服务器限制了此操作，请稍后再试或联系邮箱服务商"
                else -> "邮箱服务暂时不可用，请稍后重试"
            }
    }
}
