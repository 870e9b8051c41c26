/*
 * ViewModel receiving a ComposePollInteractor, which it does not keep.
 */
package com.vallelix.feature.compose.poll

import androidx.lifecycle.ViewModel

class ComposePollViewModel(interactor: ComposePollInteractor) : ViewModel()
