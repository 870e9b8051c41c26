/*
 * Fetches the network from NetworkService in a suspending call and returns it unchanged.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.NetworkService

class GetNetworkUseCase(private val networkService: NetworkService) {
    suspend fun get() = networkService.getNetwork()
}
