package com.vallelix.usecase

class LoadRecipientUseCase
