package com.vallelix.usecase

class GetNetworkUseCase
