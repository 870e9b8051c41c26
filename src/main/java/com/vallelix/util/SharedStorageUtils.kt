package com.vallelix.util

import android.content.Context

/**
 * What the app keeps on the device across screens and restarts.
 */
class SharedStorageUtils(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    // The signed-in user, set by signing in.
    var userEid: String?
        get() = preferences.getString(KEY_USER_EID, null)
        set(value) = preferences.edit().putString(KEY_USER_EID, value).apply()

    private companion object {
        const val PREFERENCES = "shared_storage"
        const val KEY_USER_EID = "user_eid"
    }
}
