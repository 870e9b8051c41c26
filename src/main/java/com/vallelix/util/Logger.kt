package com.vallelix.util

import android.util.Log

/**
 * Reports problems the app recovers from to the device log.
 */
class Logger {
    fun report(message: String) {
        Log.w(TAG, message)
    }

    fun report(message: String, throwable: Throwable) {
        Log.e(TAG, message, throwable)
    }

    private companion object {
        const val TAG = "Vallelix"
    }
}
