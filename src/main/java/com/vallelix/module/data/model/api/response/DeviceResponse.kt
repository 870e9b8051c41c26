package com.vallelix.module.data.model.api.response

/**
 * A device registered for push notifications. id is the push token; notificationTypes tells per
 * notification type whether it is sent.
 */
data class DeviceResponse(
    val type: String,
    val id: String,
    val notificationTypes: Map<String, Boolean>,
    val privacyLevel: PrivacyLevel,
    val whitelabelApp: String?,
    val provider: String,
    val appVersion: String,
) {
    enum class PrivacyLevel { HIGH, MEDIUM, LOW }
}
