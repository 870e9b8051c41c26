/*
 * Renders Snackbar in the app theme from two Compose state values and checks which nodes exist
 * after each change: the message as text, an icon found by the message as its content description,
 * and nothing at all once visible is false. The compose rule waits for recomposition before each
 * lookup, so no explicit waiting is needed.
 */
package com.vallelix.ui.composable.snackbar

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.*
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.vallelix.feature.compose.event.ComposeEventActivity
import com.vallelix.ui.compose.theme.VallelixTheme
import nl.vallelix.pathe.R
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SnackbarTest {
    @get:Rule val compose = createAndroidComposeRule<ComposeEventActivity>()

    @Test
    fun showsMessageWithOptionalIconWhileVisible() {
        var visible by mutableStateOf(true)
        var data by mutableStateOf(SnackbarData(iconRes = R.drawable.ic_bell, message = "Saved"))
        compose.setContent { VallelixTheme { Box { Snackbar(visible = visible, snackbarData = data) } } }
        compose.onNodeWithText("Saved").assertIsDisplayed()
        compose.onNodeWithContentDescription("Saved").assertIsDisplayed()

        // With no iconRes, the node with the content description goes away while the text stays.
        data = SnackbarData(message = "Saved")
        compose.onNodeWithText("Saved").assertIsDisplayed()
        compose.onNodeWithContentDescription("Saved").assertDoesNotExist()

        visible = false
        compose.onNodeWithText("Saved").assertDoesNotExist()
    }
}
