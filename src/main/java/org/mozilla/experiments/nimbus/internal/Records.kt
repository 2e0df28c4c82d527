/*
 * Declares the data records that pass between the app and the native experiment engine and, for
 * each record that crosses as a buffer, a converter object. Every converter writes the fields in
 * declaration order and reads them back in that order; read relies on Kotlin evaluating
 * constructor arguments left to right, so the argument list is the wire order. allocationSize adds
 * each field's upper bound, which the shared lowering uses to size the buffer before trimming len
 * to the bytes written. Changing a record means changing read, write and allocationSize together.
 */
package org.mozilla.experiments.nimbus.internal

import java.nio.ByteBuffer

// The records the experiment engine exchanges with the app, each with its buffer converter.

/** Facts about the install the engine targets experiments with. */
data class CalculatedAttributes(
    val daysSinceInstall: Int?,
    val daysSinceUpdate: Int?,
    val language: String?,
    val region: String?,
)

/** A feature of an experiment that the user saw (exposure) or that was used (activation). */
data class FeatureExposureExtraDef(val branch: String?, val slug: String, val featureId: String)

/** A feature configuration the app could not read. */
data class MalformedFeatureConfigExtraDef(val branch: String?, val slug: String?, val featureId: String, val part: String)

/** The value an enrolled experiment sets on an engine preference. */
data class PrefEnrollmentData(val prefValue: String, val featureId: String, val variable: String)

/** An engine preference, its current value and the value an enrolment gives it. */
data class GeckoPrefState(
    val geckoPref: GeckoPref,
    val geckoValue: String?,
    val enrollmentValue: PrefEnrollmentData?,
    val isUserSet: Boolean,
)

/**
 * One experiment branch, slug then ratio, in the order FfiConverterTypeExperimentBranch writes
 * them.
 */
data class ExperimentBranch(val slug: String, val ratio: Int)

/** An experiment the app could enrol in. */
data class AvailableExperiment(
    val slug: String,
    val userFacingName: String,
    val userFacingDescription: String,
    val branches: List<ExperimentBranch>,
    val referenceBranch: String?,
)

/** An experiment the app is enrolled in, and the branch. */
data class EnrolledExperiment(
    val featureIds: List<String>,
    val slug: String,
    val userFacingName: String,
    val userFacingDescription: String,
    val branchSlug: String,
)

/** An enrolment that began or ended. */
data class EnrollmentChangeEvent(val experimentSlug: String, val branchSlug: String, val reason: String?, val change: String)

/**
 * The slugs of an experiment and of one of its branches, experiment first on the wire.
 */
data class EnrollmentSlugs(val experimentSlug: String, val branchSlug: String)

/** Why an experiment is or isn't enrolled. */
data class EnrollmentStatusExtraDef(
    val branch: String?,
    val conflictSlug: String?,
    val errorString: String?,
    val reason: String?,
    val slug: String?,
    val status: String?,
)

/** How loading the engine's database went. */
data class DatabaseLoadExtraDef(
    val corrupt: Boolean?,
    val error: String?,
    val initialVersion: Int?,
    val migratedVersion: Int?,
    val migrationError: String?,
)

/** How migrating the engine's database from one version to another went. */
data class DatabaseMigrationExtraDef(val error: String?, val fromVersion: Int, val toVersion: Int, val reason: String)

object FfiConverterTypeExperimentBranch : FfiConverterRustBuffer<ExperimentBranch> {
    // The slug string comes first, then ratio as a raw 4-byte Int with no tag.
    override fun read(buf: ByteBuffer) = ExperimentBranch(FfiConverterString.read(buf), buf.getInt())

    // Worked: slug "control" with ratio 50 gives a bound of 4 + 7 × 3 + 4 = 29 bytes, while write
    // puts out 4 + 7 + 4 = 15.
    override fun allocationSize(value: ExperimentBranch) = FfiConverterString.allocationSize(value.slug) + 4UL

    override fun write(value: ExperimentBranch, buf: ByteBuffer) {
        FfiConverterString.write(value.slug, buf)
        buf.putInt(value.ratio)
    }
}

