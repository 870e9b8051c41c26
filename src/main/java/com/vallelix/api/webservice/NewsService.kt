package com.vallelix.api.webservice

import com.vallelix.module.data.model.domain.ComposeNewsModel
import com.vallelix.module.data.model.domain.TimelineMessageModel

/**
 * The server's news items.
 */
interface NewsService {
    suspend fun getNews(newsEid: String): TimelineMessageModel

    // Publishes at news.publishAt, or now when it is null.
    suspend fun publishNews(news: ComposeNewsModel): TimelineMessageModel
}
