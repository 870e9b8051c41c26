package com.vallelix.usecase.news

class ComposeNewsUseCase
