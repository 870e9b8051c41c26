/*
 * Fetches the user whose eid SharedStorageUtils holds, through UserService.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.UserService
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.util.SharedStorageUtils

/**
 * The signed-in user.
 */
class GetUserUseCaseCo(private val userService: UserService, private val sharedStorageUtils: SharedStorageUtils) {
    /**
     * When no eid is stored, this throws IllegalStateException before any request is made.
     */
    suspend fun get(): UserModel = userService.getUser(checkNotNull(sharedStorageUtils.userEid) { "No user is signed in" })
}
