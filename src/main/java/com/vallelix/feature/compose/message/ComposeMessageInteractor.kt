package com.vallelix.feature.compose.message

import com.vallelix.viewmodel.coroutines.CoInteractor
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.flow.Flow

class ComposeMessageInteractor : CoInteractor<Action, Result> {
    override fun process(action: Action): Flow<Result> = TODO("message composer")
}
