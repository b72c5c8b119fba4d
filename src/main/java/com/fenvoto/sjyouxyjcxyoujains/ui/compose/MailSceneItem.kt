package com.fenvoto.sjyouxyjcxyoujains.ui.compose

/**
 * Scene template. Subject and body seed a new draft in the editor.
 */
data class MailSceneItem(
    val id: String,
    val listTitle: String,
    val listSubtitle: String,
    val detailTitle: String,
    val imageRes: Int,
    val subject: String,
    val body: String
)
