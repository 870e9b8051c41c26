/*
 * ViewModel built from the list interactor and ConversationUiMapper; neither is kept as a
 * property.
 */
package com.vallelix.feature.conversations.list

import androidx.lifecycle.ViewModel
import com.vallelix.feature.conversations.ConversationUiMapper

class ConversationsListViewModel(
    interactor: ConversationsListInteractor,
    conversationUiMapper: ConversationUiMapper,
) : ViewModel()
