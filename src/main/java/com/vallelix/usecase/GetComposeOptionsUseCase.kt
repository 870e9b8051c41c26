/*
 * A class built from recipient, user and network use cases and a user repository, kept only as
 * constructor parameters.
 */
package com.vallelix.usecase

import com.vallelix.storage.repository.UserRepository

class GetComposeOptionsUseCase(
    initRecipientGroupsUseCase: InitRecipientGroupsUseCase,
    loadRecipientUseCase: LoadRecipientUseCase,
    userRepositoryRx: UserRepository,
    getNetworkUseCase: GetNetworkUseCase,
    getUserUseCaseCo: GetUserUseCaseCo,
)
