/*
 * Covers how the news composer's view model takes in attachments and header images: local files,
 * gallery content uris, oversized images that must be resized, and the camera to cropper path for
 * the header. Files are written to the app's cache directory and passed as file uris, or served by
 * GalleryProvider as content uris; each read of state settles io first, so assertions see finished
 * work. Sent news is read back from the in-memory backend.
 */
package com.vallelix.feature.uploads

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.vallelix.dagger.AppComponent
import com.vallelix.feature.compose.news.ComposeNewsState.Status
import com.vallelix.feature.header.CoverImage
import com.vallelix.feature.header.Events
import com.vallelix.module.data.model.domain.FileAttachmentModel
import com.vallelix.module.data.model.domain.FileType
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.viewmodel.coroutines.SettlingIo
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposeNewsUploadsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val io = SettlingIo()
    private val component = AppComponent(context, io).apply {
        backend.addGroup(RecipientModel("g1", RecipientModel.Type.GROUP, "Sales", groupType = GroupType.PUBLIC))
    }
    private val viewModel = component.composeNewsViewModel().apply { init("n1") }
    private val state get() = viewModel.state.also { io.settle() }.value

    /**
     * Writes content to a file of that name in the cache directory, replacing any earlier one, and
     * returns it.
     */
    private fun file(name: String, content: ByteArray) = File(context.cacheDir, name).apply { writeBytes(content) }

    private fun uri(file: File) = Uri.fromFile(file).toString()

    @Test
    fun anAttachedFileIsUploadedAndSentWithTheNews() {
        viewModel.onTitleTextChanged("Minutes")
        viewModel.onBodyTextChanged("<p>Attached</p>")
        viewModel.loadRecipient("g1")

        viewModel.addAttachments("n1", listOf(uri(file("minutes.pdf", "%PDF".toByteArray()))))

        val attachment = state.fileAttachments.single()
        // The url is no longer the local file: uri but an https one.
        assertTrue(attachment.url.startsWith("https://"))
        assertEquals(Status.CAN_SEND, state.status)
        viewModel.onSendClicked(schedule = false)
        io.settle()
        val sent = runBlocking { component.backend.getNews("n1") }.attachments.single() as FileAttachmentModel
        assertEquals("minutes.pdf", sent.name)
    }

    @Test
    fun picksFromTheGalleryReachTheServerUnderTheirNamesAndTypes() {
        // Registers the provider under its authority, so the content uris built by add resolve to
        // it.
        val gallery = Robolectric.setupContentProvider(GalleryProvider::class.java, GalleryProvider.AUTHORITY)
        // The files behind the uris are named 1001 and 1002, with no extension, so the names and
        // types checked below can only come from the provider's display name and MIME type.
        val photo = gallery.add("/external/images/media/1001", GalleryProvider.Item("beach.png", "image/png", file("1001", byteArrayOf(1))))
        val clip = gallery.add("/external/video/media/1002", GalleryProvider.Item("dive.mp4", "video/mp4", file("1002", byteArrayOf(2))))
        viewModel.onTitleTextChanged("Holiday")
        viewModel.loadRecipient("g1")

        viewModel.addAttachments("n1", listOf(photo, clip))
        viewModel.onSendClicked(schedule = false)
        io.settle()

        val sent = runBlocking { component.backend.getNews("n1") }.attachments.map { it as FileAttachmentModel }
        assertEquals(listOf("beach.png" to FileType.IMAGE, "dive.mp4" to FileType.VIDEO), sent.map { it.name to it.fileType })
    }

    @Test
    fun anUnreadableFileFailsAloneAndDeleteRemovesIt() {
        // gone.jpg is never written, so it cannot be read; notes.txt exists.
        viewModel.addAttachments("n1", listOf(uri(file("notes.txt", "Agenda".toByteArray())), uri(File(context.cacheDir, "gone.jpg"))))

        val failed = state.publishingError.consume()
        assertEquals("gone.jpg", failed?.name)
        // The readable file is still attached even though the other failed.
        assertEquals(listOf("notes.txt"), state.fileAttachments.map { it.name })
        assertEquals(Status.CAN_NOT_SEND, state.status)
        // failed is the attachment taken from publishingError; deleting it leaves no image
        // attachment.
        viewModel.deleteAttachment(failed!!)
        assertTrue(state.imageAttachments.isEmpty())
    }

    @Test
    fun anOversizedImageIsSentResizedAfterConfirming() {
        // 1900 by 1900 pixels: 1900 * 3 * 1900 = 10,830,000 pixel bytes plus 54 header bytes.
        val image = uri(file("big.bmp", bitmapFile(1900, 1900)))
        viewModel.addAttachments("n1", listOf(image))
        // The confirmation carries the pending uris; nothing is attached until resizeImages runs.
        assertEquals(ShowResizeImageConfirmation(listOf(image), 1), state.showResizeImageConfirmation.consume())
        assertTrue(state.imageAttachments.isEmpty())

        viewModel.resizeImages("n1", listOf(image))

        val resized = state.imageAttachments.single()
        // The resized file keeps its base name but gets a jpg extension in place of bmp.
        assertEquals("big.jpg", resized.name)
        assertEquals(false, state.isResizingImages)
    }

    @Test
    fun anImageGoneBeforeTheResizeEndsItWithAnError() {
        val big = file("big.bmp", bitmapFile(1900, 1900))
        viewModel.addAttachments("n1", listOf(uri(big)))
        // Settles before deleting, so the add step finishes while the file still exists.
        io.settle()
        big.delete()

        viewModel.resizeImages("n1", listOf(uri(big)))

        assertNotNull(state.error.consume())
        assertEquals(false, state.isResizingImages)
        assertTrue(state.imageAttachments.isEmpty())
    }

    @Test
    fun aHeaderImageGoesFromTheCameraThroughTheCropperToTheDraft() {
        viewModel.captureHeaderImage()
        assertEquals(Events.CAPTURE_HEADER_IMAGE, state.composeHeaderImageGallery.consume())
        // The view model supplies the empty file the camera would fill; the test writes three
        // bytes into it.
        val photo = state.lastCapturedCoverImageEmptyFile!!.apply { writeBytes(byteArrayOf(1, 2, 3)) }

        viewModel.headerImageCaptured()
        val cropper = state.openImageCropper.consume()
        // The cropper is opened on the captured file, identified by its URI string.
        assertEquals(CoverImage(photo.toURI().toString()), cropper)
        // The cropper writes its own file; the camera's photo is then deleted.
        viewModel.headerImageCropped(uri(file("cropped.jpg", byteArrayOf(4, 5))))

        // Uploading the cropped file yields an eid event; saving that eid onto news n1 is a
        // separate call.
        val eid = state.uploadHeaderImageEid.consume()!!
        viewModel.saveHeaderBackgroundEid(eid, "n1")
        assertEquals(eid, state.news?.headerBackgroundEid)
        viewModel.deleteHeaderImage()
        assertNull(state.coverImage)
    }

    @Test
    fun aHeaderImageThatCannotBeUploadedGivesTheError() {
        viewModel.headerImageCropped(uri(File(context.cacheDir, "gone.jpg")))

        assertNotNull(state.error.consume())
        assertEquals(false, state.headerImageUploadInProgress)
    }

    // An uncompressed 24-bit BMP, larger than the upload limit for its size in pixels.
    private fun bitmapFile(width: Int, height: Int): ByteArray {
        // Three bytes per pixel with no row padding; for width 1900 each row is 5700 bytes,
        // already a multiple of four as BMP rows require.
        val pixels = width * 3 * height
        return ByteBuffer.allocate(54 + pixels).order(ByteOrder.LITTLE_ENDIAN).apply {
            // Little-endian throughout, as BMP requires; the first int is the total file size, 54
            // + pixels, and 54 is where pixel data starts.
            put('B'.code.toByte()).put('M'.code.toByte()).putInt(54 + pixels).putInt(0).putInt(54)
            putInt(40).putInt(width).putInt(height).putShort(1).putShort(24).putInt(0).putInt(pixels)
            putInt(2835).putInt(2835).putInt(0).putInt(0)
        }.array()
    }
}
