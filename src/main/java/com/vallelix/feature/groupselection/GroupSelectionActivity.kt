package com.vallelix.feature.groupselection

import androidx.appcompat.app.AppCompatActivity
import com.vallelix.module.data.model.domain.GroupType

/**
 * The screen for picking a recipient group; it hands the pick back as a SelectedRecipientExtra.
 */
class GroupSelectionActivity : AppCompatActivity() {

    sealed class SelectedRecipientExtra {
        data class Group(
            val groupEid: String,
            val groupType: GroupType,
            val groupName: String?,
            val avatarUrl: String?,
        ) : SelectedRecipientExtra()
    }
}
