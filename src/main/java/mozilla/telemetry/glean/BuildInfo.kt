package mozilla.telemetry.glean

import java.util.Calendar

/**
 * The application's version code and name, and when it was built.
 */
data class BuildInfo(
    val versionCode: String,
    val versionName: String,
    val buildDate: Calendar,
)
