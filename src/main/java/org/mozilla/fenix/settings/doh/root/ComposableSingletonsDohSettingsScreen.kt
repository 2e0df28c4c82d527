package org.mozilla.fenix.settings.doh.root

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import mozilla.components.compose.base.theme.defaultTypography
import org.mozilla.fenix.R
import mozilla.components.ui.icons.R as iconsR

/**
 * A class representing composables used in the DoH settings screen.
 */
object ComposableSingletonsDohSettingsScreen {
    /**
     * A composable representing the DoH settings icon.
     */
    val dohSettingsIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(
                id = iconsR.drawable.mozac_ic_information_24,
            ),
            contentDescription = null,
        )
    }

    /**
     * A composable representing the DoH custom dialog title.
     */
    val dohSettingsCustomDialogTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.preference_doh_provider_custom_dialog_title),
            style = defaultTypography.headline5,
        )
    }
}
