/*
 * What CoverImageInteractor reports for each header image step. HeaderImageCaptureStarted carries
 * the cache file for the camera to write into. UploadHeaderImageDone carries the eid the server
 * returned for the upload, and UploadHeaderImageError carries the failure.
 */
package com.vallelix.feature.header

import com.vallelix.viewmodel.rx.Result
import java.io.File

sealed class HeaderImageResults : Result {
    object ShowHeaderImageMenu : HeaderImageResults()
    object OpenCaptureImageAttachment : HeaderImageResults()
    object OpenSelectImageAttachment : HeaderImageResults()
    data class HeaderImageCaptureStarted(val file: File) : HeaderImageResults()
    object ImageCaptureDone : HeaderImageResults()
    data class OpenImageCropper(val uri: String) : HeaderImageResults()
    data class OnImageCropDone(val uri: String) : HeaderImageResults()
    object UploadHeaderImageInProgress : HeaderImageResults()
    data class UploadHeaderImageDone(val eid: String) : HeaderImageResults()
    object DeleteHeaderImage : HeaderImageResults()
    data class UploadHeaderImageError(val error: Throwable) : HeaderImageResults()
}
