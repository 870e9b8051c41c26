/*
 * ViewModel for the event detail screen, built from EventInteractor, a timeline message mapper, a
 * logger, and delegate implementations for message actions, HTML body and event actions. The
 * parameters have no val, so none is kept.
 */
package com.vallelix.feature.event.detail

import androidx.lifecycle.ViewModel
import com.vallelix.ui.models.mappers.TimelineUiMessageMappers
import com.vallelix.util.Logger
import com.vallelix.viewmodel.delegates.event.EventActionsViewModelDelegate
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyViewModelDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate

class EventDetailViewModel(
    interactor: EventInteractor,
    uiMessageMapper: TimelineUiMessageMappers,
    logger: Logger,
    messageActionsViewModelDelegate: MessageActionsViewModelDelegate.Impl,
    htmlBodyViewModelDelegate: HtmlBodyViewModelDelegate.Impl,
    eventActionsViewModelDelegate: EventActionsViewModelDelegate.Impl,
) : ViewModel()
