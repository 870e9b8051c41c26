package com.vallelix.feature.compose.event

import androidx.appcompat.app.AppCompatActivity
import com.vallelix.util.SharedStorageUtils

class ComposeEventActivity : AppCompatActivity() {
    lateinit var sharedStorageUtils: SharedStorageUtils
}
