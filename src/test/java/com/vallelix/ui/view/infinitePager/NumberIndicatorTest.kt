/*
 * Checks that NumberIndicator shows the selection in its first child as one-based "position of
 * total" text, in white, with the same padding on every side.
 */
package com.vallelix.ui.view.infinitePager

import android.graphics.Color
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class NumberIndicatorTest {
    @Test
    @Config(qualifiers = "xhdpi")
    fun showsPositionOfTotalAndFollowsSelection() {
        val indicator = NumberIndicator(RuntimeEnvironment.getApplication())
        val label = indicator.getChildAt(0) as TextView
        // The position is zero-based, so 0 shows as "1 of 5", and the second argument of
        // toggleSelected, 3, shows as "4 of 5".
        indicator.populateWithAdapter(0, 5)
        assertEquals("1 of 5", label.text.toString())
        indicator.toggleSelected(0, 3)
        assertEquals("4 of 5", label.text.toString())
        assertEquals(Color.WHITE, label.currentTextColor)
        // 6dp at xhdpi (density 2)
        assertEquals(listOf(12, 12, 12, 12), listOf(label.paddingLeft, label.paddingTop, label.paddingRight, label.paddingBottom))
    }
}
