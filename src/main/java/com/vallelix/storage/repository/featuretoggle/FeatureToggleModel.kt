/*
 * Holds the app's resolved feature switches as one immutable value, built by merging a server
 * feature response with locally held flags. getCombinedToggles takes most fields from the network
 * response and three from the local model: postableOptionsEndpoint, taskAssigneesFilter and
 * knowledgeBaseAudience. A few fields are derived from two server flags rather than copied from
 * one.
 */
package com.vallelix.storage.repository.featuretoggle

import com.vallelix.module.data.model.api.response.FeaturesResponse

/**
 * All defaults are false except userOnlineStatus, which defaults to true. getCombinedToggles
 * passes arguments by position, and every field is a Boolean, so reordering or inserting a field
 * here silently shifts values into the wrong slots without any compile error.
 */
data class FeatureToggleModel(
    val isFeatureAnnouncementEnabled: Boolean = false,
    val trackingUsers: Boolean = false,
    val activityControl: Boolean = false,
    val searchFeedback: Boolean = false,
    val postableOptionsEndpoint: Boolean = false,
    val customMenu: Boolean = false,
    val taskManagement: Boolean = false,
    val taskManagementFeedback: Boolean = false,
    val dynamicPages: Boolean = false,
    val userOnlineStatus: Boolean = true,
    val multipleDynamicPages: Boolean = false,
    val personalTimeline: Boolean = false,
    val employeeJourney: Boolean = false,
    val timelineFormatting: Boolean = false,
    val taskAssigneesFilter: Boolean = false,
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
    val isTranslationVisibilityEnabled: Boolean = false,
    val taskFiltersAndTabsRedesign: Boolean = false,
    val isGiphyIntegrationEnabled: Boolean = false,
    val isKnowledgeBaseEnabled: Boolean = false,
    val isAudienceEnabledInKnowledgeBase: Boolean = false,
    val knowledgeBaseSearchEnabled: Boolean = false
) {
    // The factory lives on the companion, so callers need no instance to build a merged model.
    companion object {
        /**
         * Derived slots need both inputs: timelineFormattingMobileEditor is true only if
         * timelineFormatting and timelineFormattingMobileEditor are both true.
         * taskFiltersAndTabsRedesign is true only if tasksImprovedTabsFilter is true and
         * disableTasksImprovedTabsFilter is false, so true plus true gives false.
         * isKnowledgeBaseEnabled needs both knowledgeBaseMobile and knowledgeBase.
         * isTranslationVisibilityEnabled is read from translateButtonAndroid.
         */
        fun getCombinedToggles(
            networkToggles: FeaturesResponse,
            localToggles: LocalFeatureToggleModel
        ) = FeatureToggleModel(
            networkToggles.featureAnnouncementsEnabled,
            networkToggles.trackingUsersEnabled,
            networkToggles.activityControlEnabled,
            networkToggles.searchFeedback,
            localToggles.postableOptionsEndpoint,
            networkToggles.customMenu,
            networkToggles.taskManagement,
            networkToggles.taskManagementFeedback,
            networkToggles.dynamicPages,
            networkToggles.userOnlineStatus != false, // missing user status in the response, should be true, while explicit false means false
            networkToggles.multipleDynamicPages,
            networkToggles.personalTimeline,
            networkToggles.employeeJourney,
            networkToggles.timelineFormatting,
            localToggles.taskAssigneesFilter,
            networkToggles.tags,
            networkToggles.timelineFormatting && networkToggles.timelineFormattingMobileEditor,
            networkToggles.primaryEmailActivation,
            networkToggles.commentsOnComments,
            networkToggles.duplicateNews,
            networkToggles.feedbackFormExperience,
            networkToggles.feedbackFormTime,
            networkToggles.separateCommentsAndReaction,
            networkToggles.taskCompletedFilter,
            networkToggles.pageTranslations,
            networkToggles.taskFormatting,
            networkToggles.pollsCharLimits,
            networkToggles.translateButtonAndroid,
            networkToggles.tasksImprovedTabsFilter && !networkToggles.disableTasksImprovedTabsFilter,
            networkToggles.isGiphyIntegrationEnabled,
            networkToggles.knowledgeBaseMobile && networkToggles.knowledgeBase,
            localToggles.knowledgeBaseAudience,
            networkToggles.knowledgeBaseSearchEnabled
        )
    }
}
