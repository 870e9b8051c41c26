/*
 * The header image steps the screen can request: menu, capture, select, crop and delete. Selected
 * and Cropped carry the image's address.
 */
package com.vallelix.feature.header

import com.vallelix.viewmodel.rx.Action

sealed class HeaderImageAction : Action {
    object ShowMenu : HeaderImageAction()
    object Capture : HeaderImageAction()
    object CaptureDone : HeaderImageAction()
    object Select : HeaderImageAction()
    data class Selected(val uri: String) : HeaderImageAction()
    data class Cropped(val uri: String) : HeaderImageAction()
    object Delete : HeaderImageAction()
}
