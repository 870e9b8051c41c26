/*
 * A Robolectric test that the application's component builds and that activities get its shared
 * instances injected. It also checks that the component's factories return view models and use
 * cases. Finally, it checks that registering a device yields what the backend later returns for
 * that token.
 */
package com.vallelix

import androidx.test.core.app.ApplicationProvider
import com.vallelix.feature.compose.event.ComposeEventActivity
import com.vallelix.feature.event.detail.EventDetailActivity
import com.vallelix.module.data.model.api.response.DeviceResponse
import com.vallelix.usecase.UpdateDeviceUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VallelixApplicationTest {

    @Test
    fun theAppBuildsItsComponentAndInjectsItsActivities() {
        // This is the component of the application instance Robolectric started, and the
        // activities below are injected from it.
        val component = ApplicationProvider.getApplicationContext<VallelixApplication>().component

        val composeEvent = Robolectric.buildActivity(ComposeEventActivity::class.java).setup().get()
        // assertSame rather than assertEquals, because the activity must hold the component's own
        // instance.
        assertSame(component.sharedStorageUtils, composeEvent.sharedStorageUtils)
        val eventDetail = Robolectric.buildActivity(EventDetailActivity::class.java).setup().get()
        assertSame(component.featureToggleRepositoryCo, eventDetail.featureToggleRepositoryCo)
        listOf(eventDetail.stringProvider, eventDetail.analytics, eventDetail.markwon).forEach(::assertNotNull)

        with(component) {
            listOf(
                composeEventViewModel(), composePollViewModel(), conversationsListViewModel(), eventDetailViewModel(),
                newsDetailViewModel(), createEventUsecase(), getComposeOptionsUseCase(), toggledGetComposeOptionsUseCase(),
                loadDefaultRecipientUseCase(), composeMessageViewModel(), composeNewsInteractor(),
            ).forEach(::assertNotNull)
        }

        var registered: DeviceResponse? = null
        // onFailure rethrows, so a failed registration fails the test.
        component.updateDeviceUseCase().updateDeviceId("token-1", object : UpdateDeviceUseCase.Listener {
            override fun onSuccess(device: DeviceResponse) {
                registered = device
            }

            override fun onFailure(t: Throwable) = throw t
        })
        // The comparison relies on onSuccess having run before updateDeviceId returned; otherwise
        // registered is still null here.
        assertEquals(registered, component.backend.getDevice("token-1").blockingGet())
    }
}
