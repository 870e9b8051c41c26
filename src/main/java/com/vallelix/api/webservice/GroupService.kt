package com.vallelix.api.webservice

import com.vallelix.module.data.model.domain.RecipientModel

/**
 * The server's groups, as recipients.
 */
interface GroupService {
    suspend fun getGroup(groupEid: String): RecipientModel
}
