package com.vallelix

import android.app.Application
import com.vallelix.dagger.AppComponent

/**
 * Builds the app's component when the app starts; activities inject themselves from it.
 */
class VallelixApplication : Application() {
    lateinit var component: AppComponent
        private set

    override fun onCreate() {
        super.onCreate()
        component = AppComponent(this)
    }
}
