package com.vallelix.module.data.model.domain

/**
 * A timeline message. What else it offers (poll, pin, restrictions, ...) is told by the other
 * model interfaces it implements.
 */
interface MessageModel {
    val type: Type

    // What the signed-in user may do with this message.
    val permissions: Set<MessagePermission>

    enum class Type { UPDATE, APP_UPDATE, COMMENT, NEWS, POLL, EVENT, TASK }

    enum class MessagePermission { DELETE, END_POLL, REACTIVATE_POLL, LOCK, EDIT, CANCEL_EVENT, REINSATE_EVENT, DUPLICATE }
}
