/*
 * Shows a short message bar, with an optional leading icon, that fades in while sliding up from
 * below and fades out while sliding back down when visible turns false. Because it extends
 * BoxScope, it can only be called inside a Box content lambda. The caller places it through
 * modifier, which is applied to the animated wrapper. The preview renders one instance with an
 * icon.
 */
package com.vallelix.ui.composable.snackbar

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import nl.vallelix.pathe.R

@Composable
fun BoxScope.Snackbar(
    modifier: Modifier = Modifier,
    visible: Boolean,
    snackbarData: SnackbarData
) {
    // The offset lambdas receive the content's full height, so a 40 px tall bar enters from 40 px
    // below its resting place and exits the same distance. The fade and the slide are joined with
    // + and run together.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn() + slideInVertically(initialOffsetY = { it }),
        exit = fadeOut() + slideOutVertically(targetOffsetY = { it })
    ) {
        // The first padding insets the shadow and background from the container edges. The
        // padding after background only spaces the content inside the rounded area.
        Row(
            modifier = Modifier
                .padding(horizontal = VallelixTheme.spacing.spacing2Xl)
                .shadow(
                    elevation = 8.dp,
                    shape = RoundedCornerShape(VallelixTheme.radius.radiusMd)
                )
                .background(
                    VallelixTheme.colorScheme.bgOverlay,
                    RoundedCornerShape(VallelixTheme.radius.radiusMd)
                )
                .padding(
                    horizontal = VallelixTheme.spacing.spacingLg,
                    vertical = VallelixTheme.spacing.spacingMd
                ),
            horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A local val can be smart-cast to non-null by the check below, which a property read
            // cannot always be.
            @DrawableRes val iconRes = snackbarData.iconRes
            if (iconRes != null) {
                // The icon reuses the message as its content description. When iconRes is null,
                // only the text is laid out and spacedBy adds no gap.
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = snackbarData.message,
                    modifier = Modifier.size(16.dp),
                    tint = VallelixTheme.colorScheme.fgWhite
                )
            }

            Text(
                text = snackbarData.message,
                color = VallelixTheme.colorScheme.textPrimaryOnBrand,
                style = VallelixTheme.typography.textXsMedium
            )
        }
    }
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixTheme {
        // The Box supplies the BoxScope receiver that Snackbar requires.
        Box(contentAlignment = Alignment.TopStart) {
            // With visible set to true, the bar is shown in its resting position.
            Snackbar(
                visible = true,
                snackbarData = SnackbarData(
                    iconRes = R.drawable.ic_bell,
                    message = "Notification turned off"
                )
            )
        }
    }
}
