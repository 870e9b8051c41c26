package com.vallelix.feature.compose.composerbar

import com.vallelix.viewmodel.rx.Action

interface ComposerBarViewModelDelegate {
    fun getComposerBarStateForResult(state: ComposerBarState, result: ComposerBarResult): ComposerBarState

    class Impl : ComposerBarViewModelDelegate {
        var postAction: (Action) -> Unit = {}

        override fun getComposerBarStateForResult(state: ComposerBarState, result: ComposerBarResult): ComposerBarState =
            TODO("composer bar")
    }
}
