/*
 * Fetches one group by eid from GroupService and returns it as a recipient model.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.GroupService
import com.vallelix.module.data.model.domain.RecipientModel

class LoadRecipientUseCase(private val groupService: GroupService) {
    suspend fun load(recipientEid: String): RecipientModel = groupService.getGroup(recipientEid)
}
