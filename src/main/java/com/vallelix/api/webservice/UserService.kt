package com.vallelix.api.webservice

import com.vallelix.module.data.model.domain.UserModel

/**
 * The server's users.
 */
interface UserService {
    suspend fun getUser(userEid: String): UserModel

    // Users whose name has a word starting with query.
    suspend fun searchUsers(query: String): List<UserModel>
}
