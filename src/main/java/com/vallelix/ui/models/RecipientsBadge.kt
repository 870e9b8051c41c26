package com.vallelix.ui.models

/**
 * The recipients line of a message being written, already joined into one text.
 */
data class RecipientsBadge(val recipients: String)
