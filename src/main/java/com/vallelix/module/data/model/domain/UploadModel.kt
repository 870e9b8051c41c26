package com.vallelix.module.data.model.domain

/**
 * A file the user added from the device, on its way to the server. id is local to the device.
 */
data class UploadModel(
    val id: String,
    val uri: String,
    val name: String,
    val fileType: FileType,
    val state: State,
) {
    sealed class State {
        object Uploading : State()
        data class Finished(val attachment: FileAttachmentModel) : State()
        data class Failed(val error: Throwable) : State()
    }
}
