package com.vallelix.feature.header

/**
 * The header image of a news item, by the address of its file.
 */
data class CoverImage(val uri: String)

// Where the header image comes from.
enum class Events { CAPTURE_HEADER_IMAGE, SELECT_HEADER_IMAGE }

// Tells the header image menu whether a cover image is set, so it can offer to delete it.
data class ShowCoverImageMenu(val isCoverImageSet: Boolean)
