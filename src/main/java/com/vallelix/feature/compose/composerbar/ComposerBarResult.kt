/*
 * ComposeMessageInteractor returns one of these results for each ComposerBarAction, and the bar
 * delegate applies it to the state.
 */
package com.vallelix.feature.compose.composerbar

import com.vallelix.viewmodel.rx.Result

sealed class ComposerBarResult : Result {
    data class TextFormatVisibilityChanged(val visible: Boolean) : ComposerBarResult()
    data class TextFormatToggled(val type: TextFormatItemType) : ComposerBarResult()
}
