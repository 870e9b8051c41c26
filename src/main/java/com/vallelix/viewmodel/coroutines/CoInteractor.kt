package com.vallelix.viewmodel.coroutines

import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.flow.Flow

/**
 * Turns one action into the results it produces, in the order they happen.
 */
interface CoInteractor<A : Action, R : Result> {
    fun process(action: A): Flow<R>
}
