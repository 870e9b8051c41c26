/*
 * Decides, for one message and one menu option, which Rule governs whether that option is offered.
 * provideRule maps each OptionType to a private builder. Every builder passes the message to
 * buildRule and lists the accepted message types in byType. Many builders also list required
 * message permissions in byPermission, and most add a custom boolean. That boolean is computed
 * from the message's capability interfaces, the network response, the translation state or caller
 * flags. The class keeps no fields, so nothing carries over from one provideRule call to the next.
 */
package com.vallelix.feature.options.message

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.domain.DeletableModel
import com.vallelix.module.data.model.domain.EditableModel
import com.vallelix.module.data.model.domain.GroupRole
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.HasBodyModel
import com.vallelix.module.data.model.domain.HasEventModel
import com.vallelix.module.data.model.domain.HasPinModel
import com.vallelix.module.data.model.domain.HasPollModel
import com.vallelix.module.data.model.domain.HasRecipientsModel
import com.vallelix.module.data.model.domain.HasTitleModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.NetworkPermission
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.module.data.model.domain.PollModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.module.data.model.domain.RestrictableModel
import com.vallelix.module.data.model.domain.SubscribableModel
import com.vallelix.module.data.model.domain.TranslationModel

class MessageOptionsRuleFactory {
    /**
     * The when is the expression body and has no else branch, so Kotlin requires it to cover every
     * OptionType; a new entry will not compile until it is mapped here. Only the pin, unpin and
     * translate rules use network. Only the two translation options use translationModel, and only
     * TRANSLATE uses ignoringOptions. Only DUPLICATE uses canDuplicate, and only the six comment
     * and reaction options use canOverrideRestrictions.
     */
    fun provideRule(
        type: OptionType,
        messageModel: MessageModel,
        network: NetworkResponse,
        translationModel: TranslationModel?,
        ignoringOptions: Set<OptionType>,
        canDuplicate: Boolean,
        canOverrideRestrictions: Boolean,
    ) = when (type) {
        OptionType.NOTIFICATIONS_OFF -> notificationOffRule(messageModel)
        OptionType.NOTIFICATIONS_ON -> notificationOnRule(messageModel)
        OptionType.UN_VOTE -> unVoteRule(messageModel)
        OptionType.EDIT -> editRule(messageModel)
        OptionType.NOT_COMMENTABLE_REACTABLE -> commentAndReactionOffRule(
            messageModel,
            canOverrideRestrictions,
        )
        OptionType.COMMENTABLE_REACTABLE -> commentAndReactionOnRule(
            messageModel,
            canOverrideRestrictions,
        )
        OptionType.NOT_COMMENTABLE -> commentOffRule(messageModel, canOverrideRestrictions)
        OptionType.COMMENTABLE -> commentOnRule(messageModel, canOverrideRestrictions)
        OptionType.NOT_REACTABLE -> reactionOffRule(messageModel, canOverrideRestrictions)
        OptionType.REACTABLE -> reactionOnRule(messageModel, canOverrideRestrictions)
        OptionType.LOCK -> lockRule(messageModel)
        OptionType.UNLOCK -> unlockRule(messageModel)
        OptionType.END_POLL -> endPollRule(messageModel)
        OptionType.REACTIVATE_POLL -> reactivatePollRule(messageModel)
        OptionType.DELETE -> deleteRule(messageModel)
        OptionType.PIN -> pinRule(messageModel, network)
        OptionType.UNPIN -> unpinRule(messageModel, network)
        OptionType.CANCEL_EVENT -> cancelEventRule(messageModel)
        OptionType.REINSTATE_EVENT -> reinstateEventRule(messageModel)
        OptionType.EDIT_HISTORY -> editHistoryRule(messageModel)
        // TRANSLATE receives ignoringOptions so it can check whether REMOVE_TRANSLATION is being
        // suppressed for this menu.
        OptionType.TRANSLATE -> translateRule(
            messageModel,
            network,
            translationModel,
            ignoringOptions,
        )
        OptionType.REMOVE_TRANSLATION -> showOriginalContentRule(messageModel, translationModel)
        // All four report and block options share one rule, so they accept the same six message
        // types and add no permission or custom condition.
        OptionType.REPORT_MESSAGE -> reportContentOrUserRule(messageModel)
        OptionType.REPORT_USER -> reportContentOrUserRule(messageModel)
        OptionType.BLOCK_MESSAGE -> reportContentOrUserRule(messageModel)
        OptionType.BLOCK_USER -> reportContentOrUserRule(messageModel)
        OptionType.DUPLICATE -> duplicateRule(messageModel, canDuplicate)
    }

