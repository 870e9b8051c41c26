/*
 * Checks, one option at a time, whether the message options rule factory allows an option for a
 * given message. Each check builds a fresh factory, asks provideRule for the option's rule with
 * the message, a network with translations enabled, an optional translation, options to ignore and
 * the two capability flags, and reads isSatisfied; the tests pin down which permissions, message
 * types and restriction states each option depends on.
 */
package com.vallelix.feature.options.message

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.domain.EndUserMetadata
import com.vallelix.module.data.model.domain.GroupRole
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.MessageModel.MessagePermission
import com.vallelix.module.data.model.domain.MessageModel.Type
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.module.data.model.domain.PollModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.module.data.model.domain.RestrictionState
import com.vallelix.module.data.model.domain.TimelineMessageModel
import com.vallelix.module.data.model.domain.TranslationModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MessageOptionsRuleFactoryTest {

    /**
     * Translations are on for the network in every check, so translate rules here vary only with
     * the translation and the ignore set.
     */
    private val network = NetworkResponse("n1", "n1.example", isTranslationsEnabled = true)

    private fun holds(
        option: OptionType,
        model: MessageModel,
        translation: TranslationModel? = null,
        ignoring: Set<OptionType> = emptySet(),
        canDuplicate: Boolean = false,
        canOverrideRestrictions: Boolean = false,
    ) = MessageOptionsRuleFactory()
        .provideRule(option, model, network, translation, ignoring, canDuplicate, canOverrideRestrictions)
        .isSatisfied()

    /**
     * A timeline message with exactly the given permissions and a title.
     */
    private fun message(type: Type, vararg permissions: MessagePermission) =
        TimelineMessageModel("m1", type, permissions.toSet(), title = "Title")

    @Test
    fun editHoldsForAnUpdateWithTheEditPermissionButNotForNews() {
        assertTrue(holds(OptionType.EDIT, message(Type.UPDATE, MessagePermission.EDIT)))
        // The EDIT permission alone is not enough: a NEWS message still fails.
        assertFalse(holds(OptionType.EDIT, message(Type.NEWS, MessagePermission.EDIT)))
    }

    @Test
    fun permissionRules() {
        assertTrue(holds(OptionType.DELETE, message(Type.UPDATE, MessagePermission.DELETE)))
        // Another permission does not stand in: EDIT gives no DELETE.
        assertFalse(holds(OptionType.DELETE, message(Type.UPDATE, MessagePermission.EDIT)))
        // No permission named: none needed.
        assertTrue(holds(OptionType.REPORT_MESSAGE, message(Type.UPDATE)))
    }

    @Test
    fun pinAndUnpinSwapOncePinned() {
        // The only recipient is a public group in which the user is ADMIN; no message permissions
        // are given.
        val adminOfPublicGroup =
            RecipientModel("g1", RecipientModel.Type.GROUP, groupType = GroupType.PUBLIC, endUserMetadata = EndUserMetadata(GroupRole.ADMIN))
        val unpinned = TimelineMessageModel("m1", Type.UPDATE, recipients = listOf(adminOfPublicGroup))
        // Only the pinned flag differs, so it alone decides which of PIN and UNPIN holds.
        val pinned = unpinned.copy(pinned = true)

        assertTrue(holds(OptionType.PIN, unpinned))
        assertFalse(holds(OptionType.UNPIN, unpinned))
        assertFalse(holds(OptionType.PIN, pinned))
        assertTrue(holds(OptionType.UNPIN, pinned))
    }

    @Test
    fun lockAndUnlockFollowTheRestrictionState() {
        val noState = message(Type.NEWS, MessagePermission.LOCK)
        val unlocked = noState.copy(restrictionState = RestrictionState(isLocked = false))

        // Without any restriction state neither option holds, even with the LOCK permission.
        assertFalse(holds(OptionType.LOCK, noState))
        assertFalse(holds(OptionType.UNLOCK, noState))
        assertTrue(holds(OptionType.LOCK, unlocked))
        assertFalse(holds(OptionType.UNLOCK, unlocked))
    }

    @Test
    fun translateWithATranslationAppliedOnlyWhileRemoveTranslationIsIgnored() {
        val news = message(Type.NEWS)
        val translation = TranslationModel()

        assertTrue(holds(OptionType.TRANSLATE, news))
        assertFalse(holds(OptionType.TRANSLATE, news, translation))
        assertTrue(holds(OptionType.REMOVE_TRANSLATION, news, translation))
        // Ignoring REMOVE_TRANSLATION lets TRANSLATE hold again while a translation is applied.
        assertTrue(holds(OptionType.TRANSLATE, news, translation, ignoring = setOf(OptionType.REMOVE_TRANSLATION)))
    }

    @Test
    fun duplicateHoldsForTasksAndForNewsWithCanDuplicateAndPermission() {
        val news = message(Type.NEWS, MessagePermission.DUPLICATE)

        // A task needs neither canDuplicate nor the DUPLICATE permission.
        assertTrue(holds(OptionType.DUPLICATE, message(Type.TASK)))
        assertTrue(holds(OptionType.DUPLICATE, news, canDuplicate = true))
        assertFalse(holds(OptionType.DUPLICATE, news, canDuplicate = false))
        // canDuplicate without the permission fails too, so news needs both.
        assertFalse(holds(OptionType.DUPLICATE, message(Type.NEWS), canDuplicate = true))
    }

    @Test
    fun commentAndReactionOptionsFollowCanOverrideRestrictions() {
        // All three restriction flags are set at once; DELETE is the only permission.
        val allDisabled = message(Type.NEWS, MessagePermission.DELETE).copy(
            restrictionState = RestrictionState(
                isCommentsAndReactionDisabled = true,
                isCommentDisabled = true,
                isReactionDisabled = true,
            ),
        )

        assertTrue(holds(OptionType.COMMENTABLE_REACTABLE, allDisabled))
        assertFalse(holds(OptionType.COMMENTABLE, allDisabled))
        assertFalse(holds(OptionType.REACTABLE, allDisabled))
        // canOverrideRestrictions swaps the outcome: the combined option then fails while the
        // separate comment and reaction options hold.
        assertFalse(holds(OptionType.COMMENTABLE_REACTABLE, allDisabled, canOverrideRestrictions = true))
        assertTrue(holds(OptionType.COMMENTABLE, allDisabled, canOverrideRestrictions = true))
        assertTrue(holds(OptionType.REACTABLE, allDisabled, canOverrideRestrictions = true))
    }

    @Test
    fun reactivatePollHoldsForAnEndedUnlockedPollWithThePermission() {
        // Each following line breaks one condition: still running, locked, or holding END_POLL
        // instead of REACTIVATE_POLL.
        val endedPoll = PollModel("p1", setOf(MessagePermission.REACTIVATE_POLL), isEnded = true)

        assertTrue(holds(OptionType.REACTIVATE_POLL, endedPoll))
        assertFalse(holds(OptionType.REACTIVATE_POLL, endedPoll.copy(isEnded = false)))
        assertFalse(holds(OptionType.REACTIVATE_POLL, endedPoll.copy(restrictionState = RestrictionState(isLocked = true))))
        assertFalse(holds(OptionType.REACTIVATE_POLL, endedPoll.copy(permissions = setOf(MessagePermission.END_POLL))))
    }
}
