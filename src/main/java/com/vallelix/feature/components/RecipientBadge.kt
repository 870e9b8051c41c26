/*
 * Draws a full-width, clickable row with a localized label from a string resource, a small
 * arrow-style icon and the badge's recipients as text, all styled from VallelixTheme. The caller
 * supplies the badge and an optional click handler, which does nothing by default.
 */
package com.vallelix.feature.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.RecipientsBadge

import nl.vallelix.pathe.R

@Composable
fun RecipientBadge(
    modifier: Modifier = Modifier,
    recipientBadge: RecipientsBadge,
    onClick: () -> Unit = {},
) {
    val theme = VallelixTheme
    // Clickable comes before padding, so taps on the padded margin also fire onClick; swapping
    // them would shrink the touch area to the content.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .clickable(
                    onClick = onClick,
                )
                .padding(horizontal = theme.spacing.spacingLg, vertical = theme.spacing.spacingSm),
        horizontalArrangement = Arrangement.spacedBy(theme.spacing.spacingXs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.COMPOSE_TO),
            color = theme.colorScheme.textQuarterary,
            style = theme.typography.textXsRegular,
        )
        // Decorative only: the null content description keeps screen readers from announcing it,
        // and its 8 dp size is fixed rather than taken from the theme.
        Icon(
            painter = painterResource(id = R.drawable.ic_play),
            contentDescription = null,
            modifier = Modifier.size(8.dp),
            tint = theme.colorScheme.fgTertiary,
        )

        // Text is whatever the recipients value's toString returns, not a formatted list.
        Text(
            text = recipientBadge.recipients.toString(),
            color = theme.colorScheme.textTertiary,
            style = theme.typography.textXsMedium,
        )
    }
}
