/*
 * ViewModel for the news detail screen, built from NewsInteractor, a timeline message mapper, a
 * logger, and delegates for message actions and HTML body; none is kept as a property.
 */
package com.vallelix.feature.news.detail

import androidx.lifecycle.ViewModel
import com.vallelix.ui.models.mappers.TimelineUiMessageMappers
import com.vallelix.util.Logger
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyViewModelDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate

class NewsDetailViewModel(
    interactor: NewsInteractor,
    uiMessageMapper: TimelineUiMessageMappers,
    logger: Logger,
    messageActionsViewModelDelegate: MessageActionsViewModelDelegate.Impl,
    htmlBodyViewModelDelegate: HtmlBodyViewModelDelegate.Impl,
) : ViewModel()
