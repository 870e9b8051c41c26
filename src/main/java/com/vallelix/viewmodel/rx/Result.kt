package com.vallelix.viewmodel.rx

/**
 * Marker for what an interactor reports back; the view model's reducer folds it into the state.
 */
interface Result
