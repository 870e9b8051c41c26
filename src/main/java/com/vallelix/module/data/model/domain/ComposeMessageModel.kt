package com.vallelix.module.data.model.domain

/**
 * A message being written. body is plain text, markdownBody the same text in markdown when the
 * composer works in markdown.
 */
data class ComposeMessageModel(
    val eid: String,
    val type: MessageModel.Type,
    override val recipients: List<RecipientModel> = emptyList(),
    val body: String = "",
    val markdownBody: String = "",
    val mentions: List<MentionModel> = emptyList(),
    override val attachments: List<AttachmentModel> = emptyList(),
    val uploads: List<UploadModel> = emptyList(),
) : HasAttachmentsModel, HasRecipientsModel
