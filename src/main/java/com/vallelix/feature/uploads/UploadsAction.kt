/*
 * Requests sent to UploadsInteractorDelegate: add files to a draft, resize images once the user
 * agrees, cancel, delete one upload, or open images or a video.
 */
package com.vallelix.feature.uploads

import com.vallelix.feature.compose.message.ComposeAttachmentUiModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.viewmodel.rx.Action

sealed class UploadsAction : Action {
    data class AddFiles(val messageEid: String, val uris: List<String>) : UploadsAction()
    data class ResizeImages(val messageEid: String, val uris: List<String>) : UploadsAction()
    object CancelResize : UploadsAction()
    /**
     * Carries no draft eid; the delegate finds the draft from the upload id.
     */
    data class DeleteUpload(val uploadId: String) : UploadsAction()
    data class OpenImages(val images: List<ComposeAttachmentUiModel>, val position: Int, val messageType: MessageModel.Type) : UploadsAction()
    data class OpenVideo(val video: ComposeAttachmentUiModel) : UploadsAction()
}
