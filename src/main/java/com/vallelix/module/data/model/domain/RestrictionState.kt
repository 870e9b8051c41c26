/*
 * Groups four restriction flags of a message; each defaults to false.
 */
package com.vallelix.module.data.model.domain

data class RestrictionState(
    val isLocked: Boolean = false,
    val isCommentsAndReactionDisabled: Boolean = false,
    val isCommentDisabled: Boolean = false,
    val isReactionDisabled: Boolean = false,
)
