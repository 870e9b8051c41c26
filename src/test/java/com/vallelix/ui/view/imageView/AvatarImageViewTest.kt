/*
 * Checks that AvatarImageView passes its setters on to the child views it inflates. The
 * external-user flag switches one icon between VISIBLE and GONE, and showLoading and hideLoading
 * do the same for a loading indicator. Color filters set on the view land on the avatar_image
 * child that target returns. A real activity under Robolectric provides the context the views are
 * inflated with.
 */
package com.vallelix.ui.view.imageView

import android.graphics.*
import android.os.Looper
import android.view.View
import com.vallelix.feature.compose.event.ComposeEventActivity
import java.time.Duration
import nl.vallelix.pathe.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AvatarImageViewTest {
    /**
     * requireViewById throws when the id is missing, so a missing child fails the test instead of
     * giving null.
     */
    private fun AvatarImageView.visibilityOf(id: Int) = requireViewById<View>(id).visibility

    @Test
    fun badgeSpinnerAndFilterReachTheirViews() {
        val screen = Robolectric.buildActivity(ComposeEventActivity::class.java).setup().get()
        val avatar = AvatarImageView(screen)
        screen.setContentView(avatar)
        // Made from code, and as a layout would make it.
        for (view in listOf(avatar, AvatarImageView(screen, Robolectric.buildAttributeSet().build()))) {
            view.setIsExternalUser(true)
            assertEquals(View.VISIBLE, view.visibilityOf(R.id.external_user_icon))
            view.setIsExternalUser(false)
            assertEquals(View.GONE, view.visibilityOf(R.id.external_user_icon))
        }

        // The main looper is idled for one simulated second after each loading call, so work
        // posted or delayed by up to that long has run before the visibility is read.
        val looper = shadowOf(Looper.getMainLooper())
        avatar.showLoading()
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, avatar.visibilityOf(R.id.loading_indicator))
        avatar.hideLoading()
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, avatar.visibilityOf(R.id.loading_indicator))

        // assertSame requires target to be that very child instance; the filter checks below read
        // the filter back through it.
        assertSame(avatar.requireViewById(R.id.avatar_image), avatar.target)
        val filter = PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN)
        avatar.setColorFilter(filter)
        assertSame(filter, avatar.target.colorFilter)
        avatar.clearColorFilter()
        assertNull(avatar.target.colorFilter)
    }
}
