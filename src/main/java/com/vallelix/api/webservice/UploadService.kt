package com.vallelix.api.webservice

import com.vallelix.module.data.model.domain.FileAttachmentModel
import com.vallelix.module.data.model.domain.FileType

/**
 * Stores a file on the server, to be attached to a message.
 */
interface UploadService {
    suspend fun upload(name: String, fileType: FileType, content: ByteArray): FileAttachmentModel
}
