// Stand-in for the app's server, which cannot be had here. It keeps what it receives in memory and
// answers from it: an unknown id is ApiError(NOT_FOUND), and it has no canned answers.
package com.vallelix.api.backend

import com.vallelix.api.webservice.DeviceService
import com.vallelix.api.webservice.FeaturesService
import com.vallelix.module.data.model.api.response.DeviceResponse
import com.vallelix.module.data.model.api.response.FeaturesResponse
import com.vallelix.module.data.model.error.ApiError
import io.reactivex.rxjava3.core.Single

class InMemoryBackend : DeviceService, FeaturesService {

    // Devices: stored by id (the push token).
    private val devices = mutableMapOf<String, DeviceResponse>()

    override fun getDevice(deviceId: String): Single<DeviceResponse> = Single.defer {
        devices[deviceId]?.let { Single.just(it) } ?: Single.error(ApiError(ApiError.Code.NOT_FOUND))
    }

    override fun updateDevice(device: DeviceResponse): Single<DeviceResponse> = Single.fromCallable {
        devices[device.id] = device
        device
    }

    // Features: the flags last given; all missing until some are given.
    private var features = FeaturesResponse()

    fun setFeatures(features: FeaturesResponse) {
        this.features = features
    }

    override suspend fun getFeatures(): FeaturesResponse = features
}
