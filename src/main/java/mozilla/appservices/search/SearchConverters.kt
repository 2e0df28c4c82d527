/*
 * Binds the generic converters to the search types: each object fixes an Optional, Sequence or Map
 * converter to its element converters, and the two environment converters encode a record field by
 * field. The buffer carries no names or tags, only the encodings placed one after another, so
 * read, allocationSize and write must visit fields in the same order. As FfiConverterRustBuffer
 * objects, their lift and lower move a whole record through one RustBuffer.
 */
package mozilla.appservices.search

import java.nio.ByteBuffer

object FfiConverterOptionalString : FfiConverterOptional<String>(FfiConverterString)
object FfiConverterOptionalUInt : FfiConverterOptional<UInt>(FfiConverterUInt)
object FfiConverterSequenceString : FfiConverterSequence<String>(FfiConverterString)
/**
 * Nesting composes the encodings: a present list of two strings is tag byte 1, a count of 2, then
 * the two strings as FfiConverterString writes them.
 */
object FfiConverterOptionalSequenceString : FfiConverterOptional<List<String>>(FfiConverterSequenceString)
object FfiConverterOptionalSequenceTypeSearchUrlParam :
    FfiConverterOptional<List<SearchUrlParam>>(FfiConverterSequenceTypeSearchUrlParam)
object FfiConverterMapStringString : FfiConverterMap<String, String>(FfiConverterString, FfiConverterString)
object FfiConverterOptionalMapStringString : FfiConverterOptional<Map<String, String>>(FfiConverterMapStringString)
/**
 * The map converter is built inline rather than as a named object; each entry is a string key
 * followed by partner details.
 */
object FfiConverterOptionalMapStringTypeSearchEnginePartnerDetails : FfiConverterOptional<Map<String, SearchEnginePartnerDetails>>(
    FfiConverterMap(FfiConverterString, FfiConverterTypeSearchEnginePartnerDetails),
)
object FfiConverterOptionalTypeJSONEngineMethod : FfiConverterOptional<JsonEngineMethod>(FfiConverterTypeJSONEngineMethod)
object FfiConverterOptionalTypeJSONEngineUrl : FfiConverterOptional<JsonEngineUrl>(FfiConverterTypeJSONEngineUrl)
object FfiConverterOptionalTypeSearchEngineUrl : FfiConverterOptional<SearchEngineUrl>(FfiConverterTypeSearchEngineUrl)

object FfiConverterTypeSearchUserEnvironment : FfiConverterRustBuffer<SearchUserEnvironment> {
    /**
     * The read order is the constructor's parameter order, so reordering the data class parameters
     * would put decoded values into the wrong fields.
     */
    override fun read(buf: ByteBuffer) = SearchUserEnvironment(
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterTypeSearchUpdateChannel.read(buf),
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterTypeSearchApplicationName.read(buf),
        FfiConverterString.read(buf),
        FfiConverterTypeSearchDeviceType.read(buf),
    )

    /**
     * Sums the bound of every field, so lowerIntoRustBuffer can allocate once and then trim to
     * what write used.
     */
    override fun allocationSize(value: SearchUserEnvironment) =
        FfiConverterString.allocationSize(value.locale) +
            FfiConverterString.allocationSize(value.region) +
            FfiConverterTypeSearchUpdateChannel.allocationSize(value.updateChannel) +
            FfiConverterString.allocationSize(value.distributionId) +
            FfiConverterString.allocationSize(value.experiment) +
            FfiConverterTypeSearchApplicationName.allocationSize(value.appName) +
            FfiConverterString.allocationSize(value.version) +
            FfiConverterTypeSearchDeviceType.allocationSize(value.deviceType)

    /**
     * Must match read's order: swapping two string writes would still decode without error but put
     * the strings into the wrong fields.
     */
    override fun write(value: SearchUserEnvironment, buf: ByteBuffer) {
        FfiConverterString.write(value.locale, buf)
        FfiConverterString.write(value.region, buf)
        FfiConverterTypeSearchUpdateChannel.write(value.updateChannel, buf)
        FfiConverterString.write(value.distributionId, buf)
        FfiConverterString.write(value.experiment, buf)
        FfiConverterTypeSearchApplicationName.write(value.appName, buf)
        FfiConverterString.write(value.version, buf)
        FfiConverterTypeSearchDeviceType.write(value.deviceType, buf)
    }
}

/**
 * Mirrors FfiConverterTypeSearchUserEnvironment field for field, using the V3 enum converters for
 * channel, app name and device type.
 */
object FfiConverterTypeSearchUserEnvironmentV3 : FfiConverterRustBuffer<SearchUserEnvironmentV3> {
    override fun read(buf: ByteBuffer) = SearchUserEnvironmentV3(
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterTypeSearchUpdateChannelV3.read(buf),
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterTypeSearchApplicationNameV3.read(buf),
        FfiConverterString.read(buf),
        FfiConverterTypeSearchDeviceTypeV3.read(buf),
    )

    override fun allocationSize(value: SearchUserEnvironmentV3) =
        FfiConverterString.allocationSize(value.locale) +
            FfiConverterString.allocationSize(value.region) +
            FfiConverterTypeSearchUpdateChannelV3.allocationSize(value.updateChannel) +
            FfiConverterString.allocationSize(value.distributionId) +
            FfiConverterString.allocationSize(value.experiment) +
            FfiConverterTypeSearchApplicationNameV3.allocationSize(value.appName) +
            FfiConverterString.allocationSize(value.version) +
            FfiConverterTypeSearchDeviceTypeV3.allocationSize(value.deviceType)

    /**
     * Keeps the same field order as read's constructor call.
     */
    override fun write(value: SearchUserEnvironmentV3, buf: ByteBuffer) {
        FfiConverterString.write(value.locale, buf)
        FfiConverterString.write(value.region, buf)
        FfiConverterTypeSearchUpdateChannelV3.write(value.updateChannel, buf)
        FfiConverterString.write(value.distributionId, buf)
        FfiConverterString.write(value.experiment, buf)
        FfiConverterTypeSearchApplicationNameV3.write(value.appName, buf)
        FfiConverterString.write(value.version, buf)
        FfiConverterTypeSearchDeviceTypeV3.write(value.deviceType, buf)
    }
}
