package com.vallelix.util

import com.vallelix.usecase.GetNetworkUseCase

/**
 * Addresses of pages in the user's network.
 */
class NetworkUrlFactory(private val getNetworkUseCase: GetNetworkUseCase) {
    suspend fun getNetworkPath(type: UrlTypes): String = "${getNetworkUseCase.get().url}/${type.path}"

    enum class UrlTypes(val path: String) { USER("users") }
}
