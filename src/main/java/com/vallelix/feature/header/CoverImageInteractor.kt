/*
 * Maps each header image action to the results that move the screen through the menu, camera or
 * gallery, cropper and upload. Capture first asks for the camera and then hands over a new temp
 * file. The cropped image's name and bytes are read from its address and sent as an image,
 * followed by progress and then the server's eid or the error.
 */
package com.vallelix.feature.header

import android.content.Context
import com.vallelix.api.webservice.UploadService
import com.vallelix.module.data.model.domain.FileType
import com.vallelix.util.fileName
import com.vallelix.util.readUri
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File

/**
 * Takes a header image from the camera or the gallery through the cropper to the server.
 */
class CoverImageInteractor(private val uploadService: UploadService, private val context: Context) {

    fun process(action: HeaderImageAction): Flow<Result> = flow {
        when (action) {
            HeaderImageAction.ShowMenu -> emit(HeaderImageResults.ShowHeaderImageMenu)
            // The camera writes into a new empty file in the cache.
            HeaderImageAction.Capture -> {
                emit(HeaderImageResults.OpenCaptureImageAttachment)
                // createTempFile can throw IOException, which is not caught here; it reaches the
                // caller's catch after OpenCaptureImageAttachment was emitted.
                emit(HeaderImageResults.HeaderImageCaptureStarted(File.createTempFile("header", ".jpg", context.cacheDir)))
            }
            HeaderImageAction.CaptureDone -> emit(HeaderImageResults.ImageCaptureDone)
            HeaderImageAction.Select -> emit(HeaderImageResults.OpenSelectImageAttachment)
            is HeaderImageAction.Selected -> emit(HeaderImageResults.OpenImageCropper(action.uri))
            is HeaderImageAction.Cropped -> {
                // The crop result and the progress result go out before the upload, so both reach
                // the screen while the upload runs.
                emit(HeaderImageResults.OnImageCropDone(action.uri))
                emit(HeaderImageResults.UploadHeaderImageInProgress)
                emit(
                    try {
                        HeaderImageResults.UploadHeaderImageDone(uploadService.upload(context.fileName(action.uri), FileType.IMAGE, context.readUri(action.uri)).eid)
                    } catch (e: Exception) {
                        // Cancellation is rethrown; any other failure, reading the image included,
                        // becomes UploadHeaderImageError.
                        if (e is CancellationException) throw e
                        HeaderImageResults.UploadHeaderImageError(e)
                    }
                )
            }
            // Only reports the deletion; no server call is made here.
            HeaderImageAction.Delete -> emit(HeaderImageResults.DeleteHeaderImage)
        }
    }
}
