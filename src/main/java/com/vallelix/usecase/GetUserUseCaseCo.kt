package com.vallelix.usecase

class GetUserUseCaseCo
