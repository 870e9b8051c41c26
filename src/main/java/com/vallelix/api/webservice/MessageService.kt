/*
 * Reads a composed message by eid and sends one. ComposeMessageInteractor turns a NOT_FOUND
 * ApiError from getMessage into a new message.
 */
package com.vallelix.api.webservice

import com.vallelix.module.data.model.api.response.SendMessageResponse
import com.vallelix.module.data.model.domain.ComposeMessageModel

/**
 * The server's messages.
 */
interface MessageService {
    suspend fun getMessage(messageEid: String): ComposeMessageModel

    suspend fun sendMessage(message: ComposeMessageModel): SendMessageResponse
}
