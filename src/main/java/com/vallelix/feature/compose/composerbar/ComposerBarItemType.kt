/*
 * Lists the composer bar's action buttons, each paired with the drawable resource used as its
 * icon.
 */
package com.vallelix.feature.compose.composerbar

import nl.vallelix.pathe.R

enum class ComposerBarItemType(
    val iconRes: Int,
) {
    TEXT_FORMAT(R.drawable.ic_letter_aa),
    CAMERA(R.drawable.ic_camera_redesign),
    IMAGE(R.drawable.ic_image),
    VIDEO(R.drawable.ic_video_recorder),
    FILE(R.drawable.ic_file),
    MENTION(R.drawable.ic_at_sign),
    GIF(R.drawable.ic_gif_redesign),
}
