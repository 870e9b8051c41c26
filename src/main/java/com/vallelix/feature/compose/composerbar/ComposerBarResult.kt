package com.vallelix.feature.compose.composerbar

import com.vallelix.viewmodel.rx.Result

sealed class ComposerBarResult : Result
