package com.vallelix.module.data.model.domain

/**
 * Who a message goes to: the whole network, a group or one user. eid is null for a recipient
 * that is not chosen yet.
 */
data class RecipientModel(
    val eid: String?,
    val type: Type,
    val name: String? = null,
    val avatarUrl: String? = null,
    val groupType: GroupType? = null,
    val endUserMetadata: EndUserMetadata? = null,
) {
    enum class Type { NETWORK, GROUP, USER }
}

// The signed-in user's place in the recipient group.
data class EndUserMetadata(val role: GroupRole?)

enum class GroupRole { ADMIN, MEMBER }

enum class GroupType { BUSINESS_UNIT, LOCAL_DEPARTMENT, DEPARTMENT, PUBLIC, NETWORK }
