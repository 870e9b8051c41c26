package com.vallelix.feature.uploads

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.vallelix.api.webservice.UploadService
import com.vallelix.module.data.model.domain.FileType
import com.vallelix.module.data.model.domain.UploadModel
import com.vallelix.util.fileName
import com.vallelix.util.readUri
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The composer that owns the draft keeps its uploads; each change returns that composer's result
 * for the changed draft.
 */
interface UploadsHost {
    fun uploads(messageEid: String): List<UploadModel>

    suspend fun updateUploads(messageEid: String, update: (List<UploadModel>) -> List<UploadModel>): Result
}

/**
 * Sends the files added to a draft to the server, one after the other. Images larger than
 * MAX_IMAGE_SIZE wait until the user has them made smaller.
 */
class UploadsInteractorDelegate(private val uploadService: UploadService, private val context: Context) {

    // The draft each upload belongs to, by upload id.
    private val owners = ConcurrentHashMap<String, String>()

    fun process(action: UploadsAction, host: UploadsHost): Flow<Result> = flow {
        when (action) {
            is UploadsAction.AddFiles -> {
                val images = action.uris.filter { fileType(it) == FileType.IMAGE }
                // An image that can't be read is not held back: its upload fails on its own.
                val oversized = images.count { runCatching { context.readUri(it).size }.getOrDefault(0) > MAX_IMAGE_SIZE }
                // With an oversized image the images wait for the user's answer; other files go now.
                action.uris.filter { oversized == 0 || it !in images }.forEach { upload(action.messageEid, it, host) }
                if (oversized > 0) emit(UploadsResult.ImageResizeRequired(images, oversized))
            }

            is UploadsAction.ResizeImages -> {
                emit(UploadsResult.HideImageResizeConfirmation)
                emit(UploadsResult.ImageResizeStarted)
                val resized = try {
                    action.uris.map { resize(it) }
                } catch (e: IOException) {
                    emit(UploadsResult.ImageResizeError(e))
                    return@flow
                }
                emit(UploadsResult.ImageResizeFinished)
                resized.forEach { upload(action.messageEid, it, host) }
            }

            UploadsAction.CancelResize -> emit(UploadsResult.HideImageResizeConfirmation)

            is UploadsAction.DeleteUpload -> owners.remove(action.uploadId)?.let { messageEid ->
                emit(host.updateUploads(messageEid) { uploads -> uploads.filterNot { it.id == action.uploadId } })
            }

            is UploadsAction.OpenImages -> emit(
                UploadsResult.OpenImages(action.images.map { it.url }, action.images.map { it.name }, action.position, action.messageType)
            )

            is UploadsAction.OpenVideo -> {
                val video = action.video
                val upload = owners[video.id]?.let { host.uploads(it) }?.find { it.id == video.id }
                // A video whose upload has not finished still plays from the device.
                if (upload != null && upload.state !is UploadModel.State.Finished) {
                    emit(UploadsResult.NavigateToLocalVideoPlayer(upload.uri, video.name))
                } else {
                    emit(UploadsResult.NavigateToVideoPlayer(video.hls, video.url, video.name))
                }
            }
        }
    }

    private suspend fun FlowCollector<Result>.upload(messageEid: String, uri: String, host: UploadsHost) {
        val name = context.fileName(uri)
        val upload = UploadModel(UUID.randomUUID().toString(), uri, name, fileType(uri), UploadModel.State.Uploading)
        owners[upload.id] = messageEid
        emit(host.updateUploads(messageEid) { it + upload })
        val state = try {
            UploadModel.State.Finished(uploadService.upload(name, upload.fileType, context.readUri(uri)))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            UploadModel.State.Failed(e)
        }
        val done = upload.copy(state = state)
        emit(host.updateUploads(messageEid) { uploads -> uploads.map { if (it.id == upload.id) done else it } })
        if (state is UploadModel.State.Failed) emit(UploadsResult.UploadFailed(done))
    }

    /**
     * An image within MAX_IMAGE_SIZE stays as it is; a larger one is read at half, a quarter, ...
     * of its size until it fits as a JPEG, written to the cache.
     */
    private fun resize(uri: String): String {
        val content = context.readUri(uri)
        if (content.size <= MAX_IMAGE_SIZE) return uri
        var sampleSize = 2
        while (true) {
            val bitmap = BitmapFactory.decodeByteArray(content, 0, content.size, BitmapFactory.Options().apply { inSampleSize = sampleSize })
                ?: throw IOException("Not an image: $uri")
            val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }.toByteArray()
            if (jpeg.size <= MAX_IMAGE_SIZE) {
                // Each resized image gets a folder of its own, so it keeps its name.
                val folder = File(context.cacheDir, UUID.randomUUID().toString()).apply { mkdirs() }
                val file = File(folder, context.fileName(uri).substringBeforeLast('.') + ".jpg").apply { writeBytes(jpeg) }
                return Uri.fromFile(file).toString()
            }
            sampleSize *= 2
        }
    }

    // A picked item's type follows the MIME type its content provider gives; a file's, its extension,
    // read only when there is no MIME type.
    private fun fileType(uri: String): FileType {
        val mimeType = context.contentResolver.getType(Uri.parse(uri))
        val extension by lazy { context.fileName(uri).substringAfterLast('.', "").lowercase() }
        return when {
            mimeType?.startsWith("image/") ?: (extension in IMAGE_EXTENSIONS) -> FileType.IMAGE
            mimeType?.startsWith("video/") ?: (extension in VIDEO_EXTENSIONS) -> FileType.VIDEO
            else -> FileType.FILE
        }
    }

    companion object {
        const val MAX_IMAGE_SIZE = 10 * 1024 * 1024
        private const val JPEG_QUALITY = 90
        private val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "gif", "webp", "heic", "bmp")
        private val VIDEO_EXTENSIONS = setOf("mp4", "mov", "3gp", "webm", "mkv")
    }
}
