package com.vallelix.ui.models

/**
 * An attachment as a message shows it.
 */
sealed class AttachmentUiModel {
    // A link preview.
    data class Url(
        val eid: String,
        val url: String,
        val title: String?,
        val description: String?,
        val imageUrl: String?,
    ) : AttachmentUiModel()
}
