/*
 * Immutable mail scene template: display texts, an image resource id, and the example subject and
 * body used to prefill a new mail.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.compose

data class MailSceneItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val sceneName: String,
    val sceneImageRes: Int,
    val subjectExample: String,
    val bodyExample: String
)
