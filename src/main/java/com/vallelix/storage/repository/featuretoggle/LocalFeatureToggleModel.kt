package com.vallelix.storage.repository.featuretoggle

/**
 * Feature flags switched on the device rather than by the server.
 */
data class LocalFeatureToggleModel(
    val postableOptionsEndpoint: Boolean = false,
    val taskAssigneesFilter: Boolean = false,
    val knowledgeBaseAudience: Boolean = false,
)
