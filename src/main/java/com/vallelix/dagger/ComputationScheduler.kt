package com.vallelix.dagger

import javax.inject.Qualifier

/**
 * Marks the scheduler for CPU-bound work.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ComputationScheduler
