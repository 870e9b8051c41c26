package com.vallelix.usecase

import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.service.MembershipsService
import io.reactivex.rxjava3.core.Scheduler

/**
 * A user who is a member of exactly one group writes to that group by default; with no group or
 * several, there is no default and the user picks.
 */
class LoadDefaultRecipientUseCase(
    private val membershipsService: MembershipsService,
    private val getNetworkUseCase: GetNetworkUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val getUserUseCaseCo: GetUserUseCaseCo,
    private val ioScheduler: Scheduler,
) {
    suspend fun load(): DefaultRecipient {
        val memberships = membershipsService.getMemberships(getUserUseCaseCo.get().eid)
            .subscribeOn(ioScheduler)
            .blockingGet()
        return DefaultRecipient(memberships.singleOrNull(), memberships.size == 1)
    }

    data class DefaultRecipient(val recipient: RecipientModel?, val isSingleRecipient: Boolean)
}
