package com.vallelix.usecase

class LoadMessageUseCase
