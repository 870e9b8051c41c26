/*
 * Drives the news composer's view model against an in-memory app component: tests edit a draft,
 * pick recipients and send, then read the result back from the backend or from view model state.
 * The state property settles io on every read, so assertions see state after pending work has run.
 * Direct stateReducer calls test the status rules without io.
 */
package com.vallelix.feature.compose.news

import androidx.test.core.app.ApplicationProvider
import com.vallelix.dagger.AppComponent
import com.vallelix.feature.compose.news.ComposeNewsState.Status
import com.vallelix.module.data.model.domain.ComposeNewsModel
import com.vallelix.module.data.model.domain.FileType
import com.vallelix.module.data.model.domain.GroupRole
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.NameModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.module.data.model.domain.UploadModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.module.data.model.error.ApiError
import com.vallelix.viewmodel.coroutines.SettlingIo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposeNewsViewModelTest {

    private val io = SettlingIo()
    /**
     * Seeds user u1 and two public groups, g1 Sales and g2 Support (a copy of SALES with only eid
     * and name changed), and makes u1 the current user; memberships are left to each test.
     */
    private val component = AppComponent(ApplicationProvider.getApplicationContext(), io).apply {
        backend.addUser(UserModel("u1", NameModel("Ann", "Lee")))
        backend.addGroup(SALES)
        backend.addGroup(SALES.copy(eid = "g2", name = "Support"))
        sharedStorageUtils.userEid = "u1"
    }
    private val viewModel = component.composeNewsViewModel().apply { init("n1") }
    /**
     * A getter, not a stored value: every read runs io.settle() first and then takes the current
     * value, so two reads can differ if work was queued between them.
     */
    private val state get() = viewModel.state.also { io.settle() }.value

    @Test
    fun newsGoesFromAnEmptyDraftToPublished() {
        viewModel.initRecipient()
        viewModel.loadNews(skipCache = false)
        assertFalse(state.isLoading)
        viewModel.onTitleTextChanged("Launch")
        viewModel.onBodyTextChanged("<p>Today</p>")
        // Title and body are not enough on their own: with no recipient chosen yet the status
        // stays CAN_NOT_SEND.
        assertEquals(Status.CAN_NOT_SEND, state.status)

        viewModel.loadRecipient("g1")
        assertEquals("Sales", state.currentRecipient?.name)
        assertEquals(Status.CAN_SEND, state.status)

        viewModel.onSendClicked(schedule = false)
        assertEquals(Status.SENDING_SUCCEED, state.status)
        // Reads straight from the backend, so this checks what was sent rather than what the view
        // model holds.
        val published = runBlocking { component.backend.getNews("n1") }
        assertEquals("Launch" to "<p>Today</p>", published.title to published.body)
    }

    @Test
    fun publishedNewsLoadsBackWithItsCommentAndReactionSettings() {
        // One new view model sends and another reopens, sharing only the component, so the
        // settings reach the reopened news only through the component. Distinct eids keep runs
        // apart; news!! fails the test if nothing loaded.
        fun publishAndReopen(newsEid: String, settings: ComposeNewsViewModel.() -> Unit): ComposeNewsModel {
            component.composeNewsViewModel().apply {
                init(newsEid)
                onTitleTextChanged("Launch")
                onBodyTextChanged("<p>Today</p>")
                loadRecipient("g1")
                settings()
                onSendClicked(schedule = false)
            }
            io.settle()
            val reopened = component.composeNewsViewModel().apply { init(newsEid); loadNews(skipCache = true) }
            io.settle()
            return reopened.state.value.news!!
        }

        // Turning comments off alone leaves reactions on (false to true); the combined switch
        // turns both off (false to false).
        assertEquals(false to true, publishAndReopen("n2") { allowCommentChanged(false) }.run { allowComments to allowReactions })
        assertEquals(false to false, publishAndReopen("n3") { allowCommentAndReactionChanged(false) }.run { allowComments to allowReactions })
    }

    @Test
    fun aFailedPublishReturnsToCanSendWithTheError() {
        viewModel.onTitleTextChanged("Launch")
        viewModel.onBodyTextChanged("<p>Today</p>")
        viewModel.loadRecipient("g1")
        // The header background eid names no file the backend knows, while title, body and
        // recipient meet the sending rules.
        viewModel.saveHeaderBackgroundEid("no-such-file", "n1")

        viewModel.onSendClicked(schedule = false)

        assertEquals(Status.CAN_SEND, state.status)
        assertEquals(ApiError.Code.NOT_FOUND, (state.error.consume() as ApiError).code)
    }

    @Test
    fun statusNeedsContentAndFinishedUploadsAndKeepsSending() {
        // Each line reduces the current settled state with one result, so cases are independent
        // except the last, which chains from SendStarted.
        val reduce = viewModel.stateReducer()
        val complete = ComposeNewsModel("n1", title = "Launch", htmlBody = "<p>Today</p>", recipients = listOf(SALES))
        val uploading = UploadModel("up1", "file:/a.pdf", "a.pdf", FileType.FILE, UploadModel.State.Uploading)

        // A title of one space counts as empty.
        assertEquals(Status.CAN_NOT_SEND, reduce(state, ComposeNewsResult.LoadNewsDone(complete.copy(title = " "), false)).status)
        // One upload still in the Uploading state blocks sending even though title, body and
        // recipient are set.
        assertEquals(Status.CAN_NOT_SEND, reduce(state, ComposeNewsResult.LoadNewsDone(complete.copy(uploads = listOf(uploading)), false)).status)
        assertEquals(Status.CAN_SEND, reduce(state, ComposeNewsResult.LoadNewsDone(complete, false)).status)
        val sending = reduce(state, ComposeNewsResult.SendStarted)
        // Once SENDING, a load that would give CAN_SEND does not move the status back.
        assertEquals(Status.SENDING, reduce(sending, ComposeNewsResult.LoadNewsDone(complete, false)).status)
    }

    @Test
    fun backAsksToDiscardOnlyADraftWithContent() {
        viewModel.loadNews(skipCache = false)
        viewModel.onBackPressed()
        // The event carries false for a loaded draft with no content; typing a title alone is
        // enough to make it true.
        assertEquals(false, state.showDiscardMessageDialog.consume())

        viewModel.onTitleTextChanged("Launch")
        viewModel.onBackPressed()
        assertEquals(true, state.showDiscardMessageDialog.consume())
    }

    @Test
    fun aSingleMembershipBecomesTheDefaultRecipient() {
        component.backend.addMembership("u1", "g1", GroupRole.MEMBER)
        viewModel.loadNews(skipCache = false)

        viewModel.loadDefaultRecipient()

        assertTrue(state.isSingleRecipient)
        assertEquals("g1", state.currentRecipient?.eid)
    }

    @Test
    fun withoutASingleMembershipThereIsNoDefaultRecipient() {
        viewModel.loadNews(skipCache = false)
        viewModel.loadDefaultRecipient()
        assertFalse(state.isSingleRecipient)
        assertNull(state.currentRecipient)

        // Two memberships with different roles also give no default, so the rule needs exactly
        // one, whatever the role; the same view model is asked again after they are added.
        component.backend.addMembership("u1", "g1", GroupRole.MEMBER)
        component.backend.addMembership("u1", "g2", GroupRole.ADMIN)
        viewModel.loadDefaultRecipient()
        assertFalse(state.isSingleRecipient)
        assertNull(state.currentRecipient)
    }

    private companion object {
        val SALES = RecipientModel("g1", RecipientModel.Type.GROUP, "Sales", groupType = GroupType.PUBLIC)
    }
}
