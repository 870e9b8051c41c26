/*
 * Screen for composing an event; it takes its storage helper from the app component.
 */
package com.vallelix.feature.compose.event

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.vallelix.VallelixApplication
import com.vallelix.util.SharedStorageUtils

class ComposeEventActivity : AppCompatActivity() {
    lateinit var sharedStorageUtils: SharedStorageUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as VallelixApplication).component.inject(this)
        // Injection comes before super.onCreate so the field is set before any fragment restored
        // there can read it.
        super.onCreate(savedInstanceState)
    }
}
