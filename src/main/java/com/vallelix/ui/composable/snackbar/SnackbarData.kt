/*
 * Holds a snackbar's text and an optional icon, which is drawn only when non-null.
 */
package com.vallelix.ui.composable.snackbar

import androidx.annotation.DrawableRes

data class SnackbarData(
    @DrawableRes val iconRes: Int? = null,
    val message: String,
)
