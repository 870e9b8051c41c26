package com.vallelix.ui.navigation

import com.vallelix.module.data.model.domain.MessageModel

/**
 * A screen the current one asks to move to.
 */
interface NavigateTo

object CloseScreen : NavigateTo

data class NavigateToImagesScreen(
    val imageUrls: List<String>,
    val imageNames: List<String>,
    val selectedItemPosition: Int,
    val messageType: MessageModel.Type,
) : NavigateTo

// An uploaded video plays from its stream (hls) when it has one, else from its url.
data class NavigateToVideoPlayer(val hls: String?, val url: String?, val name: String) : NavigateTo

// A video still on the device, before its upload finished.
data class NavigateToLocalVideoPlayer(val localUri: String, val name: String) : NavigateTo