object FfiConverterTypeAvailableExperiment : FfiConverterRustBuffer<AvailableExperiment> {
    /**
     * Branches come through the sequence converter and referenceBranch through the optional one,
     * which puts a tag byte before any value.
     */
    override fun read(buf: ByteBuffer) = AvailableExperiment(
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterSequenceTypeExperimentBranch.read(buf),
        FfiConverterOptionalString.read(buf),
    )

    /**
     * Sums three string bounds, the bound of the branch sequence and the optional reference
     * branch; a null reference adds only its 1-byte tag.
     */
    override fun allocationSize(value: AvailableExperiment) = FfiConverterString.allocationSize(value.slug) +
        FfiConverterString.allocationSize(value.userFacingName) +
        FfiConverterString.allocationSize(value.userFacingDescription) +
        FfiConverterSequenceTypeExperimentBranch.allocationSize(value.branches) +
        FfiConverterOptionalString.allocationSize(value.referenceBranch)

    /**
     * Same field order as read; writing them in any other order would shift every later field on
     * reading.
     */
    override fun write(value: AvailableExperiment, buf: ByteBuffer) {
        FfiConverterString.write(value.slug, buf)
        FfiConverterString.write(value.userFacingName, buf)
        FfiConverterString.write(value.userFacingDescription, buf)
        FfiConverterSequenceTypeExperimentBranch.write(value.branches, buf)
        FfiConverterOptionalString.write(value.referenceBranch, buf)
    }
}

object FfiConverterTypeEnrolledExperiment : FfiConverterRustBuffer<EnrolledExperiment> {
    /**
     * featureIds come first, before the four strings, matching the order write puts them out.
     */
    override fun read(buf: ByteBuffer) = EnrolledExperiment(
        FfiConverterSequenceString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
    )

    /**
     * The bound of the feature-id sequence plus the bounds of the four strings.
     */
    override fun allocationSize(value: EnrolledExperiment) = FfiConverterSequenceString.allocationSize(value.featureIds) +
        FfiConverterString.allocationSize(value.slug) + FfiConverterString.allocationSize(value.userFacingName) +
        FfiConverterString.allocationSize(value.userFacingDescription) + FfiConverterString.allocationSize(value.branchSlug)

    override fun write(value: EnrolledExperiment, buf: ByteBuffer) {
        FfiConverterSequenceString.write(value.featureIds, buf)
        FfiConverterString.write(value.slug, buf)
        FfiConverterString.write(value.userFacingName, buf)
        FfiConverterString.write(value.userFacingDescription, buf)
        FfiConverterString.write(value.branchSlug, buf)
    }
}

object FfiConverterTypeEnrollmentChangeEvent : FfiConverterRustBuffer<EnrollmentChangeEvent> {
    /**
     * Only reason is optional; it sits third, between branchSlug and change.
     */
    override fun read(buf: ByteBuffer) = EnrollmentChangeEvent(
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterOptionalString.read(buf),
        FfiConverterString.read(buf),
    )

    /**
     * A null reason costs 1 byte; a reason "x" costs 1 + 4 + 3 = 8.
     */
    override fun allocationSize(value: EnrollmentChangeEvent) = FfiConverterString.allocationSize(value.experimentSlug) +
        FfiConverterString.allocationSize(value.branchSlug) + FfiConverterOptionalString.allocationSize(value.reason) +
        FfiConverterString.allocationSize(value.change)

    override fun write(value: EnrollmentChangeEvent, buf: ByteBuffer) {
        FfiConverterString.write(value.experimentSlug, buf)
        FfiConverterString.write(value.branchSlug, buf)
        FfiConverterOptionalString.write(value.reason, buf)
        FfiConverterString.write(value.change, buf)
    }
}

object FfiConverterTypeEnrollmentSlugs : FfiConverterRustBuffer<EnrollmentSlugs> {
    override fun read(buf: ByteBuffer) = EnrollmentSlugs(FfiConverterString.read(buf), FfiConverterString.read(buf))

    /**
     * Two string bounds: slugs "exp" and "b" give (4 + 9) + (4 + 3) = 20 bytes.
     */
    override fun allocationSize(value: EnrollmentSlugs) =
        FfiConverterString.allocationSize(value.experimentSlug) + FfiConverterString.allocationSize(value.branchSlug)

