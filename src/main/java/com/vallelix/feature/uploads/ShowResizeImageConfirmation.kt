package com.vallelix.feature.uploads

/**
 * Asks the user to have invalidImagesCount images, among imageUris, made smaller before upload.
 */
data class ShowResizeImageConfirmation(val imageUris: List<String>, val invalidImagesCount: Int)
