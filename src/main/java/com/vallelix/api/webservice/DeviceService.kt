/*
 * Reads a device by id and sends an edited one. Each call returns a Single that gives one response
 * or an error.
 */
package com.vallelix.api.webservice

import com.vallelix.module.data.model.api.response.DeviceResponse
import io.reactivex.rxjava3.core.Single

/**
 * The server's devices, by push token.
 */
interface DeviceService {
    fun getDevice(deviceId: String): Single<DeviceResponse>

    fun updateDevice(device: DeviceResponse): Single<DeviceResponse>
}
