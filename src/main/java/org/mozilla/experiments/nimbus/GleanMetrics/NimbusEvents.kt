package org.mozilla.experiments.nimbus.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Each metric is a lazy val, so its EventMetricType is built only on first access. Kotlin's
 * default lazy is synchronized, so concurrent first uses share one instance.
 */
internal object NimbusEvents {

    /**
     * This metric is marked disabled, so Glean stores nothing when it is recorded.
     */
    internal val activation: EventMetricType<ActivationExtra> by lazy {
        // With Lifetime.PING, recorded events are cleared once the ping carrying them is
        // submitted.
        EventMetricType(
            CommonMetricData(
                category = "nimbus_events",
                name = "activation",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true,
                dynamicLabel = null,
                true
            ),
            listOf(
                "branch", "experiment", "feature_id"
            )
        )
    }

    internal val databaseLoad: EventMetricType<DatabaseLoadExtra> by lazy {
        // These key names must stay equal to the keys written by DatabaseLoadExtra.toExtraRecord.
        // The map uses snake_case names while the Kotlin properties use camelCase.
        EventMetricType(
            CommonMetricData(
                category = "nimbus_events",
                name = "database_load",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf(
                "corrupt", "error", "initial_version", "migrated_version", "migration_error"
            )
        )
    }

    internal val databaseMigration: EventMetricType<DatabaseMigrationExtra> by lazy {
        EventMetricType(
            CommonMetricData(
                category = "nimbus_events",
                name = "database_migration",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf(
                "error", "from_version", "reason", "to_version"
            )
        )
    }

    internal val disqualification: EventMetricType<DisqualificationExtra> by lazy {
        EventMetricType(
            CommonMetricData(
                category = "nimbus_events",
                name = "disqualification",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf(
                "branch", "experiment"
            )
        )
    }

    internal val enrollFailed: EventMetricType<EnrollFailedExtra> by lazy {
        EventMetricType(
            CommonMetricData(
                category = "nimbus_events",
                name = "enroll_failed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf(
                "branch", "experiment", "reason"
            )
        )
    }

    internal val enrollment: EventMetricType<EnrollmentExtra> by lazy {
        EventMetricType(
            CommonMetricData(
                category = "nimbus_events",
                name = "enrollment",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf(
                "branch", "experiment"
            )
        )
    }

    internal val enrollmentStatus: EventMetricType<EnrollmentStatusExtra> by lazy {
        // Unlike every other event in this object, this one goes only into the
        // "nimbus-targeting-context" ping, so it never appears in the "events" ping.
        EventMetricType(
            CommonMetricData(
                category = "nimbus_events",
                name = "enrollment_status",
                sendInPings = listOf("nimbus-targeting-context"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf(
                "branch", "conflict_slug", "error_string", "reason", "slug", "status"
            )
        )
    }

    internal val exposure: EventMetricType<ExposureExtra> by lazy {
        EventMetricType(
            CommonMetricData(
                category = "nimbus_events",
                name = "exposure",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf(
                "branch", "experiment", "feature_id"
            )
        )
    }

    /**
     * NoExtras with an empty key list means this event takes no extra properties.
     */
    internal val isReady: EventMetricType<NoExtras> by lazy {
        EventMetricType(
            CommonMetricData(
                category = "nimbus_events",
                name = "is_ready",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    internal val malformedFeature: EventMetricType<MalformedFeatureExtra> by lazy {
        EventMetricType(
            CommonMetricData(
                category = "nimbus_events",
                name = "malformed_feature",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf(
                "branch", "experiment", "feature_id", "part_id"
            )
        )
    }

    internal val rolloutsOptOut: EventMetricType<NoExtras> by lazy {
        EventMetricType(
            CommonMetricData(
                category = "nimbus_events",
                name = "rollouts_opt_out",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    internal val studiesOptOut: EventMetricType<NoExtras> by lazy {
        EventMetricType(
            CommonMetricData(
                category = "nimbus_events",
                name = "studies_opt_out",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    internal val unenrollFailed: EventMetricType<UnenrollFailedExtra> by lazy {
        EventMetricType(
            CommonMetricData(
                category = "nimbus_events",
                name = "unenroll_failed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf(
                "experiment", "reason"
            )
        )
    }

    internal val unenrollment: EventMetricType<UnenrollmentExtra> by lazy {
        EventMetricType(
            CommonMetricData(
                category = "nimbus_events",
                name = "unenrollment",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf(
                "branch", "experiment", "reason"
            )
        )
    }

    /**
     * Extras of the `activation` event.
     *
     * Extra properties:
     *  * `branch`: The experiment branch
     *  * `experiment`: the experiment slug
     *  * `feature_id`: The feature ID
     */
    data class ActivationExtra(
        val branch: String?,
        val experiment: String?,
        val featureId: String?
        ) : EventExtras {
            /**
             * An ActivationExtra with every field null yields an empty map, so the event is
             * recorded with no extras.
             */
            override fun toExtraRecord() = mutableMapOf<String, String>().let { map ->
                            branch?.let { map["branch"] = it }
            experiment?.let { map["experiment"] = it }
            featureId?.let { map["feature_id"] = it }
            map
            }
        }
    /**
     * Extras of the `database_load` event.
     *
     * Extra properties:
     *  * `corrupt`: Was a corruption error encountered?
     *  * `error`: If the database could not be opened, then this is the cause.
     *  * `initial_version`: The initial version of the database opened
     *  * `migrated_version`: The version the database was migrated to.
     *  * `migration_error`: The last error on the migration path.
     */
    data class DatabaseLoadExtra(
        val corrupt: Boolean?,
        val error: String?,
        val initialVersion: Int?,
        val migratedVersion: Int?,
        val migrationError: String?
        ) : EventExtras {
            /**
             * Boolean and Int extras are stored as their toString text, so corrupt = true gives
             * "true" and initialVersion = 3 gives "3". A null field adds no key at all rather than
             * an empty value.
             */
            override fun toExtraRecord() = mutableMapOf<String, String>().let { map ->
                            corrupt?.let { map["corrupt"] = it.toString() }
            error?.let { map["error"] = it }
            initialVersion?.let { map["initial_version"] = it.toString() }
            migratedVersion?.let { map["migrated_version"] = it.toString() }
            migrationError?.let { map["migration_error"] = it }
            map
            }
        }
    /**
     * Extras of the `database_migration` event.
     *
     * Extra properties:
     *  * `error`: Description of the cause if there is an error
     *  * `from_version`: The database version before the migration starts
     *  * `reason`: The reason for the migration
     *  * `to_version`: The database version after the migration
     */
    data class DatabaseMigrationExtra(
        val fromVersion: Int?,
        val toVersion: Int?,
        val error: String?,
        val reason: String?
        ) : EventExtras {
            /**
             * The constructor order is fromVersion, toVersion, error, reason, which differs from
             * both the documented list and the key order below, so positional callers must follow
             * the constructor.
             */
            override fun toExtraRecord() = mutableMapOf<String, String>().let { map ->
                            error?.let { map["error"] = it }
            // Versions are Int and are written as text, so fromVersion = 1 and toVersion = 2 give
            // "1" and "2".
            fromVersion?.let { map["from_version"] = it.toString() }
            reason?.let { map["reason"] = it }
            toVersion?.let { map["to_version"] = it.toString() }
            map
            }
        }
    /**
     * Extras of the `disqualification` event.
     *
     * Extra properties:
     *  * `branch`: The experiment branch
     *  * `experiment`: the experiment slug
     */
    data class DisqualificationExtra(
        val branch: String?,
        val experiment: String?
        ) : EventExtras {
            override fun toExtraRecord() = mutableMapOf<String, String>().let { map ->
                            branch?.let { map["branch"] = it }
            experiment?.let { map["experiment"] = it }
            map
            }
        }
    /**
     * Extras of the `enroll_failed` event.
     *
     * Extra properties:
     *  * `branch`: The experiment branch
     *  * `experiment`: the experiment slug
     *  * `reason`: The reason enrollment failed
     */
    data class EnrollFailedExtra(
        val branch: String?,
        val experiment: String?,
        val reason: String?
        ) : EventExtras {
            override fun toExtraRecord() = mutableMapOf<String, String>().let { map ->
                            branch?.let { map["branch"] = it }
            experiment?.let { map["experiment"] = it }
            reason?.let { map["reason"] = it }
            map
            }
        }
    /**
     * Extras of the `enrollment` event.
     *
     * Extra properties:
     *  * `branch`: The experiment branch
     *  * `experiment`: the experiment slug
     */
    data class EnrollmentExtra(
        val branch: String?,
        val experiment: String?
        ) : EventExtras {
            override fun toExtraRecord() = mutableMapOf<String, String>().let { map ->
                            branch?.let { map["branch"] = it }
            experiment?.let { map["experiment"] = it }
            map
            }
        }
    /**
     * Extras of the `enrollment_status` event.
     *
     * Extra properties:
     *  * `branch`: Name of the branch the user has been assigned
     *  * `conflict_slug`: Slug of the feature id for which a conflict happened
     *  * `error_string`: A string indicating the error type
     *  * `reason`: An identifier of the reason or error
     *  * `slug`: experiment's slug
     *  * `status`: An identifier of the status of enrollment
     */
    data class EnrollmentStatusExtra(
        val branch: String?,
        val conflictSlug: String?,
        val errorString: String?,
        val reason: String?,
        val slug: String?,
        val status: String?
        ) : EventExtras {
            /**
             * Each null field is left out, so a record with only slug and status set carries
             * exactly those two keys.
             */
            override fun toExtraRecord() = mutableMapOf<String, String>().let { map ->
                            branch?.let { map["branch"] = it }
            conflictSlug?.let { map["conflict_slug"] = it }
            errorString?.let { map["error_string"] = it }
            reason?.let { map["reason"] = it }
            slug?.let { map["slug"] = it }
            status?.let { map["status"] = it }
            map
            }
        }
    /**
     * Extras of the `exposure` event.
     *
     * Extra properties:
     *  * `branch`: The experiment branch
     *  * `experiment`: the experiment slug
     *  * `feature_id`: The feature ID
     */
    data class ExposureExtra(
        val branch: String?,
        val experiment: String?,
        val featureId: String?
        ) : EventExtras {
            /**
             * ActivationExtra and ExposureExtra build identical maps from identical fields, and
             * both match the same three-key list.
             */
            override fun toExtraRecord() = mutableMapOf<String, String>().let { map ->
                            branch?.let { map["branch"] = it }
            experiment?.let { map["experiment"] = it }
            featureId?.let { map["feature_id"] = it }
            map
            }
        }
    /**
     * Extras of the `malformed_feature` event.
     *
     * Extra properties:
     *  * `branch`: The experiment branch
     *  * `experiment`: the experiment slug
     *  * `feature_id`: The feature ID
     *  * `part_id`: The identifier of the malformed part
     */
    data class MalformedFeatureExtra(
        val branch: String?,
        val experiment: String?,
        val featureId: String?,
        val partId: String?
        ) : EventExtras {
            /**
             * part_id is the only key unique to this event, and it must also appear in the list
             * given to malformedFeature.
             */
            override fun toExtraRecord() = mutableMapOf<String, String>().let { map ->
                            branch?.let { map["branch"] = it }
            experiment?.let { map["experiment"] = it }
            featureId?.let { map["feature_id"] = it }
            partId?.let { map["part_id"] = it }
            map
            }
        }
    /**
     * Extras of the `unenroll_failed` event.
     *
     * Extra properties:
     *  * `experiment`: the experiment slug
     *  * `reason`: The reason unenroll failed
     */
    data class UnenrollFailedExtra(
        val experiment: String?,
        val reason: String?
        ) : EventExtras {
            /**
             * There is no branch key, so an unenroll failure is reported by experiment and reason
             * alone.
             */
            override fun toExtraRecord() = mutableMapOf<String, String>().let { map ->
                            experiment?.let { map["experiment"] = it }
            reason?.let { map["reason"] = it }
            map
            }
        }
    /**
     * Extras of the `unenrollment` event.
     *
     * Extra properties:
     *  * `branch`: The experiment branch
     *  * `experiment`: the experiment slug
     *  * `reason`: Reason for the unenrollment
     */
    data class UnenrollmentExtra(
        val branch: String?,
        val experiment: String?,
        val reason: String?
        ) : EventExtras {
            override fun toExtraRecord() = mutableMapOf<String, String>().let { map ->
                            branch?.let { map["branch"] = it }
            experiment?.let { map["experiment"] = it }
            reason?.let { map["reason"] = it }
            map
            }
        }
}
