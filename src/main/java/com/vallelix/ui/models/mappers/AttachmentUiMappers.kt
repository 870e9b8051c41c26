/*
 * Maps attachment and upload models to ComposeAttachmentUiModel for the composer. Saved file
 * attachments are marked as not new, and uploads are marked as new. Embedded links go through
 * CommonMappers.embedUrl instead. Each FileType maps one to one onto the UI attachment type.
 */
package com.vallelix.ui.models.mappers

import com.vallelix.feature.compose.message.ComposeAttachmentUiModel
import com.vallelix.module.data.model.domain.AttachmentModel
import com.vallelix.module.data.model.domain.EmbedUrlModel
import com.vallelix.module.data.model.domain.FileAttachmentModel
import com.vallelix.module.data.model.domain.FileType
import com.vallelix.module.data.model.domain.UploadModel
import com.vallelix.ui.models.AttachmentUiModel

/**
 * Turns a composer's saved attachments and new uploads into what the composer shows.
 */
class AttachmentUiMappers(private val commonMappers: CommonMappers) {

    /**
     * Only FileAttachmentModel entries pass, so embeds and any other attachment kind are dropped
     * here and left to embeddedAttachments.
     */
    fun fileAttachments(attachments: List<AttachmentModel>): List<ComposeAttachmentUiModel> =
        attachments.filterIsInstance<FileAttachmentModel>().map {
            ComposeAttachmentUiModel(it.eid, it.name, it.url, attachmentType(it.fileType), isNewUpload = false, hls = it.hls)
        }

    fun uploads(uploads: List<UploadModel>): List<ComposeAttachmentUiModel> = uploads.map { upload(it) }

    // A finished upload shows from the server, one still on its way from the device.
    fun upload(upload: UploadModel): ComposeAttachmentUiModel {
        // This is null for every state but Finished. Until then hls stays null and url falls back
        // to the device uri.
        val uploaded = (upload.state as? UploadModel.State.Finished)?.attachment
        return ComposeAttachmentUiModel(
            id = upload.id,
            name = upload.name,
            url = uploaded?.url ?: upload.uri,
            type = attachmentType(upload.fileType),
            isNewUpload = true,
            isUploading = upload.state == UploadModel.State.Uploading,
            hls = uploaded?.hls,
        )
    }

    /**
     * Only EmbedUrlModel entries pass, which is the complement of what fileAttachments keeps.
     */
    fun embeddedAttachments(attachments: List<AttachmentModel>): List<AttachmentUiModel.Url> =
        attachments.filterIsInstance<EmbedUrlModel>().map { commonMappers.embedUrl(it) }

    /**
     * The when is exhaustive, so a new FileType value stops compilation until it is mapped here.
     */
    private fun attachmentType(fileType: FileType) = when (fileType) {
        FileType.FILE -> ComposeAttachmentUiModel.AttachmentType.FILE
        FileType.IMAGE -> ComposeAttachmentUiModel.AttachmentType.IMAGE
        FileType.VIDEO -> ComposeAttachmentUiModel.AttachmentType.VIDEO
    }
}
