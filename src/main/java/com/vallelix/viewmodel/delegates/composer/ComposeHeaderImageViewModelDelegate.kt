package com.vallelix.viewmodel.delegates.composer

import com.vallelix.feature.header.HeaderImageAction
import com.vallelix.viewmodel.rx.Action

/**
 * What a composer screen does with a header image: offer the menu, take it from the camera or the
 * gallery, hand back the cropped image to upload, delete it.
 */
interface ComposeHeaderImageViewModelDelegate {
    fun showHeaderImageMenu()

    fun captureHeaderImage()

    fun headerImageCaptured()

    fun selectHeaderImage()

    fun headerImageSelected(uri: String)

    fun headerImageCropped(uri: String)

    fun deleteHeaderImage()

    /**
     * Posts through the view model that owns it, so the results reach that view model's reducer.
     */
    class Imp : ComposeHeaderImageViewModelDelegate {
        var postAction: (Action) -> Unit = {}

        override fun showHeaderImageMenu() = postAction(HeaderImageAction.ShowMenu)

        override fun captureHeaderImage() = postAction(HeaderImageAction.Capture)

        override fun headerImageCaptured() = postAction(HeaderImageAction.CaptureDone)

        override fun selectHeaderImage() = postAction(HeaderImageAction.Select)

        override fun headerImageSelected(uri: String) = postAction(HeaderImageAction.Selected(uri))

        override fun headerImageCropped(uri: String) = postAction(HeaderImageAction.Cropped(uri))

        override fun deleteHeaderImage() = postAction(HeaderImageAction.Delete)
    }
}
