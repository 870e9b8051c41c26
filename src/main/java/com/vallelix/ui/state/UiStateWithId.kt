package com.vallelix.ui.state

/**
 * Implemented by screen states through UiStateWithIdDelegate.
 */
interface UiStateWithId