    /**
     * Delete has the longest type list here, seven types, and its only extra requirement is the
     * DELETE permission; the comment and reaction rules below also list that same DELETE
     * permission.
     */
    private fun deleteRule(model: MessageModel) = buildRule(model) {
        byType {
            +MessageModel.Type.UPDATE
            +MessageModel.Type.APP_UPDATE
            +MessageModel.Type.COMMENT
            +MessageModel.Type.NEWS
            +MessageModel.Type.POLL
            +MessageModel.Type.EVENT
            +MessageModel.Type.TASK
        }
        byPermission {
            +MessageModel.MessagePermission.DELETE
        }
    }

    private fun endPollRule(model: MessageModel): Rule {
        // Two kinds of message count as unlocked here through ?: false: one that is not
        // RestrictableModel, and one whose restrictionState is null. lockRule treats the same
        // message differently.
        val isLocked = (model as? RestrictableModel)?.restrictionState?.isLocked ?: false
        val isEnded = (model as? HasPollModel)?.isEnded ?: false
        return buildRule(model) {
            byType {
                +MessageModel.Type.POLL
            }
            byPermission {
                +MessageModel.MessagePermission.END_POLL
            }
            // Example: an open, unlocked poll gives false == false && false == false, which is
            // true. After it ends, isEnded is true, so this check fails and the one in
            // reactivatePollRule passes; the two custom checks cannot both be true.
            custom {
                isEnded == false && isLocked == false
            }
        }
    }

    private fun reactivatePollRule(model: MessageModel): Rule {
        val isLocked = (model as? RestrictableModel)?.restrictionState?.isLocked ?: false
        val isEnded = (model as? HasPollModel)?.isEnded ?: false
        return buildRule(model) {
            byType {
                +MessageModel.Type.POLL
            }
            byPermission {
                +MessageModel.MessagePermission.REACTIVATE_POLL
            }
            custom {
                isEnded == true && isLocked == false
            }
        }
    }

    private fun lockRule(model: MessageModel) = buildRule(model) {
        byType {
            +MessageModel.Type.NEWS
            +MessageModel.Type.POLL
            +MessageModel.Type.UPDATE
        }
        byPermission {
            +MessageModel.MessagePermission.LOCK
        }
        // The == false comparison makes a missing restriction state give false. Such a message
        // passes neither this check nor the == true check in unlockRule.
        custom {
            (model as? RestrictableModel)?.restrictionState?.isLocked == false
        }
    }

    private fun unlockRule(model: MessageModel) = buildRule(model) {
        byType {
            +MessageModel.Type.NEWS
            +MessageModel.Type.POLL
            +MessageModel.Type.UPDATE
        }
        // Unlocking requires the same LOCK permission as locking.
        byPermission {
            +MessageModel.MessagePermission.LOCK
        }
        custom {
            (model as? RestrictableModel)?.restrictionState?.isLocked == true
        }
    }

    private fun commentAndReactionOnRule(model: MessageModel, canOverrideRestrictions: Boolean) =
        buildRule(model) {
            byType {
                +MessageModel.Type.NEWS
            }
            byPermission {
                +MessageModel.MessagePermission.DELETE
            }
            custom {
                // When canOverrideRestrictions is true, this option's custom check is false
                // whatever the state. Otherwise it passes only while comments and reactions are
                // disabled, and the Off rule below passes only while they are enabled. A message
                // without restriction state fails both.
                if (canOverrideRestrictions) {
                    false
                } else {
                    (model as? RestrictableModel)?.restrictionState?.isCommentsAndReactionDisabled == true
                }
            }
        }

    private fun commentAndReactionOffRule(model: MessageModel, canOverrideRestrictions: Boolean) =
        buildRule(model) {
            byType {
                +MessageModel.Type.NEWS
            }
            byPermission {
                +MessageModel.MessagePermission.DELETE
            }
            custom {
                if (canOverrideRestrictions) {
                    false
                } else {
                    (model as? RestrictableModel)?.restrictionState?.isCommentsAndReactionDisabled == false
                }
            }
        }

