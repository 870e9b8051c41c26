/*
 * Models a user whose name is split into first and last parts.
 */
package com.vallelix.module.data.model.domain

data class UserModel(
    val eid: String,
    val name: NameModel,
    val avatarUrl: String? = null,
    val userState: UserState = UserState.ACTIVE,
)

data class NameModel(val firstName: String, val lastName: String) {
    /**
     * Trimming drops the joining space when a part is empty: "Ann" and "" give "Ann".
     */
    val fullName: String
        get() = "$firstName $lastName".trim()
}

enum class UserState { ACTIVE, INACTIVE }
