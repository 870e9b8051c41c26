package com.vallelix.module.data.model.domain

import java.time.ZonedDateTime

/**
 * A message as the timeline shows it: an update, news item, event, task, comment or app update.
 * Polls are PollModel.
 */
data class TimelineMessageModel(
    val eid: String,
    override val type: MessageModel.Type,
    override val permissions: Set<MessageModel.MessagePermission> = emptySet(),
    override val title: String? = null,
    override val body: String? = null,
    override val recipients: List<RecipientModel> = emptyList(),
    override val attachments: List<AttachmentModel> = emptyList(),
    override val restrictionState: RestrictionState? = null,
    override val isSubscribed: Boolean? = null,
    override val pinned: Boolean? = null,
    override val isCancelled: Boolean = false,
    override val isEdited: Boolean = false,
    override val isDeleted: Boolean = false,
    val publishAt: ZonedDateTime? = null,
) : MessageModel, HasTitleModel, HasBodyModel, HasRecipientsModel, HasAttachmentsModel, RestrictableModel,
    SubscribableModel, HasPinModel, HasEventModel, EditableModel, DeletableModel
