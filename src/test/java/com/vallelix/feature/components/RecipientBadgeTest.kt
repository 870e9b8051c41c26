/*
 * A Robolectric Compose test that RecipientBadge places the To label, an icon and the recipients
 * text in a row, and calls onClick once per click.
 */
package com.vallelix.feature.components

import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.unit.dp
import com.vallelix.feature.compose.event.ComposeEventActivity
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.RecipientsBadge
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecipientBadgeTest {
    @get:Rule val compose = createAndroidComposeRule<ComposeEventActivity>()

    @Test
    fun showsLabelIconAndRecipientsAndReportsClicks() {
        var clicks = 0
        compose.setContent { VallelixTheme { RecipientBadge(recipientBadge = RecipientsBadge("Ann, Bo"), onClick = { clicks++ }) } }
        // useUnmergedTree reaches each Text node on its own, even if the clickable badge merges
        // its children's semantics.
        val label = compose.onNodeWithText("To", useUnmergedTree = true).getBoundsInRoot()
        // The bounds are taken in root coordinates, so the gap between the two texts can be
        // measured in dp.
        val recipients = compose.onNodeWithText("Ann, Bo", useUnmergedTree = true).getBoundsInRoot()
        // The 8dp ic_play icon sits between the texts, spaced 4dp each side.
        assertEquals(16.dp, recipients.left - label.right)
        compose.onNodeWithText("Ann, Bo").performClick()
        // runOnIdle reads the counter only after the click has been dispatched and the UI has
        // settled.
        compose.runOnIdle { assertEquals(1, clicks) }
    }
}