    private fun commentOnRule(model: MessageModel, canOverrideRestrictions: Boolean) =
        buildRule(model) {
            byType {
                +MessageModel.Type.NEWS
                +MessageModel.Type.EVENT
                +MessageModel.Type.UPDATE
                +MessageModel.Type.POLL
            }
            byPermission {
                +MessageModel.MessagePermission.DELETE
            }
            custom {
                // The override flag works the opposite way from the combined rules: these two
                // options can pass only when canOverrideRestrictions is true. Example: override
                // true and isCommentDisabled true gives true for COMMENTABLE and false for
                // NOT_COMMENTABLE.
                when {
                    canOverrideRestrictions -> (model as? RestrictableModel)
                        ?.restrictionState
                        ?.isCommentDisabled == true
                    else -> false
                }
            }
        }

    private fun commentOffRule(model: MessageModel, canOverrideRestrictions: Boolean) =
        buildRule(model) {
            byType {
                +MessageModel.Type.NEWS
                +MessageModel.Type.EVENT
                +MessageModel.Type.UPDATE
                +MessageModel.Type.POLL
            }
            byPermission {
                +MessageModel.MessagePermission.DELETE
            }
            custom {
                when {
                    canOverrideRestrictions -> (model as? RestrictableModel)
                        ?.restrictionState
                        ?.isCommentDisabled == false
                    else -> false
                }
            }
        }

    private fun reactionOnRule(model: MessageModel, canOverrideRestrictions: Boolean) =
        buildRule(model) {
            byType {
                +MessageModel.Type.NEWS
                +MessageModel.Type.EVENT
                +MessageModel.Type.UPDATE
                +MessageModel.Type.POLL
            }
            byPermission {
                +MessageModel.MessagePermission.DELETE
            }
            custom {
                // Same pattern as the comment rules: with canOverrideRestrictions false the check
                // is always false. With it true, REACTABLE needs isReactionDisabled true and
                // NOT_REACTABLE needs it false.
                if (canOverrideRestrictions) {
                    (model as? RestrictableModel)?.restrictionState?.isReactionDisabled == true
                } else {
                    false
                }
            }
        }

    private fun reactionOffRule(model: MessageModel, canOverrideRestrictions: Boolean) =
        buildRule(model) {
            byType {
                +MessageModel.Type.NEWS
                +MessageModel.Type.EVENT
                +MessageModel.Type.UPDATE
                +MessageModel.Type.POLL
            }
            byPermission {
                +MessageModel.MessagePermission.DELETE
            }
            custom {
                if (canOverrideRestrictions) {
                    (model as? RestrictableModel)?.restrictionState?.isReactionDisabled == false
                } else {
                    false
                }
            }
        }

    /**
     * A message that is not SubscribableModel yields null, which equals neither true nor false, so
     * neither notification option passes its custom check.
     */
    private fun notificationOnRule(model: MessageModel) = buildRule(model) {
        byType {
            +MessageModel.Type.NEWS
            +MessageModel.Type.POLL
            +MessageModel.Type.UPDATE
            +MessageModel.Type.EVENT
        }
        custom {
            // Whether to show the notifications on option, that's not subscribed
            (model as? SubscribableModel)?.isSubscribed == false
        }
    }

    private fun notificationOffRule(model: MessageModel) = buildRule(model) {
        byType {
            +MessageModel.Type.NEWS
            +MessageModel.Type.POLL
            +MessageModel.Type.UPDATE
            +MessageModel.Type.EVENT
        }
        custom {
            // Whether to show the notifications off option, that's subscribed
            (model as? SubscribableModel)?.isSubscribed == true
        }
    }

    /**
     * The only extra requirement is the EDIT permission. NEWS is absent from the accepted types,
     * although the lock and pin lists include it.
     */
    private fun editRule(model: MessageModel) = buildRule(model) {
        byType {
            +MessageModel.Type.UPDATE
            +MessageModel.Type.COMMENT
            +MessageModel.Type.POLL
            +MessageModel.Type.TASK
            +MessageModel.Type.EVENT
        }
        byPermission {
            +MessageModel.MessagePermission.EDIT
        }
    }

