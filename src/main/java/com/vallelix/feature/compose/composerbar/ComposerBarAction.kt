/*
 * These are requests from the composer bar: show or hide the format bar, or flip one format.
 */
package com.vallelix.feature.compose.composerbar

import com.vallelix.viewmodel.rx.Action

sealed class ComposerBarAction : Action {
    data class ShowTextFormat(val visible: Boolean) : ComposerBarAction()
    data class ToggleTextFormat(val type: TextFormatItemType) : ComposerBarAction()
}
