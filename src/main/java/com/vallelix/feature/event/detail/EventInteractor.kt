/*
 * Interactor for the event detail screen, declared only with its dependencies. These are the
 * message, feature toggle, network and pronouns repositories, use cases that load the message with
 * translation, load the event and mark it read, delegates for message actions, HTML body and event
 * actions, and shared storage. As plain constructor parameters they are not kept, and the class
 * has no body.
 */
package com.vallelix.feature.event.detail

import com.vallelix.feature.event.usecase.LoadEventUseCase
import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository
import com.vallelix.storage.repository.MessageRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.usecase.LoadMessageWithTranslationUseCase
import com.vallelix.usecase.MarkMessageReadUseCaseRx
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.delegates.event.EventActionsInteractorDelegate
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyInteractorDelegateCo
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate

class EventInteractor(
    messageRepository: MessageRepository,
    loadMessageWithTranslationUseCase: LoadMessageWithTranslationUseCase,
    loadEventUseCase: LoadEventUseCase,
    markMessageReadUseCase: MarkMessageReadUseCaseRx,
    messageActionsInteractorDelegate: MessageActionsInteractorDelegate,
    htmlBodyInteractorDelegate: HtmlBodyInteractorDelegateCo,
    eventActionsInteractorDelegate: EventActionsInteractorDelegate,
    featureToggleRepository: FeatureToggleRepositoryCo,
    networkRepositoryCo: NetworkRepositoryCo,
    pronounsRepository: PronounsRepository,
    sharedStorageUtils: SharedStorageUtils,
)
