/*
 * Declares the Glean ping types the app can submit, each built once as a PingType carrying its
 * wire name and flags for client id, empty sends, info sections, enablement and uploader needs.
 * Pings that take a reason are typed by a nested ReasonCode enum, and each entry's code() value
 * matches the index of its snake_case string in that ping's reasonCodes list, so the enum and the
 * list must stay in the same order. Metric objects such as PlayStoreAttribution join a ping by
 * naming its string in sendInPings, not by referring to these properties.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.private.NoReasonCodes
import mozilla.telemetry.glean.private.PingType
import mozilla.telemetry.glean.private.ReasonCode

/**
 * The nested enums use lower-camel type names and lowercase-leading entries, which these
 * inspections would otherwise flag.
 */
@Suppress(
    "ClassName",
    "EnumEntryName",
    "LargeClass",
    "LocalVariableName",
    "Recieved",
    "SpellCheckingInspection"
)
/**
 * The properties are plain vals, not lazy, so every PingType is constructed in declaration order
 * the first time anything in Pings is accessed; internal keeps the object visible only inside this
 * module.
 */
internal object Pings {

    /**
     * JvmName gives Java callers activation() rather than getActivation(), and every ping below
     * follows the same pattern. This ping omits the client id and is skipped when it holds no
     * data.
     */
    @get:JvmName("activation")
    val activation = PingType<NoReasonCodes>(
        name = "activation",
        includeClientId = false,
        sendIfEmpty = false,
        preciseTimestamps = true,
        includeInfoSections = true,
        enabled = true,
        schedulesPings = listOf(
        ),
        reasonCodes = listOf(
        ),
        followsCollectionEnabled = true,
        uploaderCapabilities = listOf(
        )
    )

    /**
     * Carries the client id and has sendIfEmpty set, so it is submitted even when no metric has
     * recorded into it.
     */
    @get:JvmName("adjustAttribution")
    val adjustAttribution = PingType<NoReasonCodes>(
        name = "adjust-attribution",
        includeClientId = true,
        sendIfEmpty = true,
        preciseTimestamps = true,
        includeInfoSections = true,
        enabled = true,
        schedulesPings = listOf(
        ),
        reasonCodes = listOf(
        ),
        followsCollectionEnabled = true,
        uploaderCapabilities = listOf(
        )
    )

    @get:JvmName("brokenSiteReport")
    val brokenSiteReport = PingType<NoReasonCodes>(
        name = "broken-site-report",
        includeClientId = false,
        sendIfEmpty = false,
        preciseTimestamps = true,
        includeInfoSections = true,
        enabled = true,
        schedulesPings = listOf(
        ),
        reasonCodes = listOf(
        ),
        followsCollectionEnabled = true,
        uploaderCapabilities = listOf(
        )
    )

    /**
     * The code() values are positions in the reasonCodes list of dauReporting: active 0 gives
     * "active", dirtyStartup 1 gives "dirty_startup", inactive 2 gives "inactive".
     */
    enum class dauReportingReasonCodes : ReasonCode {
        active {
            override fun code(): Int = 0
        },
        dirtyStartup {
            // Index 1 of the reasonCodes list is "dirty_startup"; inserting a new entry here
            // without inserting its string at the same index would shift every later reason.
            override fun code(): Int = 1
        },
        inactive {
            override fun code(): Int = 2
        }
    }

    /**
     * Typed by dauReportingReasonCodes, so only those three entries are accepted as a submit
     * reason for this ping.
     */
    @get:JvmName("dauReporting")
    val dauReporting = PingType<dauReportingReasonCodes>(
        name = "dau-reporting",
        includeClientId = true,
        sendIfEmpty = true,
        preciseTimestamps = true,
        includeInfoSections = true,
        enabled = true,
        schedulesPings = listOf(
        ),
        reasonCodes = listOf(
            "active",
            "dirty_startup",
            "inactive"
        ),
        followsCollectionEnabled = true,
        uploaderCapabilities = listOf(
        )
    )

    @get:JvmName("firstSession")
    val firstSession = PingType<NoReasonCodes>(
        name = "first-session",
        includeClientId = true,
        sendIfEmpty = true,
        preciseTimestamps = true,
        includeInfoSections = true,
        enabled = true,
        schedulesPings = listOf(
        ),
        reasonCodes = listOf(
        ),
        followsCollectionEnabled = true,
        uploaderCapabilities = listOf(
        )
    )

    @get:JvmName("fontList")
    val fontList = PingType<NoReasonCodes>(
        name = "font-list",
        includeClientId = false,
        sendIfEmpty = false,
        preciseTimestamps = true,
        includeInfoSections = true,
        enabled = true,
        schedulesPings = listOf(
        ),
        reasonCodes = listOf(
        ),
        followsCollectionEnabled = true,
        uploaderCapabilities = listOf(
        )
    )

