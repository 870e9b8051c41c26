/*
 * Enumerates the text formatting toggles, each tied to an icon drawable; ComposerBarState maps
 * these to checked flags.
 */
package com.vallelix.feature.compose.composerbar

import nl.vallelix.pathe.R

enum class TextFormatItemType(
    val iconRes: Int,
) {
    BOLD(R.drawable.ic_text_format_bold),
    ITALIC(R.drawable.ic_text_format_italic),
    STRIKETHROUGH(R.drawable.ic_text_format_strikethrough),
    UNORDERED_LIST(R.drawable.ic_text_format_list),
    ORDERED_LIST(R.drawable.ic_text_format_numbered_list),
}
