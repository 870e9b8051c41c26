package com.vallelix.util

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.FileNotFoundException

/**
 * The content of a file the user picked or the app wrote, by its uri.
 */
fun Context.readUri(uri: String): ByteArray =
    contentResolver.openInputStream(Uri.parse(uri))?.use { it.readBytes() } ?: throw FileNotFoundException(uri)

// The name of that file: the name its content provider shows, else the last part of its uri.
fun Context.fileName(uri: String): String = Uri.parse(uri).let { parsed ->
    contentResolver.takeIf { parsed.scheme == "content" }
        ?.query(parsed, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
        ?.use { cursor -> cursor.takeIf { it.moveToFirst() }?.getString(0) }
        ?: parsed.lastPathSegment ?: uri
}
