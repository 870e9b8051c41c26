/*
 * Declares the interactor behind the event composer. AppComponent builds it through its factory,
 * passing recipient, cover image, event create and edit, repository, logger and dispatcher
 * collaborators.
 */
package com.vallelix.feature.compose.event

import com.vallelix.feature.header.CoverImageInteractor
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.event.ComposeEventRepository
import com.vallelix.usecase.CreateEventUsecase
import com.vallelix.usecase.EditEventUsecase
import com.vallelix.usecase.InitRecipientGroupsUseCase
import com.vallelix.usecase.LoadDefaultRecipientUseCase
import com.vallelix.usecase.LoadRecipientUseCase
import com.vallelix.util.Logger
import kotlinx.coroutines.CoroutineDispatcher

/**
 * These are plain constructor parameters, not properties, so one must be declared val before a
 * method can use it.
 */
class ComposeEventInteractor(
    userRepository: UserRepository,
    coverImageInteractor: CoverImageInteractor,
    initRecipientGroupsUseCase: InitRecipientGroupsUseCase,
    loadDefaultRecipientUseCase: LoadDefaultRecipientUseCase,
    loadRecipientUseCase: LoadRecipientUseCase,
    composeEventRepository: ComposeEventRepository,
    createEventUsecase: CreateEventUsecase,
    editEventUsecase: EditEventUsecase,
    dbHandler: IDBHandler,
    logger: Logger,
    ioDispatcher: CoroutineDispatcher,
)
