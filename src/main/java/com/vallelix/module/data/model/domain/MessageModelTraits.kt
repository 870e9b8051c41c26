/*
 * Declares one-property interfaces for what a message model may offer. PollModel and
 * TimelineMessageModel implement different sets of them, so callers check a model with is before
 * reading a trait's property.
 */
package com.vallelix.module.data.model.domain

interface RestrictableModel {
    val restrictionState: RestrictionState?
}

interface HasPollModel {
    val isEnded: Boolean
}

interface SubscribableModel {
    val isSubscribed: Boolean?
}

interface HasPinModel {
    val pinned: Boolean?
}

interface HasEventModel {
    val isCancelled: Boolean
}

interface EditableModel {
    val isEdited: Boolean
}

interface DeletableModel {
    val isDeleted: Boolean
}

interface HasBodyModel {
    val body: String?
}

interface HasTitleModel {
    val title: String?
}

interface HasRecipientsModel {
    val recipients: List<RecipientModel>
}

interface HasAttachmentsModel {
    val attachments: List<AttachmentModel>
}
