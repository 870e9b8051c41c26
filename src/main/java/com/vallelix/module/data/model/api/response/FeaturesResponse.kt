package com.vallelix.module.data.model.api.response

/**
 * Feature flags as the server sends them. A flag the server leaves out is off; userOnlineStatus
 * stays null then, so that its absence can be told from an explicit false.
 */
data class FeaturesResponse(
    val featureAnnouncementsEnabled: Boolean = false,
    val trackingUsersEnabled: Boolean = false,
    val activityControlEnabled: Boolean = false,
    val searchFeedback: Boolean = false,
    val customMenu: Boolean = false,
    val taskManagement: Boolean = false,
    val taskManagementFeedback: Boolean = false,
    val dynamicPages: Boolean = false,
    val userOnlineStatus: Boolean? = null,
    val multipleDynamicPages: Boolean = false,
    val personalTimeline: Boolean = false,
    val employeeJourney: Boolean = false,
    val timelineFormatting: Boolean = false,
    val tags: Boolean = false,
    val timelineFormattingMobileEditor: Boolean = false,
    val primaryEmailActivation: Boolean = false,
    val commentsOnComments: Boolean = false,
    val duplicateNews: Boolean = false,
    val feedbackFormExperience: Boolean = false,
    val feedbackFormTime: Boolean = false,
    val separateCommentsAndReaction: Boolean = false,
    val taskCompletedFilter: Boolean = false,
    val pageTranslations: Boolean = false,
    val taskFormatting: Boolean = false,
    val pollsCharLimits: Boolean = false,
    val translateButtonAndroid: Boolean = false,
    val tasksImprovedTabsFilter: Boolean = false,
    val disableTasksImprovedTabsFilter: Boolean = false,
    val isGiphyIntegrationEnabled: Boolean = false,
    val knowledgeBaseMobile: Boolean = false,
    val knowledgeBase: Boolean = false,
    val knowledgeBaseSearchEnabled: Boolean = false,
)
