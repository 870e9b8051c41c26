/*
 * Publishes a news draft through NewsService, after moving its finished uploads into the
 * attachment list.
 */
package com.vallelix.usecase.news

import com.vallelix.api.webservice.NewsService
import com.vallelix.module.data.model.domain.ComposeNewsModel
import com.vallelix.module.data.model.domain.TimelineMessageModel
import com.vallelix.module.data.model.domain.UploadModel

class ComposeNewsUseCase(private val newsService: NewsService) {

    /**
     * Publishes the draft with its finished uploads as attachments: now, or at its publishAt
     * when scheduled.
     */
    suspend fun publish(news: ComposeNewsModel, schedule: Boolean): TimelineMessageModel {
        // Uploads in any state but Finished are dropped rather than waited for. With two of three
        // uploads finished, two attachments are added.
        val uploaded = news.uploads.mapNotNull { (it.state as? UploadModel.State.Finished)?.attachment }
        // The draft is sent with uploads emptied, so uploads reach the server only as attachments.
        // When schedule is false, publishAt is sent as null.
        return newsService.publishNews(
            news.copy(
                attachments = news.attachments + uploaded,
                uploads = emptyList(),
                publishAt = if (schedule) news.publishAt else null,
            )
        )
    }
}
