/*
 * Holds four shared composable lambdas, each built once by composableLambdaInstance with its own
 * integer key and tracking off; none emits any UI, and each only skips to the end of its group
 * while the composer is skipping.
 */
package com.vallelix.feature.knowledgebase.components.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletons {
    object SearchBarKt {
        /**
         * As an object-level val, this lambda instance is created once and reused by every caller.
         */
        internal val lambda_1: (Composer, Int) -> Any? = composableLambdaInstance(
            -76903108,
            false
        ) { composer: Composer, _: Int ->
            if (!composer.skipping) return@composableLambdaInstance
            // Reached only while skipping; otherwise the body returns at once without emitting
            // anything.
            composer.skipToGroupEnd()
        }
        internal val lambda_2: (Composer, Int) -> Any? = composableLambdaInstance(
            166633755,
            false
        ) { composer: Composer, _: Int ->
            if (!composer.skipping) return@composableLambdaInstance
            composer.skipToGroupEnd()
        }
        internal val lambda_3: (Composer, Int) -> Any? = composableLambdaInstance(
            -420682171,
            false
        ) { composer: Composer, _: Int ->
            if (!composer.skipping) return@composableLambdaInstance
            composer.skipToGroupEnd()
        }
        internal val lambda_4: (Composer, Int) -> Any? = composableLambdaInstance(
            -1415070458,
            false
        ) { composer: Composer, _: Int ->
            if (!composer.skipping) return@composableLambdaInstance
            composer.skipToGroupEnd()
        }
    }
}
