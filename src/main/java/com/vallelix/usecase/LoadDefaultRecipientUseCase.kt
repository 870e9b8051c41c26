package com.vallelix.usecase

import com.vallelix.service.MembershipsService
import io.reactivex.rxjava3.core.Scheduler

class LoadDefaultRecipientUseCase(
    private val membershipsService: MembershipsService,
    private val getNetworkUseCase: GetNetworkUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val getUserUseCaseCo: GetUserUseCaseCo,
    private val ioScheduler: Scheduler,
)