    @get:JvmName("fxAccounts")
    val fxAccounts = PingType<NoReasonCodes>(
        name = "fx-accounts",
        includeClientId = true,
        sendIfEmpty = false,
        preciseTimestamps = true,
        includeInfoSections = true,
        enabled = true,
        schedulesPings = listOf(
        ),
        reasonCodes = listOf(
        ),
        followsCollectionEnabled = true,
        uploaderCapabilities = listOf(
        )
    )

    /**
     * Only this ping and fxSuggestApi list "ohttp" as a required uploader capability, and both
     * also leave out the info sections and the client id.
     */
    @get:JvmName("fxSuggest")
    val fxSuggest = PingType<NoReasonCodes>(
        name = "fx-suggest",
        includeClientId = false,
        sendIfEmpty = false,
        preciseTimestamps = true,
        includeInfoSections = false,
        enabled = true,
        schedulesPings = listOf(
        ),
        reasonCodes = listOf(
        ),
        followsCollectionEnabled = true,
        uploaderCapabilities = listOf(
            "ohttp"
        )
    )

    /**
     * Matches fxSuggest flag for flag and differs only in its name string.
     */
    @get:JvmName("fxSuggestApi")
    val fxSuggestApi = PingType<NoReasonCodes>(
        name = "fx-suggest-api",
        includeClientId = false,
        sendIfEmpty = false,
        preciseTimestamps = true,
        includeInfoSections = false,
        enabled = true,
        schedulesPings = listOf(
        ),
        reasonCodes = listOf(
        ),
        followsCollectionEnabled = true,
        uploaderCapabilities = listOf(
            "ohttp"
        )
    )

    @get:JvmName("home")
    val home = PingType<NoReasonCodes>(
        name = "home",
        includeClientId = true,
        sendIfEmpty = false,
        preciseTimestamps = true,
        includeInfoSections = true,
        enabled = true,
        schedulesPings = listOf(
        ),
        reasonCodes = listOf(
        ),
        followsCollectionEnabled = true,
        uploaderCapabilities = listOf(
        )
    )

    @get:JvmName("installation")
    val installation = PingType<NoReasonCodes>(
        name = "installation",
        includeClientId = true,
        sendIfEmpty = false,
        preciseTimestamps = true,
        includeInfoSections = true,
        enabled = true,
        schedulesPings = listOf(
        ),
        reasonCodes = listOf(
        ),
        followsCollectionEnabled = true,
        uploaderCapabilities = listOf(
        )
    )

    /**
     * Includes the client id and is sent even when empty.
     */
    @get:JvmName("nimbus")
    val nimbus = PingType<NoReasonCodes>(
        name = "nimbus",
        includeClientId = true,
        sendIfEmpty = true,
        preciseTimestamps = true,
        includeInfoSections = true,
        enabled = true,
        schedulesPings = listOf(
        ),
        reasonCodes = listOf(
        ),
        followsCollectionEnabled = true,
        uploaderCapabilities = listOf(
        )
    )

    @get:JvmName("onboarding")
    val onboarding = PingType<NoReasonCodes>(
        name = "onboarding",
        includeClientId = false,
        sendIfEmpty = true,
        preciseTimestamps = true,
        includeInfoSections = true,
        enabled = true,
        schedulesPings = listOf(
        ),
        reasonCodes = listOf(
        ),
        followsCollectionEnabled = true,
        uploaderCapabilities = listOf(
        )
    )

    /**
     * enabled and followsCollectionEnabled are both false here, a pairing shared only with
     * usageDeletionRequest and usageReporting; all three also leave out info sections and the
     * client id.
     */
    @get:JvmName("onboardingOptOut")
    val onboardingOptOut = PingType<NoReasonCodes>(
        name = "onboarding-opt-out",
        includeClientId = false,
        sendIfEmpty = true,
        preciseTimestamps = true,
        includeInfoSections = false,
        enabled = false,
        schedulesPings = listOf(
        ),
        reasonCodes = listOf(
        ),
        followsCollectionEnabled = false,
        uploaderCapabilities = listOf(
        )
    )

    /**
     * The PlayStoreAttribution metrics name "play-store-attribution" in sendInPings, so changing
     * this name string would detach them from this ping.
     */
    @get:JvmName("playStoreAttribution")
    val playStoreAttribution = PingType<NoReasonCodes>(
        name = "play-store-attribution",
        includeClientId = true,
        sendIfEmpty = true,
        preciseTimestamps = true,
        includeInfoSections = true,
        enabled = true,
        schedulesPings = listOf(
        ),
        reasonCodes = listOf(
        ),
        followsCollectionEnabled = true,
        uploaderCapabilities = listOf(
        )
    )

