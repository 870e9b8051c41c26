/*
 * Keeps three device-side flags in a private preferences file and merges them with the server's
 * flags on each getFeatureToggles call. saveLocalToggles writes all three flags in one edit, and
 * getLocalToggles reads them back, giving false for any key that was never written.
 */
package com.vallelix.storage.repository.featuretoggle

import android.content.Context
import com.vallelix.api.webservice.FeaturesService

/**
 * The feature flags in force: the server's, combined with the ones kept on the device.
 */
class FeatureToggleRepositoryCo(private val featuresService: FeaturesService, context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /**
     * Local toggles are read at call time, so a save takes effect on the next call.
     */
    suspend fun getFeatureToggles(): FeatureToggleModel =
        FeatureToggleModel.getCombinedToggles(featuresService.getFeatures(), getLocalToggles())

    fun getLocalToggles() = LocalFeatureToggleModel(
        postableOptionsEndpoint = preferences.getBoolean(KEY_POSTABLE_OPTIONS_ENDPOINT, false),
        taskAssigneesFilter = preferences.getBoolean(KEY_TASK_ASSIGNEES_FILTER, false),
        knowledgeBaseAudience = preferences.getBoolean(KEY_KNOWLEDGE_BASE_AUDIENCE, false),
    )

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so an
     * immediate getLocalToggles already sees the new flags.
     */
    fun saveLocalToggles(toggles: LocalFeatureToggleModel) {
        preferences.edit()
            .putBoolean(KEY_POSTABLE_OPTIONS_ENDPOINT, toggles.postableOptionsEndpoint)
            .putBoolean(KEY_TASK_ASSIGNEES_FILTER, toggles.taskAssigneesFilter)
            .putBoolean(KEY_KNOWLEDGE_BASE_AUDIENCE, toggles.knowledgeBaseAudience)
            .apply()
    }

    /**
     * Renaming a key leaves the values stored under the old name unread, and reads fall back to
     * false.
     */
    private companion object {
        const val PREFERENCES = "local_feature_toggles"
        const val KEY_POSTABLE_OPTIONS_ENDPOINT = "postable_options_endpoint"
        const val KEY_TASK_ASSIGNEES_FILTER = "task_assignees_filter"
        const val KEY_KNOWLEDGE_BASE_AUDIENCE = "knowledge_base_audience"
    }
}
