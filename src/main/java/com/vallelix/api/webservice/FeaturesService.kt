package com.vallelix.api.webservice

import com.vallelix.module.data.model.api.response.FeaturesResponse

/**
 * The feature flags the server has switched for the user's network.
 */
interface FeaturesService {
    suspend fun getFeatures(): FeaturesResponse
}
