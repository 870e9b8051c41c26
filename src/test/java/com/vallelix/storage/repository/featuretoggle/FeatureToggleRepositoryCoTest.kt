/*
 * Builds the feature toggles a repository reports from server features and locally saved toggles,
 * and checks how each flag lands in the result. Every check uses a new in-memory backend and
 * repository, saves the local toggles, then fetches with runBlocking; comparing whole
 * FeatureToggleModel values means a flag set in the wrong field, or a changed default, fails the
 * check.
 */
package com.vallelix.storage.repository.featuretoggle

import androidx.test.core.app.ApplicationProvider
import com.vallelix.api.backend.InMemoryBackend
import com.vallelix.module.data.model.api.response.FeaturesResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeatureToggleRepositoryCoTest {

    /**
     * local defaults to all-default local toggles and is saved before the fetch, so the one
     * getFeatureToggles call reads it.
     */
    private fun toggles(server: FeaturesResponse, local: LocalFeatureToggleModel = LocalFeatureToggleModel()): FeatureToggleModel {
        // A fresh backend per call, so no server flags carry over between checks.
        val backend = InMemoryBackend().apply { setFeatures(server) }
        val repository = FeatureToggleRepositoryCo(backend, ApplicationProvider.getApplicationContext())
        repository.saveLocalToggles(local)
        return runBlocking { repository.getFeatureToggles() }
    }

    @Test
    fun serverAndLocalFlagsAreCombined() {
        assertEquals(
            FeatureToggleModel(customMenu = true, taskAssigneesFilter = true),
            toggles(FeaturesResponse(customMenu = true), LocalFeatureToggleModel(taskAssigneesFilter = true)),
        )
    }

    @Test
    fun userOnlineStatusIsOnUnlessTheServerSaysFalse() {
        // A default response leaves the status on; only an explicit false turns it off.
        assertTrue(toggles(FeaturesResponse()).userOnlineStatus)
        assertFalse(toggles(FeaturesResponse(userOnlineStatus = false)).userOnlineStatus)
    }

    @Test
    fun combinedFlagsNeedEveryServerFlag() {
        // The mobile editor needs timelineFormatting as well.
        assertFalse(toggles(FeaturesResponse(timelineFormattingMobileEditor = true)).timelineFormattingMobileEditor)
        assertTrue(toggles(FeaturesResponse(timelineFormatting = true, timelineFormattingMobileEditor = true)).timelineFormattingMobileEditor)
        // The knowledge base needs both knowledgeBase and knowledgeBaseMobile; either alone gives
        // false.
        assertFalse(toggles(FeaturesResponse(knowledgeBaseMobile = true)).isKnowledgeBaseEnabled)
        assertFalse(toggles(FeaturesResponse(knowledgeBase = true)).isKnowledgeBaseEnabled)
        assertTrue(toggles(FeaturesResponse(knowledgeBaseMobile = true, knowledgeBase = true)).isKnowledgeBaseEnabled)
        // The redesign follows tasksImprovedTabsFilter unless disableTasksImprovedTabsFilter is
        // also set, which wins.
        assertTrue(toggles(FeaturesResponse(tasksImprovedTabsFilter = true)).taskFiltersAndTabsRedesign)
        assertFalse(
            toggles(FeaturesResponse(tasksImprovedTabsFilter = true, disableTasksImprovedTabsFilter = true))
                .taskFiltersAndTabsRedesign,
        )
    }

    // One flag on at a time, so a flag fed into another field shows (two more: the first test).
    @Test
    fun everyOtherFlagLandsInItsOwnField() {
        // Local flags: each maps to its field, knowledgeBaseAudience landing under a different
        // name.
        listOf(
            LocalFeatureToggleModel(postableOptionsEndpoint = true) to FeatureToggleModel(postableOptionsEndpoint = true),
            LocalFeatureToggleModel(knowledgeBaseAudience = true) to FeatureToggleModel(isAudienceEnabledInKnowledgeBase = true),
        ).forEach { (flag, expected) -> assertEquals(expected, toggles(FeaturesResponse(), flag)) }
        // Server flags, each with the default local toggles; several map to renamed fields, such
        // as translateButtonAndroid to isTranslationVisibilityEnabled and trackingUsersEnabled to
        // trackingUsers. Because the default response keeps userOnlineStatus true, each expected
        // model relies on FeatureToggleModel's own default for that field being true too.
        listOf(
            FeaturesResponse(featureAnnouncementsEnabled = true) to FeatureToggleModel(isFeatureAnnouncementEnabled = true),
            FeaturesResponse(trackingUsersEnabled = true) to FeatureToggleModel(trackingUsers = true),
            FeaturesResponse(activityControlEnabled = true) to FeatureToggleModel(activityControl = true),
            FeaturesResponse(searchFeedback = true) to FeatureToggleModel(searchFeedback = true),
            FeaturesResponse(taskManagement = true) to FeatureToggleModel(taskManagement = true),
            FeaturesResponse(taskManagementFeedback = true) to FeatureToggleModel(taskManagementFeedback = true),
            FeaturesResponse(dynamicPages = true) to FeatureToggleModel(dynamicPages = true),
            FeaturesResponse(multipleDynamicPages = true) to FeatureToggleModel(multipleDynamicPages = true),
            FeaturesResponse(personalTimeline = true) to FeatureToggleModel(personalTimeline = true),
            FeaturesResponse(employeeJourney = true) to FeatureToggleModel(employeeJourney = true),
            FeaturesResponse(timelineFormatting = true) to FeatureToggleModel(timelineFormatting = true),
            FeaturesResponse(tags = true) to FeatureToggleModel(tags = true),
            FeaturesResponse(primaryEmailActivation = true) to FeatureToggleModel(primaryEmailActivation = true),
            FeaturesResponse(commentsOnComments = true) to FeatureToggleModel(commentsOnComments = true),
            FeaturesResponse(duplicateNews = true) to FeatureToggleModel(duplicateNews = true),
            FeaturesResponse(feedbackFormExperience = true) to FeatureToggleModel(feedbackFormExperience = true),
            FeaturesResponse(feedbackFormTime = true) to FeatureToggleModel(feedbackFormTime = true),
            FeaturesResponse(separateCommentsAndReaction = true) to FeatureToggleModel(separateCommentsAndReaction = true),
            FeaturesResponse(taskCompletedFilter = true) to FeatureToggleModel(taskCompletedFilter = true),
            FeaturesResponse(pageTranslations = true) to FeatureToggleModel(pageTranslations = true),
            FeaturesResponse(taskFormatting = true) to FeatureToggleModel(taskFormatting = true),
            FeaturesResponse(pollsCharLimits = true) to FeatureToggleModel(pollsCharLimits = true),
            FeaturesResponse(translateButtonAndroid = true) to FeatureToggleModel(isTranslationVisibilityEnabled = true),
            FeaturesResponse(isGiphyIntegrationEnabled = true) to FeatureToggleModel(isGiphyIntegrationEnabled = true),
            FeaturesResponse(knowledgeBaseSearchEnabled = true) to FeatureToggleModel(knowledgeBaseSearchEnabled = true),
        ).forEach { (flag, expected) -> assertEquals(expected, toggles(flag)) }
    }
}
