package com.vallelix.dagger

import javax.inject.Qualifier

/**
 * Marks the scheduler that runs on the main thread.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class UiScheduler
