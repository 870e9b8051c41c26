/*
 * A recipient for display; every field but type may be null.
 */
package com.vallelix.feature.compose.message

import com.vallelix.module.data.model.domain.RecipientModel

data class RecipientUiModel(
    val eid: String?,
    val name: String?,
    val avatarUrl: String?,
    val type: RecipientModel.Type,
)
