/*
 * Screen for an event's details that gets its string provider, analytics, Markdown renderer and
 * feature toggles by injection from the application component.
 */
package com.vallelix.feature.event.detail

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.vallelix.VallelixApplication
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.usecase.StringProvider
import com.vallelix.usecase.kvi.AnalyticsWrapper
import io.noties.markwon.Markwon

class EventDetailActivity : AppCompatActivity() {
    lateinit var stringProvider: StringProvider
    lateinit var analytics: AnalyticsWrapper
    lateinit var markwon: Markwon
    lateinit var featureToggleRepositoryCo: FeatureToggleRepositoryCo

    /**
     * Injection runs before super.onCreate, so the lateinit fields are set before the base class's
     * onCreate runs. Reading one before injection throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as VallelixApplication).component.inject(this)
        super.onCreate(savedInstanceState)
    }
}
