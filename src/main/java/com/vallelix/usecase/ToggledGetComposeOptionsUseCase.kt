/*
 * Built from a postable-types service, a user repository, user and network use cases and an IO
 * scheduler, none of them kept as properties.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.PostableTypesService
import com.vallelix.storage.repository.UserRepository
import io.reactivex.rxjava3.core.Scheduler

class ToggledGetComposeOptionsUseCase(
    postableTypesService: PostableTypesService,
    userRepositoryRx: UserRepository,
    getUserUseCaseCo: GetUserUseCaseCo,
    getNetworkUseCase: GetNetworkUseCase,
    ioScheduler: Scheduler,
)
