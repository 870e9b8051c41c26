package com.vallelix.usecase

import android.content.Context
import com.vallelix.module.data.model.domain.RecipientModel
import nl.vallelix.pathe.R

/**
 * Texts the view models show, from the app's resources.
 */
class StringProvider(private val context: Context) {

    // The network has no avatar, so it shows the first letter of its name; groups and users show
    // their avatar.
    fun getRecipientIconText(type: RecipientModel.Type): String? =
        if (type == RecipientModel.Type.NETWORK) getNetworkRecipientName()?.take(1) else null

    fun getNetworkRecipientName(): String? = context.getString(R.string.NETWORK_RECIPIENT_NAME)
}