    private fun pinRule(model: MessageModel, network: NetworkResponse): Rule {
        val isUserAdmin =
            network.hasPermission(NetworkPermission.PIN_UPDATE.permission)
        // True when any recipient's endUserMetadata role is ADMIN. An empty recipient list, or a
        // model that is not HasRecipientsModel, gives false.
        val isAdminInRecipients =
            (model as? HasRecipientsModel)?.recipients?.any { it.endUserMetadata?.role == GroupRole.ADMIN }
                ?: false
        val isNetworkRecipient =
            (model as? HasRecipientsModel)?.recipients?.map { it.type }?.contains(RecipientModel.Type.NETWORK)
                ?: false
        // Only these four group types count. If every recipient has some other groupType, or a
        // null one, the result is false.
        val isGroupRecipient =
            (model as? HasRecipientsModel)?.recipients?.map { it.groupType }?.let {
                it.contains(GroupType.BUSINESS_UNIT) ||
                    it.contains(GroupType.LOCAL_DEPARTMENT) ||
                    it.contains(GroupType.DEPARTMENT) ||
                    it.contains(GroupType.PUBLIC)
            } ?: false
        // A null pinned value counts as not pinned, so shouldBePinned is true; only pinned == true
        // makes it false.
        val shouldBePinned = (model as? HasPinModel)?.pinned != true
        return buildRule(model) {
            byType {
                +MessageModel.Type.UPDATE
                +MessageModel.Type.NEWS
                +MessageModel.Type.POLL
            }
            // Example: the user lacks PIN_UPDATE, one recipient has role ADMIN and type NETWORK,
            // and pinned is false. That gives (false || true) && (true || false) && true = true.
            custom {
                (isUserAdmin || isAdminInRecipients) &&
                    (isNetworkRecipient || isGroupRecipient) &&
                    shouldBePinned
            }
        }
    }

    private fun unpinRule(model: MessageModel, network: NetworkResponse): Rule {
        val isUserAdmin =
            network.hasPermission(NetworkPermission.PIN_UPDATE.permission)
        val isAdminInRecipients =
            (model as? HasRecipientsModel)?.recipients?.any { it.endUserMetadata?.role == GroupRole.ADMIN }
                ?: false
        val isNetworkRecipient =
            (model as? HasRecipientsModel)?.recipients?.map { it.type }?.contains(RecipientModel.Type.NETWORK)
                ?: false
        val isGroupRecipient =
            (model as? HasRecipientsModel)?.recipients?.map { it.groupType }?.let {
                it.contains(GroupType.BUSINESS_UNIT) ||
                    it.contains(GroupType.LOCAL_DEPARTMENT) ||
                    it.contains(GroupType.DEPARTMENT) ||
                    it.contains(GroupType.PUBLIC)
            } ?: false
        // Here a null pinned value becomes false. With the same recipients and network, UNPIN's
        // last term is therefore true exactly where PIN's shouldBePinned is false.
        val isPinned = (model as? HasPinModel)?.pinned ?: false
        return buildRule(model) {
            byType {
                +MessageModel.Type.UPDATE
                +MessageModel.Type.NEWS
                +MessageModel.Type.POLL
            }
            custom {
                (isUserAdmin || isAdminInRecipients) &&
                    (isNetworkRecipient || isGroupRecipient) &&
                    isPinned
            }
        }
    }

    /**
     * isEnded and hasVoted come from a safe cast to PollModel; a model that is not one gives false
     * for both, so hasVoted fails the custom check.
     */
    private fun unVoteRule(model: MessageModel): Rule {
        val isLocked = (model as? RestrictableModel)?.restrictionState?.isLocked ?: false
        val isEnded = (model as? PollModel)?.isEnded ?: false
        val hasVoted = (model as? PollModel)?.hasUserVoted ?: false
        return buildRule(model) {
            byType {
                +MessageModel.Type.POLL
            }
            // No permission is listed, so the custom check is the only extra condition. Example: a
            // voted, unlocked, open poll gives true && true && true. Locking or ending the poll
            // makes it false.
            custom {
                hasVoted && isLocked.not() && isEnded.not()
            }
        }
    }

    private fun cancelEventRule(model: MessageModel): Rule {
        // A model that is not HasEventModel counts as not cancelled. It can pass CANCEL_EVENT's
        // custom check but never REINSTATE_EVENT's.
        val isCancelled = (model as? HasEventModel)?.isCancelled ?: false
        return buildRule(model) {
            byType {
                +MessageModel.Type.EVENT
            }
            byPermission {
                +MessageModel.MessagePermission.CANCEL_EVENT
            }
            custom { isCancelled.not() }
        }
    }

