package com.vallelix.ui.models.mappers

import com.vallelix.feature.compose.message.RecipientUiModel
import com.vallelix.module.data.model.domain.ComposeMessageModel
import com.vallelix.module.data.model.domain.EmbedUrlModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.ui.models.AttachmentUiModel
import io.noties.markwon.Markwon

class CommonMappers {

    fun mapToRecipientUiModel(recipient: RecipientModel): RecipientUiModel =
        RecipientUiModel(recipient.eid, recipient.name, recipient.avatarUrl, recipient.type)

    fun createMarkdownBody(markwon: Markwon, message: ComposeMessageModel, networkPath: String): CharSequence =
        TODO("message composer")

    fun createSpannableBody(message: ComposeMessageModel): CharSequence = TODO("message composer")

    fun embedUrl(embed: EmbedUrlModel): AttachmentUiModel.Url =
        AttachmentUiModel.Url(embed.eid, embed.url, embed.title, embed.description, embed.imageUrl)
}
