/*
 * Holds composer bar visibility flags and per-format checked state; media buttons default to
 * hidden.
 */
package com.vallelix.feature.compose.composerbar

data class ComposerBarState(
    val isTextFormatVisible: Boolean,
    val textFormatCheckState: Map<TextFormatItemType, Boolean>,
    val showImageButtons: Boolean = false,
    val showVideoButton: Boolean = false,
)
