/*
 * A content provider that serves test files by content uri, answering type, name and open requests
 * from an in-memory map and refusing all writes.
 */
package com.vallelix.feature.uploads

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import java.io.File
import java.io.FileNotFoundException

/**
 * Stands in for the gallery: hands out the items it was given by their content uri, with the
 * display name and MIME type it was given for each.
 */
class GalleryProvider : ContentProvider() {

    class Item(val displayName: String, val mimeType: String, val file: File)

    /**
     * Keyed by uri path, which includes the leading slash, so add and the lookups use the same
     * key.
     */
    val items = mutableMapOf<String, Item>()

    /**
     * The path is appended right after the authority, so it must begin with a slash for uri.path
     * to give it back.
     */
    fun add(path: String, item: Item): String {
        items[path] = item
        return "content://$AUTHORITY$path"
    }

    override fun onCreate() = true

    override fun getType(uri: Uri) = items[uri.path]?.mimeType

    /**
     * Only the display name column; an unknown path gives an empty cursor rather than null.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { items[uri.path]?.let { addRow(arrayOf(it.displayName)) } }

    /**
     * Unknown paths throw FileNotFoundException; known files open read-only.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(items[uri.path]?.file ?: throw FileNotFoundException(uri.toString()), ParcelFileDescriptor.MODE_READ_ONLY)

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        const val AUTHORITY = "media"
    }
}
