package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType

object SitePermissions {
    /**
     * Extra keys available on the [sitePermissions.permissionsAllowed][permissionsAllowed] event
     */
    data class PermissionsAllowedExtra(
        /**
         * The permissions that were allowed
         */
        val permissions: String? = null,
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val extraMap = mutableMapOf<String, String>()
            // A null value leaves the key out entirely rather than recording an empty string. The
            // key must match the one listed in the metric's allowed extras.
            permissions?.let { extraMap["permissions"] = it }
            return extraMap
        }
    }

    /**
     * Tracks how often the user allowed the web page to request permissions.
     */
    @get:JvmName("permissionsAllowed")
    val permissionsAllowed: EventMetricType<PermissionsAllowedExtra> by lazy {
        // The allowed-keys list must name every key that toExtraRecord can emit, which here is
        // only "permissions". The metric is built lazily on first access.
        EventMetricType<PermissionsAllowedExtra>(
            CommonMetricData("site_permissions", "permissions_allowed", listOf("events"), Lifetime.PING, false, null, true),
            listOf("permissions", ),
        )
    }

    /**
     * Extra keys available on the [sitePermissions.permissionsDenied][permissionsDenied] event
     */
    data class PermissionsDeniedExtra(
        /**
         * The permissions that were denied
         */
        val permissions: String? = null,
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val extraMap = mutableMapOf<String, String>()
            // Same rule: null omits the key, and the key matches the listed extra.
            permissions?.let { extraMap["permissions"] = it }
            return extraMap
        }
    }

    /**
     * Tracks how often the user denied the web page to request permissions.
     */
    @get:JvmName("permissionsDenied")
    val permissionsDenied: EventMetricType<PermissionsDeniedExtra> by lazy {
        // Shares the site_permissions category and the events ping with its siblings.
        EventMetricType<PermissionsDeniedExtra>(
            CommonMetricData("site_permissions", "permissions_denied", listOf("events"), Lifetime.PING, false, null, true),
            listOf("permissions", ),
        )
    }

    /**
     * Extra keys available on the [sitePermissions.promptShown][promptShown] event
     */
    data class PromptShownExtra(
        /**
         * The permissions that were requested
         */
        val permissions: String? = null,
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val extraMap = mutableMapOf<String, String>()
            // Null omits the key, so an empty map is valid.
            permissions?.let { extraMap["permissions"] = it }
            return extraMap
        }
    }

    /**
     * Tracks how often a user is prompted for a permission.
     */
    @get:JvmName("promptShown")
    val promptShown: EventMetricType<PromptShownExtra> by lazy {
        // The allowed key "permissions" must stay in step with toExtraRecord.
        EventMetricType<PromptShownExtra>(
            CommonMetricData("site_permissions", "prompt_shown", listOf("events"), Lifetime.PING, false, null, true),
            listOf("permissions", ),
        )
    }
}
