package com.vallelix.feature.compose.message

import com.vallelix.ui.models.UserUiModel

/**
 * Users matching the @word between start and end of the text.
 */
data class UserSuggestions(val start: Int, val end: Int, val users: List<UserUiModel>)
