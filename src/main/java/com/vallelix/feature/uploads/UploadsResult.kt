/*
 * Lists the outcomes of the uploads flow as Result values: opening images or a video, a failed
 * upload, and the steps of resizing images. Because the class is sealed, a when over UploadsResult
 * covers every case without an else branch.
 */
package com.vallelix.feature.uploads

import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.UploadModel
import com.vallelix.viewmodel.rx.Result

sealed class UploadsResult : Result {
    data class OpenImages(
        val imageUrls: List<String>,
        val imageNames: List<String>,
        val selectedItemPosition: Int,
        val messageType: MessageModel.Type,
    ) : UploadsResult()

    data class UploadFailed(val upload: UploadModel) : UploadsResult()
    data class ImageResizeRequired(val imageUris: List<String>, val invalidImagesCount: Int) : UploadsResult()
    /**
     * These carry no data, so each is a single shared instance.
     */
    object ImageResizeStarted : UploadsResult()
    object ImageResizeFinished : UploadsResult()
    object HideImageResizeConfirmation : UploadsResult()
    data class ImageResizeError(val throwable: Throwable) : UploadsResult()
    data class NavigateToVideoPlayer(val hls: String?, val url: String?, val name: String) : UploadsResult()
    data class NavigateToLocalVideoPlayer(val localUri: String, val name: String) : UploadsResult()
}
