package com.vallelix.feature.event.detail

import androidx.appcompat.app.AppCompatActivity
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.usecase.StringProvider
import com.vallelix.usecase.kvi.AnalyticsWrapper
import io.noties.markwon.Markwon

class EventDetailActivity : AppCompatActivity() {
    lateinit var stringProvider: StringProvider
    lateinit var analytics: AnalyticsWrapper
    lateinit var markwon: Markwon
    lateinit var featureToggleRepositoryCo: FeatureToggleRepositoryCo
}
