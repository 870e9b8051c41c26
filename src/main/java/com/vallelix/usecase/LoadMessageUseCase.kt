package com.vallelix.usecase

import com.vallelix.api.webservice.NewsService
import com.vallelix.module.data.model.domain.TimelineMessageModel

/**
 * A published news item, from the server.
 */
class LoadMessageUseCase(private val newsService: NewsService) {
    suspend fun load(messageEid: String): TimelineMessageModel = newsService.getNews(messageEid)
}
