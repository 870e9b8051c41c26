package com.vallelix.feature.compose.news

import com.vallelix.feature.header.CoverImageInteractor
import com.vallelix.feature.uploads.UploadsInteractorDelegate
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.news.ComposeNewsRepository
import com.vallelix.usecase.InitRecipientGroupsUseCase
import com.vallelix.usecase.LoadDefaultRecipientUseCase
import com.vallelix.usecase.LoadMessageUseCase
import com.vallelix.usecase.LoadRecipientUseCase
import com.vallelix.usecase.news.ComposeNewsUseCase
import com.vallelix.util.Logger
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.coroutines.CoInteractor
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class ComposeNewsInteractor(
    private val initRecipientGroupsUseCase: InitRecipientGroupsUseCase,
    private val loadDefaultRecipientUseCase: LoadDefaultRecipientUseCase,
    private val composeNewsRepository: ComposeNewsRepository,
    private val featureToggleRepositoryCo: FeatureToggleRepositoryCo,
    private val composeNewsUseCase: ComposeNewsUseCase,
    private val coverImageInteractor: CoverImageInteractor,
    private val uploadsInteractorDelegate: UploadsInteractorDelegate,
    private val loadRecipientUseCase: LoadRecipientUseCase,
    private val loadMessageUseCase: LoadMessageUseCase,
    private val logger: Logger,
    private val sharedStorageUtils: SharedStorageUtils,
    private val ioDispatcher: CoroutineDispatcher,
) : CoInteractor<Action, Result> {

    override fun process(action: Action): Flow<Result> = TODO("news composer")

    fun clearComposerState(newsEid: String) {
        TODO("news composer")
    }
}
