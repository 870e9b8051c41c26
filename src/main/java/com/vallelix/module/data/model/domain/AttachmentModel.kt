package com.vallelix.module.data.model.domain

/**
 * Something stored on the server and attached to a message.
 */
sealed interface AttachmentModel {
    val eid: String
}

// hls is the stream of an uploaded video, when the server made one.
data class FileAttachmentModel(
    override val eid: String,
    val name: String,
    val url: String,
    val fileType: FileType,
    val hls: String? = null,
) : AttachmentModel

// A link preview; a GIF picked from Giphy carries its giphyId.
data class EmbedUrlModel(
    override val eid: String,
    val url: String,
    val title: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val giphyId: String? = null,
) : AttachmentModel

enum class FileType { FILE, IMAGE, VIDEO }
