package com.vallelix.usecase

class InitRecipientGroupsUseCase
