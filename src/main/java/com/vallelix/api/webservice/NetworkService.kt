package com.vallelix.api.webservice

import com.vallelix.module.data.model.api.response.NetworkResponse

/**
 * The network the user is signed in to.
 */
interface NetworkService {
    suspend fun getNetwork(): NetworkResponse
}
