/*
 * Wraps the Material3 Button, passing textColor as its content color and containerColor as its
 * background.
 */
package mozilla.components.compose.base.button

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A button filled with [containerColor] that shows [text] and calls [onClick] when pressed.
 */
@Composable
fun FilledButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textColor: Color = MaterialTheme.colorScheme.onPrimary,
    containerColor: Color = MaterialTheme.colorScheme.primary,
    onClick: () -> Unit,
) {
    // Only the enabled colors are overridden, so a disabled button takes the disabled colors of
    // ButtonDefaults.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = textColor),
    ) {
        // Takes textColor from the content color that Button provides.
        Text(text = text)
    }
}
