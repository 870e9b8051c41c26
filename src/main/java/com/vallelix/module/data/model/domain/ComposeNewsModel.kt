package com.vallelix.module.data.model.domain

import java.time.ZonedDateTime

/**
 * A news item being written. A null publishAt publishes it when it is sent.
 */
data class ComposeNewsModel(
    val eid: String,
    val title: String? = null,
    val htmlBody: String? = null,
    val recipients: List<RecipientModel> = emptyList(),
    val attachments: List<AttachmentModel> = emptyList(),
    val uploads: List<UploadModel> = emptyList(),
    val publishAt: ZonedDateTime? = null,
    val headerBackgroundEid: String? = null,
    val isAcknowledgeable: Boolean = false,
    val allowComments: Boolean = true,
    val allowReactions: Boolean = true,
    val loseFormattingAcknowledged: Boolean = false,
)
