/*
 * Drives UpdateDeviceUseCase through a real DeviceRepository over the in-memory DeviceService and
 * records every listener callback in order. A token with no usable record is stored with the
 * default android settings, and an android record stored earlier through the repository is stored
 * again under the new token. Any other lookup error goes to the listener and the logger, and
 * nothing is stored. The last registered id is read back through the use case.
 */
package com.vallelix.usecase

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.vallelix.api.backend.InMemoryBackend
import com.vallelix.api.webservice.DeviceService
import com.vallelix.module.data.model.api.response.DeviceResponse
import com.vallelix.module.data.model.api.response.DeviceResponse.PrivacyLevel
import com.vallelix.module.data.model.error.ApiError
import com.vallelix.storage.repository.device.DeviceRepository
import com.vallelix.usecase.model.DeviceToNotificationSettingMapper
import com.vallelix.usecase.model.notification.NotificationSettings
import com.vallelix.util.BuildConfigWrapper
import com.vallelix.util.Logger
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class UpdateDeviceUseCaseTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = InMemoryBackend()
    /**
     * Devices and throwables in the order the listener got them, so a single equality check proves
     * both what was reported and that nothing else was.
     */
    private val results = mutableListOf<Any>()
    private val listener = object : UpdateDeviceUseCase.Listener {
        override fun onSuccess(device: DeviceResponse) {
            results += device
        }

        override fun onFailure(t: Throwable) {
            results += t
        }
    }

    /**
     * Each call builds a new use case and repository; only the backend and the context are shared
     * between them.
     */
    private fun useCase(service: DeviceService = backend) =
        UpdateDeviceUseCase(DeviceRepository(service, context), DeviceToNotificationSettingMapper(), BuildConfigWrapper(context), Logger())

    private fun stored(id: String) = backend.getDevice(id).blockingGet()

    /**
     * The exact record expected for a new token, including the "firebase" provider and the version
     * string.
     */
    private fun defaultDevice(id: String) = DeviceResponse(
        "android", id, NotificationSettings.getDefaultSettings().notificationTypes,
        PrivacyLevel.HIGH, null, "firebase", "9.0.13(650)",
    )

    @Test
    fun anUnknownIdIsRegisteredWithTheDefaultSettings() {
        val useCase = useCase()

        useCase.updateDeviceId("token-1", listener)

        assertEquals(listOf(defaultDevice("token-1")), results)
        assertEquals(defaultDevice("token-1"), stored("token-1"))
        assertEquals("token-1", useCase.getLastRegisteredDeviceId())
    }

    @Test
    fun anAndroidRecordStoredUnderTheOldTokenIsStoredAgainUnderTheNewOne() {
        val record = DeviceResponse("android", "old-token", mapOf("news" to false), PrivacyLevel.LOW, "acme", "gcm", "8.1(500)")
        // Written through DeviceRepository, unlike the ios case below, which writes to the backend
        // directly.
        DeviceRepository(backend, context).updateDevice(record, {}, {})

        useCase().updateDeviceId("token-2", listener)

        // Only id and provider change; the notification map, privacy level, the fifth field and
        // even the old version string are carried over.
        assertEquals(record.copy(id = "token-2", provider = "firebase"), stored("token-2"))
    }

    @Test
    fun aStoredRecordOfAnotherTypeIsNotCopied() {
        // An ios record already sits under the very token being registered, yet it is overwritten
        // by the default android record instead of being copied.
        backend.updateDevice(DeviceResponse("ios", "token-3", emptyMap(), PrivacyLevel.LOW, "acme", "apns", "8.1")).blockingGet()

        useCase().updateDeviceId("token-3", listener)

        assertEquals(defaultDevice("token-3"), stored("token-3"))
    }

    @Test
    fun anyOtherServerErrorReachesTheListenerAndTheLoggerAndNothingIsStored() {
        val error = ApiError(ApiError.Code.BAD_REQUEST)
        // Every call except getDevice goes to the real backend, so any write would still land
        // there; the NOT_FOUND check below proves none happened.
        val failing = object : DeviceService by backend {
            override fun getDevice(deviceId: String) = Single.error<DeviceResponse>(error)
        }
        val useCase = useCase(failing)

        useCase.updateDeviceId("token-4", listener)

        assertEquals(listOf(error), results)
        // single() also fails if the tag got no entry or more than one.
        assertEquals(error, ShadowLog.getLogsForTag("Vallelix").single().throwable)
        backend.getDevice("token-4").test().assertError { it is ApiError && it.code == ApiError.Code.NOT_FOUND }
        assertNull(useCase.getLastRegisteredDeviceId())
    }

    @Test
    fun theLastRegisteredIdOutlivesTheRepository() {
        // Each of the three use cases has its own repository, yet the third still reads the id the
        // second registered.
        useCase().updateDeviceId("token-5", listener)
        useCase().updateDeviceId("token-6", listener)

        assertEquals("token-6", useCase().getLastRegisteredDeviceId())
    }
}
