/*
 * Shared mappers from domain models to composer UI models: recipients, embedded link previews, and
 * a message body rendered either as markdown with mention links or as plain spannable text.
 */
package com.vallelix.ui.models.mappers

import android.text.SpannableString
import com.vallelix.feature.compose.message.RecipientUiModel
import com.vallelix.module.data.model.domain.ComposeMessageModel
import com.vallelix.module.data.model.domain.EmbedUrlModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.ui.models.AttachmentUiModel
import io.noties.markwon.Markwon

class CommonMappers {

    /**
     * A field-for-field copy in which the recipient type passes through unchanged.
     */
    fun mapToRecipientUiModel(recipient: RecipientModel): RecipientUiModel =
        RecipientUiModel(recipient.eid, recipient.name, recipient.avatarUrl, recipient.type)

    /**
     * Renders the message's text as markdown, each mention of it a link to the user's page under
     * networkPath.
     */
    fun createMarkdownBody(markwon: Markwon, message: ComposeMessageModel, networkPath: String): CharSequence =
        markwon.toMarkdown(
            message.mentions.fold(message.body) { body, mention ->
                body.replace("@${mention.name}", "[@${mention.name}]($networkPath/${mention.userEid})")
            }
        )

    /**
     * The body is kept as plain text without markdown, so mentions stay as typed with no links.
     */
    fun createSpannableBody(message: ComposeMessageModel): CharSequence = SpannableString(message.body)

    /**
     * Copies the embed's fields one to one; AttachmentUiMappers.embeddedAttachments maps each
     * embed through here.
     */
    fun embedUrl(embed: EmbedUrlModel): AttachmentUiModel.Url =
        AttachmentUiModel.Url(embed.eid, embed.url, embed.title, embed.description, embed.imageUrl)
}
