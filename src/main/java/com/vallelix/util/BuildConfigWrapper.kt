package com.vallelix.util

import android.content.Context
import nl.vallelix.pathe.R

/**
 * Settings a build of the app is made with.
 */
class BuildConfigWrapper(private val context: Context) {

    // Empty for the plain app; a white-label build names its app here.
    fun getWhiteLabelAppId(): String = context.getString(R.string.WHITE_LABEL_APP_ID)
}
