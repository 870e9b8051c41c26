/*
 * A class built from an event service, a compose-event repository and a feature-toggle repository,
 * kept only as constructor parameters.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.EventService
import com.vallelix.storage.repository.event.ComposeEventRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo

class CreateEventUsecase(
    eventService: EventService,
    composeEventRepository: ComposeEventRepository,
    featureToggleRepository: FeatureToggleRepositoryCo,
)
