package com.vallelix.module.data.model.api.response

/**
 * The network (company) the user is signed in to. A null isTranslationsEnabled means the network
 * has not switched translations on.
 */
data class NetworkResponse(
    val eid: String,
    val url: String,
    val permissions: List<String> = emptyList(),
    val isTranslationsEnabled: Boolean? = null,
) {
    fun hasPermission(permission: String): Boolean = permission in permissions
}
