/*
 * Declares what a user-switchable AI feature exposes: a stable id, and the title and icon
 * resources used to list it.
 */
package mozilla.components.concept.ai.controls

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A feature that uses on-device or remote AI and that the user can turn off, known by its [id].
 */
interface AIControllableFeature {
    val id: String
    val description: Description

    /**
     * How the AI controls screen lists the feature.
     */
    data class Description(
        @param:StringRes val titleRes: Int,
        @param:DrawableRes val iconRes: Int,
    )
}
