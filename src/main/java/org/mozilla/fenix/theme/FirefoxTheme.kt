/*
 * Defines the app palette in light and dark forms and hands the chosen one down the composition
 * next to a matching Material 3 scheme. The FirefoxTheme function picks the palette and provides
 * it, and the FirefoxTheme object reads it back, so colors only works inside composition. Content
 * composed outside any FirefoxTheme call still gets the light palette, which is the local's
 * default.
 */
package org.mozilla.fenix.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import mozilla.components.compose.base.theme.AcornSpace
import mozilla.components.compose.base.theme.AcornTypography
import mozilla.components.compose.base.theme.defaultTypography
import mozilla.components.compose.base.theme.localLayout

/**
 * The colours of the app's surfaces, text and icons.
 */
class FirefoxColors(
    val layer2: Color,
    val layerSurface: Color,
    val scrim: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val textWarning: Color,
    val iconSecondary: Color,
    val iconAccentBlue: Color,
    val borderPrimary: Color,
)

private val lightColors = FirefoxColors(
    layer2 = Color(0xFFFFFFFF),
    layerSurface = Color(0xFFF9F9FB),
    scrim = Color(0xFF15141A),
    textPrimary = Color(0xFF15141A),
    textSecondary = Color(0xFF5B5B66),
    textWarning = Color(0xFFA7341F),
    iconSecondary = Color(0xFF5B5B66),
    iconAccentBlue = Color(0xFF0060DF),
    borderPrimary = Color(0xFF8F8F9D),
)

/**
 * scrim and borderPrimary match the light palette; the other colours differ.
 */
private val darkColors = FirefoxColors(
    layer2 = Color(0xFF42414D),
    layerSurface = Color(0xFF2B2A33),
    scrim = Color(0xFF15141A),
    textPrimary = Color(0xFFFBFBFE),
    textSecondary = Color(0xFFCFCFD8),
    textWarning = Color(0xFFFF848B),
    iconSecondary = Color(0xFFCFCFD8),
    iconAccentBlue = Color(0xFF00DDFF),
    borderPrimary = Color(0xFF8F8F9D),
)

/**
 * A static local: providing a different palette recomposes the whole subtree under the provider,
 * not only the places that read it.
 */
private val localFirefoxColors = staticCompositionLocalOf { lightColors }

/**
 * Gives [content] the app's colours, light or dark after the system setting.
 */
@Composable
fun FirefoxTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // Example: darkTheme true gives darkColors together with darkColorScheme(); the two always
    // switch together.
    val colors = if (darkTheme) darkColors else lightColors
    CompositionLocalProvider(localFirefoxColors provides colors) {
        MaterialTheme(
            colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(),
            content = content,
        )
    }
}

/**
 * The values of the theme in effect.
 */
object FirefoxTheme {
    /**
     * Reads the palette provided by the nearest FirefoxTheme call, without starting a composition
     * group of its own.
     */
    val colors: FirefoxColors
        @Composable
        @ReadOnlyComposable
        get() = localFirefoxColors.current

    /**
     * Not composable and not tied to the theme: the same typography in light and dark.
     */
    val typography: AcornTypography
        get() = defaultTypography

    val space: AcornSpace
        @Composable
        @ReadOnlyComposable
        get() = localLayout.current.space
}
