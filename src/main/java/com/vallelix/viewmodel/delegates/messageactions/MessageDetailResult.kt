/*
 * Closed set of outcomes from message-detail actions, each a Result; an exhaustive when over it
 * must cover every case or use else.
 */
package com.vallelix.viewmodel.delegates.messageactions

import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.viewmodel.rx.Result

sealed interface MessageDetailResult : Result {
    data class Navigation(val navigateTo: NavigateTo) : MessageDetailResult
    data class PinFinished(val pinResult: PinResult) : MessageDetailResult
    data class Error(val error: Throwable) : MessageDetailResult

    /**
     * These cases carry no data and are objects, so each emission is the same instance.
     */
    object RequestStoragePermission : MessageDetailResult
    object MessageDuplicated : MessageDetailResult
    data class ShowSnackbar(val optionType: OptionType) : MessageDetailResult
}
