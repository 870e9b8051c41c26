package com.vallelix.api.webservice

import com.vallelix.module.data.model.domain.UserModel

/**
 * The server's users.
 */
interface UserService {
    suspend fun getUser(userEid: String): UserModel
}
