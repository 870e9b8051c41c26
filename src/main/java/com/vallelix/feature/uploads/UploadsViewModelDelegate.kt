package com.vallelix.feature.uploads

import com.vallelix.feature.compose.message.ComposeAttachmentUiModel
import com.vallelix.viewmodel.rx.Action

interface UploadsViewModelDelegate {

    class Impl : UploadsViewModelDelegate {
        var postAction: (Action) -> Unit = {}

        fun deleteUpload(attachment: ComposeAttachmentUiModel) {
            TODO("uploads")
        }

        fun onCleared() {
            TODO("uploads")
        }
    }
}
