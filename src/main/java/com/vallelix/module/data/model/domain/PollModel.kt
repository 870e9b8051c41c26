/*
 * Describes a poll as a message model that also carries the poll, title, recipient, restriction,
 * subscription, pin, edit and delete traits. Only eid is required; every other field defaults to
 * empty, false or null.
 */
package com.vallelix.module.data.model.domain

data class PollModel(
    val eid: String,
    override val permissions: Set<MessageModel.MessagePermission> = emptySet(),
    override val isEnded: Boolean = false,
    val hasUserVoted: Boolean = false,
    override val title: String? = null,
    override val recipients: List<RecipientModel> = emptyList(),
    override val restrictionState: RestrictionState? = null,
    override val isSubscribed: Boolean? = null,
    override val pinned: Boolean? = null,
    override val isEdited: Boolean = false,
    override val isDeleted: Boolean = false,
) : MessageModel, HasPollModel, HasTitleModel, HasRecipientsModel, RestrictableModel, SubscribableModel,
    HasPinModel, EditableModel, DeletableModel {
    /**
     * This is computed rather than a constructor parameter, so every PollModel reports POLL and
     * copy() cannot change it.
     */
    override val type: MessageModel.Type
        get() = MessageModel.Type.POLL
}
