/*
 * Defines the design tokens as immutable data classes, each with one default instance held by the
 * VallelixTheme object. The composable function of the same name wraps content in MaterialTheme
 * and maps a few of those colours onto a light colour scheme. Custom composables read tokens
 * straight from the object, while Material components read the mapped colours. The tokens are
 * plain values, not composition locals, so they are the same everywhere and do not change with the
 * enclosing theme.
 */
package com.vallelix.ui.compose.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The app's design values, read as VallelixTheme.spacing, .colorScheme, .typography and .radius.
 */
object VallelixTheme {
    /**
     * These are created once, when the object is first accessed, and every reader shares the same
     * instances.
     */
    val spacing = VallelixSpacing()
    val colorScheme = VallelixColorScheme()
    val typography = VallelixTypography()
    val radius = VallelixRadius()
}

/**
 * This shares the object's name: VallelixTheme { } calls this function, while
 * VallelixTheme.spacing reads the object.
 */
@Composable
fun VallelixTheme(content: @Composable () -> Unit) {
    // background and surface both use bgPrimary, and any Material role not set here keeps
    // lightColorScheme's default.
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = VallelixTheme.colorScheme.bgBrand,
            background = VallelixTheme.colorScheme.bgPrimary,
            surface = VallelixTheme.colorScheme.bgPrimary,
            onBackground = VallelixTheme.colorScheme.textPrimary,
            onSurface = VallelixTheme.colorScheme.textPrimary,
        ),
        content = content,
    )
}

data class VallelixSpacing(
    val spacingXs: Dp = 4.dp,
    val spacingSm: Dp = 8.dp,
    val spacingMd: Dp = 12.dp,
    val spacingLg: Dp = 16.dp,
    val spacing2Xl: Dp = 24.dp,
)

// Text and foreground colours are dark greys for light backgrounds; the overlay is dark, for white
// text and icons on it.
data class VallelixColorScheme(
    val bgPrimary: Color = Color(0xFFFFFFFF),
    val bgBrand: Color = Color(0xFF1565C0),
    val bgOverlay: Color = Color(0xFF1D2939),
    val textPrimary: Color = Color(0xFF101828),
    val textTertiary: Color = Color(0xFF475467),
    val textQuarterary: Color = Color(0xFF667085),
    val textPrimaryOnBrand: Color = Color(0xFFFFFFFF),
    val fgTertiary: Color = Color(0xFF475467),
    val fgWhite: Color = Color(0xFFFFFFFF),
)

/**
 * The two styles differ only in weight; both use 12sp text on an 18sp line height.
 */
data class VallelixTypography(
    val textXsRegular: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 18.sp, fontWeight = FontWeight.Normal),
    val textXsMedium: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 18.sp, fontWeight = FontWeight.Medium),
)

data class VallelixRadius(
    val radiusMd: Dp = 8.dp,
)