    private fun reinstateEventRule(model: MessageModel): Rule {
        val isCancelled = (model as? HasEventModel)?.isCancelled ?: false
        return buildRule(model) {
            byType {
                +MessageModel.Type.EVENT
            }
            byPermission {
                +MessageModel.MessagePermission.REINSATE_EVENT
            }
            custom { isCancelled }
        }
    }

    private fun editHistoryRule(model: MessageModel): Rule {
        // A message that is not EditableModel counts as unedited. Unlike editRule, no permission
        // is listed, so the custom check is the only extra condition.
        val isEdited = (model as? EditableModel)?.isEdited ?: false
        return buildRule(model) {
            byType {
                +MessageModel.Type.UPDATE
                +MessageModel.Type.POLL
                +MessageModel.Type.COMMENT
            }
            custom { isEdited }
        }
    }

    private fun translateRule(
        model: MessageModel,
        network: NetworkResponse,
        translationModel: TranslationModel?,
        ignoringOptions: Set<OptionType>,
    ) = run {
        // When the caller suppresses REMOVE_TRANSLATION, an existing translation no longer blocks
        // TRANSLATE, so a translated message keeps that option.
        val isRemoveTranslationOptionIgnored =
            OptionType.REMOVE_TRANSLATION in ignoringOptions
        // The == true comparison turns a null isTranslationsEnabled into false.
        val isNetworkTranslationEnabled = network.isTranslationsEnabled == true
        val isDeleted = (model as? DeletableModel)?.isDeleted ?: false
        // A null or empty body counts as absent, and so does a null or empty title; at least one
        // of them must contain text.
        val hasBody = (model as? HasBodyModel)?.body?.isNotEmpty() == true
        val hasTitle = (model as? HasTitleModel)?.title?.isNotEmpty() == true

        buildRule(model) {
            byType {
                +MessageModel.Type.COMMENT
                +MessageModel.Type.EVENT
                +MessageModel.Type.TASK
                +MessageModel.Type.NEWS
                +MessageModel.Type.UPDATE
            }
            custom {
                // Example: the message is not deleted, translation is enabled, translationModel is
                // non-null, REMOVE_TRANSLATION is not ignored, and there is a title. That gives
                // true && true && (false || false) && true = false, so only REMOVE_TRANSLATION can
                // pass.
                isDeleted.not() &&
                    isNetworkTranslationEnabled &&
                    (translationModel == null || isRemoveTranslationOptionIgnored == true) &&
                    (hasTitle || hasBody)
            }
        }
    }

    private fun showOriginalContentRule(
        model: MessageModel,
        translationModel: TranslationModel?,
    ): Rule {
        // The check depends only on a non-null translation and a non-deleted message; the network
        // translation setting and ignoringOptions are not consulted. The accepted types are the
        // same five as in translateRule.
        val isDeleted = (model as? DeletableModel)?.isDeleted ?: false
        return buildRule(model) {
            byType {
                +MessageModel.Type.UPDATE
                +MessageModel.Type.NEWS
                +MessageModel.Type.TASK
                +MessageModel.Type.EVENT
                +MessageModel.Type.COMMENT
            }
            custom {
                translationModel != null && isDeleted.not()
            }
        }
    }

    private fun reportContentOrUserRule(model: MessageModel) = buildRule(model) {
        byType {
            +MessageModel.Type.APP_UPDATE
            +MessageModel.Type.UPDATE
            +MessageModel.Type.COMMENT
            +MessageModel.Type.EVENT
            +MessageModel.Type.NEWS
            +MessageModel.Type.POLL
        }
    }

    /**
     * TASK is always in the type list, and NEWS is added only when canDuplicate is true.
     */
    private fun duplicateRule(model: MessageModel, canDuplicate: Boolean) = buildRule(model) {
        byType {
            +MessageModel.Type.TASK
            if (canDuplicate) {
                +MessageModel.Type.NEWS
            }
        }
        byPermission {
            // The DUPLICATE permission is listed only when the message itself is NEWS; for a TASK
            // message the permission block stays empty.
            if (model.type == MessageModel.Type.NEWS) {
                +MessageModel.MessagePermission.DUPLICATE
            }
        }
    }
}
