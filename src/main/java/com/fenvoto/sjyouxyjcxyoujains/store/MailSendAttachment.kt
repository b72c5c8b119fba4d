/*
 * Holds one mail attachment's file name, MIME type and raw bytes.
 */
package com.fenvoto.sjyouxyjcxyoujains.store

/**
 * Generated equals and hashCode compare bytes by array reference, not contents.
 */
data class MailSendAttachment(
    val fileName: String,
    val mimeType: String,
    val bytes: ByteArray
)
