/*
 * Binds the nullable tagged encoding to each value converter: a tag byte, then the inner encoding
 * when the value is present.
 */
package mozilla.appservices.logins

object FfiConverterOptionalLong : FfiConverterOptional<Long>(FfiConverterLong)

object FfiConverterOptionalString : FfiConverterOptional<String>(FfiConverterString)

object FfiConverterOptionalTypeLogin : FfiConverterOptional<Login>(FfiConverterTypeLogin)

object FfiConverterOptionalTypeRunMaintenanceOptions : FfiConverterOptional<RunMaintenanceOptions>(FfiConverterTypeRunMaintenanceOptions)
