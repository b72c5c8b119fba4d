/*
 * Holds one attachment's URI, display name, byte size, MIME type and image flag.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.message

import android.net.Uri

data class MailAttachmentItem(
    val uri: Uri,
    val name: String,
    val sizeBytes: Long,
    val mimeType: String,
    val isImage: Boolean,
)
