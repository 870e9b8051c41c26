package com.vallelix.usecase

import com.vallelix.module.data.model.domain.RecipientModel

class StringProvider {
    fun getRecipientIconText(type: RecipientModel.Type): String? = TODO("message composer")

    fun getNetworkRecipientName(): String? = TODO("message composer")
}
