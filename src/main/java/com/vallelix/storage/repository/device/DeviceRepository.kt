package com.vallelix.storage.repository.device

import android.content.Context
import com.vallelix.api.webservice.DeviceService
import com.vallelix.module.data.model.api.response.DeviceResponse
import io.reactivex.rxjava3.functions.Consumer

/**
 * Reads and stores this device's push registration on the server. The id of the device stored
 * last is kept on the device, so it survives a restart.
 */
class DeviceRepository(private val deviceService: DeviceService, context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /**
     * This device's registration: the one stored last from here, under the token it had then;
     * under deviceId when nothing was stored yet.
     */
    fun getDevice(deviceId: String, onSuccess: Consumer<DeviceResponse>, onError: Consumer<Throwable>) {
        deviceService.getDevice(getLastRegisteredDeviceId() ?: deviceId).subscribe(onSuccess, onError)
    }

    fun updateDevice(device: DeviceResponse, onSuccess: Consumer<DeviceResponse>, onError: Consumer<Throwable>) {
        deviceService.updateDevice(device)
            .doOnSuccess { preferences.edit().putString(KEY_LAST_DEVICE_ID, it.id).apply() }
            .subscribe(onSuccess, onError)
    }

    fun getLastRegisteredDeviceId(): String? = preferences.getString(KEY_LAST_DEVICE_ID, null)

    private companion object {
        const val PREFERENCES = "device"
        const val KEY_LAST_DEVICE_ID = "last_registered_device_id"
    }
}
