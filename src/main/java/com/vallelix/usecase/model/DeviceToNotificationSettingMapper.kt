/*
 * Copies notification settings onto a device response and leaves its other fields as they were.
 */
package com.vallelix.usecase.model

import com.vallelix.module.data.model.api.response.DeviceResponse
import com.vallelix.usecase.model.notification.NotificationSettings

class DeviceToNotificationSettingMapper {

    // Showing less is a higher privacy level.
    fun toDevice(settings: NotificationSettings, device: DeviceResponse): DeviceResponse = device.copy(
        notificationTypes = settings.notificationTypes,
        privacyLevel = when (settings.privacyLevel) {
            // The when is an expression, so it must cover every PrivacyLevel. A new level stops
            // compilation until it gets a device level here; for example, SHOW_AUTHOR becomes
            // MEDIUM.
            NotificationSettings.PrivacyLevel.SHOW_NOTHING -> DeviceResponse.PrivacyLevel.HIGH
            NotificationSettings.PrivacyLevel.SHOW_AUTHOR -> DeviceResponse.PrivacyLevel.MEDIUM
            NotificationSettings.PrivacyLevel.SHOW_ALL -> DeviceResponse.PrivacyLevel.LOW
        },
    )
}
