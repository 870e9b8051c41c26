package com.vallelix.viewmodel.delegates.composer

import com.vallelix.viewmodel.rx.Action

interface ComposeHeaderImageViewModelDelegate {

    class Imp : ComposeHeaderImageViewModelDelegate {
        var postAction: (Action) -> Unit = {}
    }
}
