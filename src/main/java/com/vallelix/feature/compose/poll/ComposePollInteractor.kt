/*
 * Declares a poll composer interactor that takes recipient use cases, answer and poll
 * repositories, poll create and edit use cases, a network repository and a dispatcher. None of the
 * parameters has val, so they can be used only during construction, and the class keeps no fields
 * and declares no members.
 */
package com.vallelix.feature.compose.poll

import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.storage.repository.poll.AnswersRepository
import com.vallelix.storage.repository.poll.ComposePollRepository
import com.vallelix.storage.repository.poll.PollRepository
import com.vallelix.usecase.CreatePollUseCase
import com.vallelix.usecase.EditPollUseCase
import com.vallelix.usecase.InitRecipientGroupsUseCase
import com.vallelix.usecase.LoadDefaultRecipientUseCase
import com.vallelix.usecase.LoadRecipientUseCase
import kotlinx.coroutines.CoroutineDispatcher

class ComposePollInteractor(
    loadRecipientUseCase: LoadRecipientUseCase,
    loadDefaultRecipientUseCase: LoadDefaultRecipientUseCase,
    answersRepository: AnswersRepository,
    composePollRepository: ComposePollRepository,
    pollRepository: PollRepository,
    initRecipientGroupsUseCase: InitRecipientGroupsUseCase,
    createPollUseCase: CreatePollUseCase,
    editPollUseCase: EditPollUseCase,
    networkRepositoryCo: NetworkRepositoryCo,
    dispatcher: CoroutineDispatcher,
)
