/*
 * A user as the screens show it: eid, full name, optional avatar and state.
 */
package com.vallelix.ui.models

import com.vallelix.module.data.model.domain.UserState

data class UserUiModel(
    val eid: String,
    val fullName: String,
    val avatarUrl: String?,
    val userState: UserState,
)
