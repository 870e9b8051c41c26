package com.vallelix.viewmodel.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Hands the posted actions to the interactor one after another, in the order posted, and folds
 * each result it returns into the state through stateReducer before the next action starts. The
 * state starts from getDefaultState, read on first use so that a subclass is fully built by then.
 */
abstract class CoViewModel<A : Action, R : Result, S>(
    private val interactor: CoInteractor<A, R>,
) : ViewModel() {

    private val mutableState: MutableStateFlow<S> by lazy { MutableStateFlow(getDefaultState()) }

    val state: StateFlow<S>
        get() = mutableState

    private val actions = Channel<A>(Channel.UNLIMITED)

    init {
        viewModelScope.launch {
            for (action in actions) {
                val reducer = stateReducer()
                interactor.process(action).collect { result ->
                    mutableState.value = reducer(mutableState.value, result)
                }
            }
        }
    }

    abstract fun getDefaultState(): S

    abstract fun stateReducer(): (S, R) -> S

    fun postAction(action: A) {
        actions.trySend(action)
    }
}
