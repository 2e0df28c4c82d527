package mozilla.components.compose.base.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The text styles of the component library.
 */
class AcornTypography(
    val headline5: TextStyle,
    val headline8: TextStyle,
    val body2: TextStyle,
    val caption: TextStyle,
)

/**
 * The text styles used when no theme overrides them.
 */
val defaultTypography = AcornTypography(
    headline5 = TextStyle(fontSize = 20.sp, lineHeight = 24.sp, fontWeight = FontWeight.Medium),
    headline8 = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Medium),
    body2 = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
    caption = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
)
