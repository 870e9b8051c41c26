package com.vallelix.module.data.model.error

/**
 * An error answer of the server.
 */
class ApiError(val code: Code, message: String? = null) : Exception(message ?: code.name) {
    enum class Code { NOT_FOUND, BAD_REQUEST }
}
