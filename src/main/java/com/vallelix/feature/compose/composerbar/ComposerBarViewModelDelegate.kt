package com.vallelix.feature.compose.composerbar

import com.vallelix.viewmodel.rx.Action

/**
 * The composer bar's text format bar: shown or hidden, and which formats are switched on.
 */
interface ComposerBarViewModelDelegate {
    fun showTextFormat(visible: Boolean)

    fun toggleTextFormat(type: TextFormatItemType)

    fun getComposerBarStateForResult(state: ComposerBarState, result: ComposerBarResult): ComposerBarState

    /**
     * Posts through the view model that owns it, so the results reach that view model's reducer.
     */
    class Impl : ComposerBarViewModelDelegate {
        var postAction: (Action) -> Unit = {}

        override fun showTextFormat(visible: Boolean) = postAction(ComposerBarAction.ShowTextFormat(visible))

        override fun toggleTextFormat(type: TextFormatItemType) = postAction(ComposerBarAction.ToggleTextFormat(type))

        override fun getComposerBarStateForResult(state: ComposerBarState, result: ComposerBarResult): ComposerBarState =
            when (result) {
                is ComposerBarResult.TextFormatVisibilityChanged -> state.copy(isTextFormatVisible = result.visible)
                is ComposerBarResult.TextFormatToggled -> state.copy(
                    textFormatCheckState = state.textFormatCheckState + (result.type to (state.textFormatCheckState[result.type] != true))
                )
            }
    }
}
