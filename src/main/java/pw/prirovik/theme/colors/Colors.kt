package pw.prirovik.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * The logo's orange, the same value as the `brand_color` resource.
 */
val brandColor = Color(0xFFFF5500)
val cornflowerBlue = Color(0xFF6495ED)
val maroon = Color(0xFF800000)
val softWhite = Color(0xFFF5F5F5)
