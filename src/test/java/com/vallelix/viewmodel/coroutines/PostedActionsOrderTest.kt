/*
 * Builds the app's component over a SettlingIo dispatcher, with two users and u1 as the current
 * user. Each test posts several view-model actions in a row without waiting, then settles once and
 * checks both the view-model state and what the in-memory backend holds. If the actions could
 * finish out of order, an earlier result could overwrite a later one, and the recipient, the full
 * title or a deleted attachment would come out wrong.
 */
package com.vallelix.viewmodel.coroutines

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.vallelix.dagger.AppComponent
import com.vallelix.module.data.model.domain.MessageModel.Type.COMMENT
import com.vallelix.module.data.model.domain.NameModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.module.data.model.domain.UserModel
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The app's view models on IO threads: each one's actions end in the order they were posted.
@RunWith(RobolectricTestRunner::class)
class PostedActionsOrderTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Handed to AppComponent; settle() returns only when no block it dispatched is still running
     * and the main looper is idle.
     */
    private val io = SettlingIo()
    private val component = AppComponent(context, io).apply {
        backend.addUser(UserModel("u1", NameModel("Ann", "Lee")))
        backend.addUser(UserModel("u2", NameModel("Bob", "Stone")))
        sharedStorageUtils.userEid = "u1"
    }

    @Test
    fun aRecipientGivenToInitIsShownEveryTimeAndTheMessageReachesIt() = repeat(30) { i ->
        val viewModel = component.composeMessageViewModel()
        // Repeated 30 times with fresh ids and isDraft true for even i, since a race may show on
        // only some runs.
        viewModel.init("m$i", COMMENT, "u2", RecipientModel.Type.USER, "Bob Stone", skipRecipient = false, recipientFlag = false, isDraft = i % 2 == 0)
        viewModel.sendMessage("m$i", "Hi", isMarkdown = false)
        io.settle()

        assertEquals("u2", viewModel.state.value.currentRecipient?.eid)
        // runBlocking because getMessage suspends; single() also requires exactly one recipient.
        assertEquals("u2", runBlocking { component.backend.getMessage("m$i") }.recipients.single().eid)
    }

    @Test
    fun theLastKeystrokeOfATitleIsKept() {
        val viewModel = component.composeNewsViewModel().apply { init("n1") }
        val title = "Quarterly results are in today"
        (1..title.length).forEach { viewModel.onTitleTextChanged(title.take(it)) }
        io.settle()

        assertEquals(title, viewModel.state.value.news?.title)
        // A second view model that opens n1 must see the full title as well, so the last save must
        // also be the last one stored.
        val reopened = component.composeNewsViewModel().apply { init("n1"); loadNews(skipCache = false) }
        io.settle()
        assertEquals(title, reopened.state.value.news?.title)
    }

    @Test
    fun twoDeletesInARowLeaveBothGone() {
        val viewModel = component.composeNewsViewModel().apply { init("n1") }
        // Two one-byte files in the cache dir, passed as file URI strings.
        val files = listOf("a.pdf", "b.pdf").map { Uri.fromFile(File(context.cacheDir, it).apply { writeBytes(byteArrayOf(1)) }).toString() }
        viewModel.addAttachments("n1", files)
        io.settle()

        // The list is read once, before either delete changes the state, so both deletes are
        // posted before any of them ends.
        viewModel.state.value.fileAttachments.forEach { viewModel.deleteAttachment(it) }
        io.settle()

        assertTrue(viewModel.state.value.fileAttachments.isEmpty())
        // The uploads must be gone from the news itself, not just from the attachment list; !!
        // fails the test if no news was loaded.
        assertTrue(viewModel.state.value.news!!.uploads.isEmpty())
    }
}
