/*
 * Drives the compose-message view model end to end against the component's backend, which is
 * seeded with two users and one link preview while u1 is signed in. The component runs its work on
 * SettlingIo, and every read of state settles it first, so each assertion sees all results the
 * preceding calls produced. The tests cover sending, send status and media buttons, video playback
 * targets, text formatting, link previews, recipients, mention lookup and the unsaved-changes
 * dialog.
 */
package com.vallelix.feature.compose.message

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.giphy.sdk.core.models.Media
import com.vallelix.dagger.AppComponent
import com.vallelix.feature.compose.composerbar.TextFormatItemType
import com.vallelix.feature.compose.message.ComposeState.Status
import com.vallelix.module.data.model.domain.ComposeMessageModel
import com.vallelix.module.data.model.domain.EmbedUrlModel
import com.vallelix.module.data.model.domain.FileAttachmentModel
import com.vallelix.module.data.model.domain.FileType
import com.vallelix.module.data.model.domain.MentionModel
import com.vallelix.module.data.model.domain.MessageModel.Type.COMMENT
import com.vallelix.module.data.model.domain.NameModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.module.data.model.domain.UploadModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.module.data.model.error.ApiError
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateToImagesScreen
import com.vallelix.ui.navigation.NavigateToLocalVideoPlayer
import com.vallelix.ui.navigation.NavigateToVideoPlayer
import com.vallelix.viewmodel.coroutines.SettlingIo
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposeMessageViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val io = SettlingIo()
    /**
     * io is passed into the component so that the state getter below can settle the work the view
     * model starts.
     */
    private val component = AppComponent(context, io).apply {
        backend.addUser(UserModel("u1", NameModel("Ann", "Lee"), "https://img.invalid/ann.png"))
        backend.addUser(UserModel("u2", NameModel("Bob", "Stone")))
        backend.addLinkPreview(EmbedUrlModel("e1", LINK, "Launch"))
        // Signs in u1, so the signed-in user resolves to the first user and that user's avatar
        // becomes the logo.
        sharedStorageUtils.userEid = "u1"
    }
    private val viewModel = component.composeMessageViewModel().apply {
        // Every test starts from this draft comment addressed to user u2.
        init("m1", COMMENT, "u2", RecipientModel.Type.USER, "Bob Stone", skipRecipient = false, recipientFlag = false, isDraft = true)
    }
    /**
     * settle runs after the StateFlow is fetched but before value is read, so each read reflects
     * all finished work.
     */
    private val state get() = viewModel.state.also { io.settle() }.value

    @Test
    fun aMessageGoesFromAnEmptyDraftToSent() {
        // Before any text or attachment, the logo is the signed-in user's avatar and sending is
        // disabled.
        assertEquals("https://img.invalid/ann.png", state.logoUrl)
        assertEquals("Bob Stone", state.currentRecipient?.name)
        assertEquals(Status.CAN_NOT_SEND, state.status)

        // The link in the body triggers a preview lookup, and the backend holds e1 with the title
        // Launch for LINK.
        viewModel.bodyChanged("m1", "See $LINK @Bo", COMMENT)
        assertEquals("Launch", state.embedUrl?.title)
        // The text is 4 + 22 + 4 = 30 characters, so a cursor at 30 sits right after the @ word.
        // Only u2's full name matches that word.
        viewModel.checkMentions("m1", "See $LINK @Bo", 30, 30)
        assertEquals(listOf("Bob Stone"), state.users?.users?.map { it.fullName })
        viewModel.addMention("m1", MentionModel("u2", "Bob Stone"))
        // The file is really written to the cache dir, so the upload has bytes to read.
        val photo = File(context.cacheDir, "photo.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        viewModel.addAttachments("m1", listOf(Uri.fromFile(photo).toString()))
        // The one image now shows in mediaImages, and together with the body the message becomes
        // sendable.
        assertEquals(1, state.mediaImages.size)
        assertEquals(Status.CAN_SEND, state.status)

        // Sending runs after the status reached CAN_SEND.
        viewModel.sendMessage("m1", "See $LINK @Bob Stone", isMarkdown = false, mentions = listOf(MentionModel("u2", "Bob Stone")))

        assertEquals(Status.SENDING_SUCCEED, state.status)
        // showChatList is a one-shot, so this consume gets the conversation id and any later
        // consume gets null.
        assertEquals("conversation-u2", state.showChatList.consume())
        val sent = runBlocking { component.backend.getMessage("m1") }
        // Embeds are mapped to their eid and files to their name, so the expected list says the
        // preview comes first and the upload second.
        assertEquals(listOf("e1", "photo.png"), sent.attachments.map { (it as? FileAttachmentModel)?.name ?: it.eid })
    }

    @Test
    fun statusAndMediaButtonsFollowTheMessage() {
        // These cases call the reducer directly, without going through the interactor or the
        // backend.
        val reduce = viewModel.stateReducer()
        val uploading = UploadModel("up1", "file:/a.png", "a.png", FileType.IMAGE, UploadModel.State.Uploading)
        val video = FileAttachmentModel("v1", "clip.mp4", "https://files.invalid/clip.mp4", FileType.VIDEO)
        // Each case reduces one MessageLoaded into the current state, independent of the others.
        fun loaded(message: ComposeMessageModel) = reduce(state, ComposeResult.MessageLoaded(message, false))

        // A message with no body and no attachments cannot be sent.
        assertEquals(Status.CAN_NOT_SEND, loaded(ComposeMessageModel("m1", COMMENT)).status)
        // Body text with an image still uploading stays unsendable, because the pending upload
        // blocks sending.
        val withImage = loaded(ComposeMessageModel("m1", COMMENT, body = "Hi", uploads = listOf(uploading)))
        assertEquals(Status.CAN_NOT_SEND, withImage.status)
        // With an image present, the image buttons show and the video button hides.
        assertEquals(true to false, withImage.composerBarState.run { showImageButtons to showVideoButton })
        val withVideo = loaded(ComposeMessageModel("m1", COMMENT, attachments = listOf(video)))
        // An attached video alone is enough to send, and it hides both the image and the video
        // buttons.
        assertEquals(Status.CAN_SEND, withVideo.status)
        assertEquals(false to false, withVideo.composerBarState.run { showImageButtons to showVideoButton })
    }

    @Test
    fun uploadedVideosPlayFromTheServerAndOthersFromTheDevice() {
        // clip.mp4 gets one byte, while gone.mp4 is never written, so only the first has content
        // to upload.
        val clip = Uri.fromFile(File(context.cacheDir, "clip.mp4").apply { writeBytes(byteArrayOf(1)) }).toString()
        val gone = Uri.fromFile(File(context.cacheDir, "gone.mp4")).toString()
        viewModel.addAttachments("m1", listOf(clip, gone))
        // mediaVids keeps the order the uris were added in, clip first and gone second.
        val (uploaded, failed) = state.mediaVids

        viewModel.openVideo(uploaded)
        // The uploaded clip plays from the server with its stream. hls must be set, or the !!
        // throws.
        assertEquals(NavigateToVideoPlayer(uploaded.hls!!, uploaded.url, "clip.mp4"), state.navigation.consume())
        viewModel.openVideo(failed)
        // The video that did not upload plays from its local uri.
        assertEquals(NavigateToLocalVideoPlayer(gone, "gone.mp4"), state.navigation.consume())
        viewModel.openImages(state.mediaVids, 1, COMMENT)
        // The gallery takes the server url for the uploaded clip and the local uri for the other
        // one, and opens at position 1.
        assertEquals(NavigateToImagesScreen(listOf(uploaded.url, gone), listOf("clip.mp4", "gone.mp4"), 1, COMMENT), state.navigation.consume())
    }

    @Test
    fun theComposerBarShowsTextFormatsAndTogglesEach() {
        viewModel.showTextFormat(true)
        // BOLD is toggled twice and ITALIC once, so only ITALIC ends up checked.
        viewModel.toggleTextFormat(TextFormatItemType.BOLD)
        viewModel.toggleTextFormat(TextFormatItemType.ITALIC)
        viewModel.toggleTextFormat(TextFormatItemType.BOLD)

        assertTrue(state.composerBarState.isTextFormatVisible)
        // filterValues keeps only the checked entries, because the map may also hold formats
        // switched off.
        assertEquals(setOf(TextFormatItemType.ITALIC), state.composerBarState.textFormatCheckState.filterValues { it }.keys)
    }

    @Test
    fun anUnknownLinkFailsAndAGifNeverShowsAsThePreview() {
        // The backend has no preview for this url, so the lookup fails with NOT_FOUND and the
        // loading flag clears.
        viewModel.bodyChanged("m1", "https://unknown.invalid", COMMENT)
        assertEquals(ApiError.Code.NOT_FOUND, (state.showToast.consume() as ApiError).code)
        assertEquals(false, state.embedUrlLoading)

        // A GIF is added to meta rather than as the link preview, so embedUrl stays null.
        viewModel.giphySelected("m1", Media("g1", "https://gif.invalid/g1.gif"), COMMENT)
        assertNull(state.embedUrl)
        assertEquals(listOf("https://gif.invalid/g1.gif"), state.meta.map { it.url })
    }

    @Test
    fun aRecipientShowsOnlyItsOwnNameAndANewMessageTheNameGivenToInit() {
        // The second call replaces the first, and its null name stays null rather than carrying
        // over the earlier name.
        viewModel.setRecipient("m1", COMMENT, "u3", RecipientModel.Type.USER, "Pieter Jansen", recipientFlag = false)
        viewModel.setRecipient("m1", COMMENT, "u4", RecipientModel.Type.USER, null, recipientFlag = false)
        assertEquals("u4" to null, state.currentRecipient?.run { eid to name })

        val newMessage = component.composeMessageViewModel()
        // This non-draft message keeps the recipient eid and name passed to init.
        newMessage.init("m2", COMMENT, "u2", RecipientModel.Type.USER, "Bob Stone", skipRecipient = false, recipientFlag = false, isDraft = false)
        // newMessage has no settling getter of its own, so settle runs by hand before value is
        // read.
        io.settle()
        assertEquals("u2" to "Bob Stone", newMessage.state.value.currentRecipient?.run { eid to name })
    }

    @Test
    fun aLinkEndingASentenceIsLookedUpWithoutThePunctuation() {
        // The trailing full stop is not part of the url looked up, and only LINK itself has a
        // preview in the backend.
        viewModel.bodyChanged("m1", "See $LINK.", COMMENT)
        assertEquals("Launch", state.embedUrl?.title)
    }

    @Test
    fun aDeletedPreviewStaysDeletedForTheSameLink() {
        viewModel.bodyChanged("m1", LINK, COMMENT)
        // After the preview is deleted, repeating the same link in the body does not bring it
        // back.
        viewModel.deleteUrlMeta("n1", "m1", state.embedUrl!!)
        viewModel.bodyChanged("m1", "$LINK again", COMMENT)
        assertNull(state.embedUrl)
    }

    @Test
    fun mentionsAreLookedUpOnlyForAnAtWordAtTheCursor() {
        // The text is 12 characters and the cursor sits at the end of the last word, so no @ word
        // is at the cursor and no lookup runs.
        viewModel.checkMentions("m1", "Hi @Bo there", 12, 12)
        assertNull(state.users)
        // The cursor at 6 ends the @ word, and start 3 is the index of its @.
        viewModel.checkMentions("m1", "Hi @Bo", 6, 6)
        assertEquals(3, state.users?.start)
        // Clearing the suggestions sets users back to null.
        viewModel.clearUserSuggestions()
        assertNull(state.users)
    }

    @Test
    fun backAsksBeforeDroppingUnsavedContent() {
        // Nothing has been typed yet, so back closes the screen at once.
        viewModel.backClick("m1", state.status)
        assertEquals(CloseScreen, state.navigation.consume())

        viewModel.bodyChanged("m1", "Draft", COMMENT)
        // With text in the body, back opens the dialog instead of closing.
        viewModel.backClick("m1", state.status)
        assertTrue(state.showUnsavedChangesDialog)
        // Cancel only hides the dialog, while confirm then closes the screen.
        viewModel.cancelUnsavedChangesDialog()
        assertEquals(false, state.showUnsavedChangesDialog)
        viewModel.confirmUnsavedChangesDialog("m1", COMMENT)
        assertEquals(CloseScreen, state.navigation.consume())
        // A further back also closes straight away.
        viewModel.backClick("m1", state.status)
        assertEquals(CloseScreen, state.navigation.consume())
    }

    private companion object {
        /**
         * Its 22 characters set the text length of 30 used as the cursor in the sending test.
         */
        const val LINK = "https://news.invalid/a"
    }
}