    override fun write(value: EnrollmentSlugs, buf: ByteBuffer) {
        FfiConverterString.write(value.experimentSlug, buf)
        FfiConverterString.write(value.branchSlug, buf)
    }
}

object FfiConverterTypeEnrollmentStatusExtraDef : FfiConverterRustBuffer<EnrollmentStatusExtraDef> {
    /**
     * Lists the six fields in constructor order, so allocationSize and write walk them the same
     * way read fills them.
     */
    private fun fields(value: EnrollmentStatusExtraDef) =
        listOf(value.branch, value.conflictSlug, value.errorString, value.reason, value.slug, value.status)

    /**
     * Reads six optional strings in sequence and hands them to the constructor by position;
     * another field would need this count, the indexes and fields changed together.
     */
    override fun read(buf: ByteBuffer) = List(6) { FfiConverterOptionalString.read(buf) }.let {
        EnrollmentStatusExtraDef(it[0], it[1], it[2], it[3], it[4], it[5])
    }

    /**
     * Every null field costs only its 1-byte tag, so an all-null record is bounded at 6 bytes.
     */
    override fun allocationSize(value: EnrollmentStatusExtraDef) =
        fields(value).sumOf { FfiConverterOptionalString.allocationSize(it) }

    override fun write(value: EnrollmentStatusExtraDef, buf: ByteBuffer) {
        fields(value).forEach { FfiConverterOptionalString.write(it, buf) }
    }
}

object FfiConverterTypeDatabaseLoadExtraDef : FfiConverterRustBuffer<DatabaseLoadExtraDef> {
    /**
     * Each field has its own optional converter: corrupt as a Boolean, error as a string, the two
     * versions as Ints and migrationError last.
     */
    override fun read(buf: ByteBuffer) = DatabaseLoadExtraDef(
        FfiConverterOptionalBoolean.read(buf),
        FfiConverterOptionalString.read(buf),
        FfiConverterOptionalInt.read(buf),
        FfiConverterOptionalInt.read(buf),
        FfiConverterOptionalString.read(buf),
    )

    /**
     * An optional Int costs 1 tag byte plus 4; a set corrupt flag costs 2 bytes and a null one 1.
     */
    override fun allocationSize(value: DatabaseLoadExtraDef) = FfiConverterOptionalBoolean.allocationSize(value.corrupt) +
        FfiConverterOptionalString.allocationSize(value.error) + FfiConverterOptionalInt.allocationSize(value.initialVersion) +
        FfiConverterOptionalInt.allocationSize(value.migratedVersion) +
        FfiConverterOptionalString.allocationSize(value.migrationError)

    override fun write(value: DatabaseLoadExtraDef, buf: ByteBuffer) {
        FfiConverterOptionalBoolean.write(value.corrupt, buf)
        FfiConverterOptionalString.write(value.error, buf)
        FfiConverterOptionalInt.write(value.initialVersion, buf)
        FfiConverterOptionalInt.write(value.migratedVersion, buf)
        FfiConverterOptionalString.write(value.migrationError, buf)
    }
}

object FfiConverterTypeDatabaseMigrationExtraDef : FfiConverterRustBuffer<DatabaseMigrationExtraDef> {
    /**
     * error is optional and comes first; the two versions are raw 4-byte Ints with no tag, and
     * reason is a required string.
     */
    override fun read(buf: ByteBuffer) = DatabaseMigrationExtraDef(
        FfiConverterOptionalString.read(buf),
        buf.getInt(),
        buf.getInt(),
        FfiConverterString.read(buf),
    )

    /**
     * 8UL covers fromVersion and toVersion. With error null and reason "x" the bound is 1 + 8 + 7
     * = 16, and write puts out 1 + 8 + 5 = 14.
     */
    override fun allocationSize(value: DatabaseMigrationExtraDef) =
        FfiConverterOptionalString.allocationSize(value.error) + 8UL + FfiConverterString.allocationSize(value.reason)

    override fun write(value: DatabaseMigrationExtraDef, buf: ByteBuffer) {
        FfiConverterOptionalString.write(value.error, buf)
        buf.putInt(value.fromVersion)
        buf.putInt(value.toVersion)
        FfiConverterString.write(value.reason, buf)
    }
}
