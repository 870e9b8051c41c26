/*
 * Lists what ComposeNewsInteractor reports to the news composer screen. LoadNewsDone carries the
 * whole draft after each load or change, together with the duplicate news toggle. The other
 * results mark send progress or recipient setup, or ask the screen to open a picker, hide the
 * keyboard, or show a dialog or menu.
 */
package com.vallelix.feature.compose.news

import com.vallelix.feature.options.AttachmentOption
import com.vallelix.module.data.model.domain.ComposeNewsModel
import com.vallelix.viewmodel.rx.Result

sealed class ComposeNewsResult : Result {
    data class LoadNewsDone(val news: ComposeNewsModel, val duplicateNewsEnabled: Boolean) : ComposeNewsResult()
    object SendStarted : ComposeNewsResult()
    data class SendFailed(val error: Throwable) : ComposeNewsResult()
    object SendFinished : ComposeNewsResult()
    object InitRecipientSucceed : ComposeNewsResult()
    object InitRecipientFailed : ComposeNewsResult()
    data class DefaultRecipientLoaded(val isSingleRecipient: Boolean) : ComposeNewsResult()
    object OpenDateTimePicker : ComposeNewsResult()
    object OpenRecipientList : ComposeNewsResult()
    object HideKeyboard : ComposeNewsResult()
    /**
     * show is true only when the draft has something the user added.
     */
    data class ShowDiscardMessageDialog(val show: Boolean) : ComposeNewsResult()
    data class ToggleAttachMenuVisibility(val visible: Boolean) : ComposeNewsResult()
    data class ShowAttachmentOptions(val options: Set<AttachmentOption>) : ComposeNewsResult()
    object RecipientLoadedByEid : ComposeNewsResult()
    object RecipientRemoved : ComposeNewsResult()
}
