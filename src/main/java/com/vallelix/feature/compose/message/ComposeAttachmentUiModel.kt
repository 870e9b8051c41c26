package com.vallelix.feature.compose.message

/**
 * A file in a composer: a saved attachment (id is its eid) or a new upload (id is the upload's
 * local id). url is the server address once there is one, else the file's address on the device;
 * hls is the stream of an uploaded video.
 */
data class ComposeAttachmentUiModel(
    val id: String,
    val name: String,
    val url: String,
    val type: AttachmentType,
    val isNewUpload: Boolean,
    val isUploading: Boolean = false,
    val hls: String? = null,
) {
    enum class AttachmentType { FILE, IMAGE, VIDEO }
}
