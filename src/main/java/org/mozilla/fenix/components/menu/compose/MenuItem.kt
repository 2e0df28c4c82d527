/*
 * Defines the building blocks every main-menu row uses: the item states, the colour each state
 * maps to, a single row, a vertical group and a callable label. menuItemColor is the one place
 * where a state turns into a colour, so rows, counts and labels dim the same way. MenuItem reads
 * that colour once and tints both its icon and its title with it.
 */
package org.mozilla.fenix.components.menu.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import org.mozilla.fenix.theme.FirefoxTheme

/**
 * The states of a menu item.
 */
enum class MenuItemState {
    ENABLED,
    ACTIVE,
    DISABLED,
}

/**
 * The colour of a menu item's icon and text in [state].
 */
@Composable
internal fun menuItemColor(state: MenuItemState): Color = when (state) {
    // ACTIVE uses the accent colour and stays clickable, just like ENABLED.
    MenuItemState.ENABLED -> FirefoxTheme.colors.textPrimary
    MenuItemState.ACTIVE -> FirefoxTheme.colors.iconAccentBlue
    // DISABLED uses the secondary text colour at 40% opacity.
    MenuItemState.DISABLED -> FirefoxTheme.colors.textSecondary.copy(alpha = 0.4f)
}

/**
 * One row of the menu: an icon and a title, clickable unless [state] is [MenuItemState.DISABLED].
 *
 * @param stateDescription Read out with the title, e.g. whether a feature is on.
 * @param beforeIconElement Drawn at the start of the row, before the icon.
 */
@Composable
fun MenuItem(
    title: String,
    painter: Painter,
    state: MenuItemState = MenuItemState.ENABLED,
    stateDescription: String = "",
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    beforeIconElement: (@Composable () -> Unit)? = null,
) {
    // Read once so that the icon and the title always share one colour.
    val color = menuItemColor(state)
    // The caller's modifier goes outermost. The row is clickable only when it is not DISABLED and
    // onClick is given, so an ENABLED row with no callback still ignores taps. An empty
    // stateDescription sets no semantics value. Padding comes after clickable, so the padded area
    // can be tapped.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = state != MenuItemState.DISABLED && onClick != null) { onClick?.invoke() }
            .semantics { if (stateDescription.isNotEmpty()) this.stateDescription = stateDescription }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The optional element sits at the start of the row, before the icon, with the same 12dp
        // spacing.
        beforeIconElement?.invoke()
        Icon(painter = painter, contentDescription = null, tint = color)
        Text(text = title, color = color)
    }
}

/**
 * A group of menu items, one above the other.
 */
@Composable
fun MenuGroup(content: @Composable () -> Unit) {
    // The 4dp vertical padding separates one group from the next.
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        content()
    }
}

/**
 * The on/off label of a menu item, coloured after its [state].
 */
class MainMenuLambda1(
    private val state: MenuItemState,
    private val text: String,
) {
    @Composable
    operator fun invoke() {
        // Coloured through menuItemColor like the rows, so a DISABLED label dims the same way a
        // disabled row does.
        Text(text = text, color = menuItemColor(state))
    }
}
