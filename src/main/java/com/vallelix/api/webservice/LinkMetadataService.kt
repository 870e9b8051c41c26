package com.vallelix.api.webservice

import com.vallelix.module.data.model.domain.EmbedUrlModel

/**
 * The preview the server makes of a link.
 */
interface LinkMetadataService {
    suspend fun getLinkMetadata(url: String): EmbedUrlModel
}
