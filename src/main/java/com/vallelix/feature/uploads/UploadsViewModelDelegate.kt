package com.vallelix.feature.uploads

import com.vallelix.feature.compose.message.ComposeAttachmentUiModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.viewmodel.rx.Action

/**
 * What a composer screen does with the files of a message: add them by uri, decide on making
 * images smaller, open them.
 */
interface UploadsViewModelDelegate {
    fun addAttachments(messageEid: String, uris: List<String>)

    fun resizeImages(messageEid: String, uris: List<String>)

    fun cancelImageResize()

    fun openImages(images: List<ComposeAttachmentUiModel>, position: Int, messageType: MessageModel.Type)

    fun openVideo(video: ComposeAttachmentUiModel)

    /**
     * Posts through the view model that owns it, so the results reach that view model's reducer.
     */
    class Impl : UploadsViewModelDelegate {
        var postAction: (Action) -> Unit = {}

        override fun addAttachments(messageEid: String, uris: List<String>) = postAction(UploadsAction.AddFiles(messageEid, uris))

        override fun resizeImages(messageEid: String, uris: List<String>) = postAction(UploadsAction.ResizeImages(messageEid, uris))

        override fun cancelImageResize() = postAction(UploadsAction.CancelResize)

        override fun openImages(images: List<ComposeAttachmentUiModel>, position: Int, messageType: MessageModel.Type) =
            postAction(UploadsAction.OpenImages(images, position, messageType))

        override fun openVideo(video: ComposeAttachmentUiModel) = postAction(UploadsAction.OpenVideo(video))

        fun deleteUpload(attachment: ComposeAttachmentUiModel) = postAction(UploadsAction.DeleteUpload(attachment.id))

        // Running uploads belong to the view model's scope and stop with it; this only lets go of
        // the view model.
        fun onCleared() {
            postAction = {}
        }
    }
}
