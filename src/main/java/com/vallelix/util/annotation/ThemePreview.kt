package com.vallelix.util.annotation

import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a composable in the app theme, on the theme's background.
 */
@Preview(showBackground = true)
@Target(AnnotationTarget.FUNCTION)
annotation class ThemePreview
