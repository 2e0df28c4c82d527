package mozilla.components.compose.base.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The spacing steps of the component library.
 */
class AcornSpace(
    val small: Dp = 8.dp,
    val static200: Dp = 8.dp,
    val static300: Dp = 12.dp,
)

/**
 * The layout values of the component library.
 */
class AcornLayout(
    val space: AcornSpace = AcornSpace(),
)

/**
 * The layout values in effect.
 */
val localLayout = staticCompositionLocalOf { AcornLayout() }
