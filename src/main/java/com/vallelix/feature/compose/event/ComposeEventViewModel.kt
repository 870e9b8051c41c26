/*
 * View model for the event composer. AppComponent builds it with a fresh interactor and header
 * image delegate each time.
 */
package com.vallelix.feature.compose.event

import androidx.lifecycle.ViewModel
import com.vallelix.util.Logger
import com.vallelix.viewmodel.delegates.composer.ComposeHeaderImageViewModelDelegate

class ComposeEventViewModel(
    interactor: ComposeEventInteractor,
    logger: Logger,
    composerHeaderViewModelDelegate: ComposeHeaderImageViewModelDelegate.Imp,
) : ViewModel()
