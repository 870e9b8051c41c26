package com.vallelix.util.annotation

import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a composable on a plain background. The annotation applies no theme: the previewed
 * function wraps its content in VallelixTheme itself.
 */
@Preview(showBackground = true)
@Target(AnnotationTarget.FUNCTION)
annotation class ThemePreview
