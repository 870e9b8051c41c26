package com.vallelix.storage.repository.news

import com.vallelix.module.data.model.domain.ComposeNewsModel
import java.util.concurrent.ConcurrentHashMap

/**
 * News drafts, in memory, by eid.
 */
class ComposeNewsRepository {
    private val drafts = ConcurrentHashMap<String, ComposeNewsModel>()

    fun getDraft(newsEid: String): ComposeNewsModel? = drafts[newsEid]

    fun saveDraft(news: ComposeNewsModel) {
        drafts[news.eid] = news
    }

    // Changes the draft in one step, starting from an empty one when there is none yet.
    fun updateDraft(newsEid: String, transform: (ComposeNewsModel) -> ComposeNewsModel): ComposeNewsModel =
        drafts.compute(newsEid) { _, draft -> transform(draft ?: ComposeNewsModel(newsEid)) }!!

    fun deleteDraft(newsEid: String) {
        drafts.remove(newsEid)
    }
}
