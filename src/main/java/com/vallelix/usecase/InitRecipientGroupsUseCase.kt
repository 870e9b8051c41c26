/*
 * Fetches the signed-in user, then that user's memberships as recipient models.
 */
package com.vallelix.usecase

import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.service.MembershipsService

/**
 * The groups the signed-in user can address.
 */
class InitRecipientGroupsUseCase(
    private val membershipsService: MembershipsService,
    private val getUserUseCaseCo: GetUserUseCaseCo,
) {
    /**
     * blockingGet holds the coroutine's thread until the memberships arrive.
     */
    suspend fun init(): List<RecipientModel> = membershipsService.getMemberships(getUserUseCaseCo.get().eid).blockingGet()
}
