package com.vallelix.module.data.model.api.response

/**
 * A sent message; a message to a user lands in the conversation with that user.
 */
data class SendMessageResponse(val messageEid: String, val conversationEid: String?)