    /**
     * Single entry, code 0, which selects "worker_run" from the reasonCodes of
     * privacyReportNotification.
     */
    enum class privacyReportNotificationReasonCodes : ReasonCode {
        workerRun {
            override fun code(): Int = 0
        }
    }

    /**
     * Unlike most pings here it has both the client id and sendIfEmpty set, so a submit with the
     * workerRun reason goes out even with no data.
     */
    @get:JvmName("privacyReportNotification")
    val privacyReportNotification = PingType<privacyReportNotificationReasonCodes>(
        name = "privacy-report-notification",
        includeClientId = true,
        sendIfEmpty = true,
        preciseTimestamps = true,
        includeInfoSections = true,
        enabled = true,
        schedulesPings = listOf(
        ),
        reasonCodes = listOf(
            "worker_run"
        ),
        followsCollectionEnabled = true,
        uploaderCapabilities = listOf(
        )
    )

    /**
     * The type argument names an enum declared further down; Kotlin resolves nested declarations
     * regardless of their order in the object.
     */
    @get:JvmName("usageDeletionRequest")
    val usageDeletionRequest = PingType<usageDeletionRequestReasonCodes>(
        name = "usage-deletion-request",
        includeClientId = false,
        sendIfEmpty = true,
        preciseTimestamps = true,
        includeInfoSections = false,
        enabled = false,
        schedulesPings = listOf(
        ),
        reasonCodes = listOf(
            "set_upload_enabled"
        ),
        followsCollectionEnabled = false,
        uploaderCapabilities = listOf(
        )
    )

    /**
     * setUploadEnabled has code 0, matching "set_upload_enabled" at index 0 of the reasonCodes of
     * usageDeletionRequest.
     */
    enum class usageDeletionRequestReasonCodes : ReasonCode {
        setUploadEnabled {
            override fun code(): Int = 0
        }
    }

    /**
     * Shares its three reason strings and their order with dauReporting but is typed by its own
     * enum, so entries of one enum cannot be passed as the reason of the other.
     */
    @get:JvmName("usageReporting")
    val usageReporting = PingType<usageReportingReasonCodes>(
        name = "usage-reporting",
        includeClientId = false,
        sendIfEmpty = true,
        preciseTimestamps = true,
        includeInfoSections = false,
        enabled = false,
        schedulesPings = listOf(
        ),
        reasonCodes = listOf(
            "active",
            "dirty_startup",
            "inactive"
        ),
        followsCollectionEnabled = false,
        uploaderCapabilities = listOf(
        )
    )

    /**
     * Same 0, 1, 2 layout as dauReportingReasonCodes; the two enums have to be kept aligned with
     * their own lists separately.
     */
    enum class usageReportingReasonCodes : ReasonCode {
        active {
            override fun code(): Int = 0
        },
        dirtyStartup {
            override fun code(): Int = 1
        },
        inactive {
            override fun code(): Int = 2
        }
    }

    @get:JvmName("referrals")
    val referrals = PingType<NoReasonCodes>(
        name = "referrals",
        includeClientId = true,
        sendIfEmpty = false,
        preciseTimestamps = true,
        includeInfoSections = true,
        enabled = true,
        schedulesPings = listOf(
        ),
        reasonCodes = listOf(
        ),
        followsCollectionEnabled = true,
        uploaderCapabilities = listOf(
        )
    )

    /**
     * click 0 maps to "click" and impression 1 to "impression"; a new reason must be appended to
     * both this enum and the reasonCodes list of spoc at the same index.
     */
    enum class spocReasonCodes : ReasonCode {
        click {
            override fun code(): Int = 0
        },
        impression {
            override fun code(): Int = 1
        }
    }

    /**
     * No client id and skipped when empty, with the reason telling a click from an impression.
     */
    @get:JvmName("spoc")
    val spoc = PingType<spocReasonCodes>(
        name = "spoc",
        includeClientId = false,
        sendIfEmpty = false,
        preciseTimestamps = true,
        includeInfoSections = true,
        enabled = true,
        schedulesPings = listOf(
        ),
        reasonCodes = listOf(
            "click",
            "impression"
        ),
        followsCollectionEnabled = true,
        uploaderCapabilities = listOf(
        )
    )

    /**
     * Like activation, it leaves out the client id and is not sent when nothing was recorded.
     */
    @get:JvmName("topsitesImpression")
    val topsitesImpression = PingType<NoReasonCodes>(
        name = "topsites-impression",
        includeClientId = false,
        sendIfEmpty = false,
        preciseTimestamps = true,
        includeInfoSections = true,
        enabled = true,
        schedulesPings = listOf(
        ),
        reasonCodes = listOf(
        ),
        followsCollectionEnabled = true,
        uploaderCapabilities = listOf(
        )
    )
}
