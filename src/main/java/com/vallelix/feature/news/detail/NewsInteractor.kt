/*
 * Interactor for the news detail screen, declared with its dependencies only. These are the
 * message, user, feature toggle, network and pronouns repositories, use cases that load a message
 * with or without translation, mark it read and acknowledge a news item as read, delegates for
 * message actions and HTML body, and shared storage. The parameters carry no val, so the class
 * keeps none of them.
 */
package com.vallelix.feature.news.detail

import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository
import com.vallelix.storage.repository.MessageRepository
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.usecase.AcknowledgeNewsReadUseCase
import com.vallelix.usecase.LoadMessageUseCase
import com.vallelix.usecase.LoadMessageWithTranslationUseCase
import com.vallelix.usecase.MarkMessageReadUseCaseRx
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyInteractorDelegateCo
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate

class NewsInteractor(
    messageRepository: MessageRepository,
    loadMessageWithTranslationUseCase: LoadMessageWithTranslationUseCase,
    loadMessageUseCase: LoadMessageUseCase,
    markMessageReadUseCase: MarkMessageReadUseCaseRx,
    messageActionsInteractorDelegate: MessageActionsInteractorDelegate,
    htmlBodyInteractorDelegate: HtmlBodyInteractorDelegateCo,
    featureToggleRepository: FeatureToggleRepositoryCo,
    acknowledgeNewsReadUseCase: AcknowledgeNewsReadUseCase,
    userRepository: UserRepository,
    networkRepository: NetworkRepositoryCo,
    pronounsRepository: PronounsRepository,
    sharedStorageUtils: SharedStorageUtils,
)
