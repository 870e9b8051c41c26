package com.vallelix.util

import android.content.Context
import android.net.Uri
import java.io.FileNotFoundException

/**
 * The content of a file the user picked or the app wrote, by its uri.
 */
fun Context.readUri(uri: String): ByteArray =
    contentResolver.openInputStream(Uri.parse(uri))?.use { it.readBytes() } ?: throw FileNotFoundException(uri)

// The name of that file: the last part of its uri.
fun fileName(uri: String): String = Uri.parse(uri).lastPathSegment ?: uri
