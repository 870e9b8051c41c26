package com.vallelix.service

import com.vallelix.module.data.model.domain.RecipientModel
import io.reactivex.rxjava3.core.Single

/**
 * The groups a user is a member of, each with the user's role in it.
 */
interface MembershipsService {
    fun getMemberships(userEid: String): Single<List<RecipientModel>>
}
