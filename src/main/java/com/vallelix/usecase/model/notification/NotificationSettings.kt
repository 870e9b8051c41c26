package com.vallelix.usecase.model.notification

/**
 * Which notifications the user gets, by notification type, and how much a notification shows.
 */
data class NotificationSettings(
    val notificationTypes: Map<String, Boolean>,
    val privacyLevel: PrivacyLevel,
) {
    enum class PrivacyLevel { SHOW_NOTHING, SHOW_AUTHOR, SHOW_ALL }

    companion object {
        private val NOTIFICATION_TYPES = listOf("news", "updates", "events", "polls", "tasks", "comments", "mentions", "conversations")

        // Every notification type on, showing nothing of the content until the user chooses.
        @JvmStatic
        fun getDefaultSettings() = NotificationSettings(NOTIFICATION_TYPES.associateWith { true }, PrivacyLevel.SHOW_NOTHING)
    }
}
