/*
 * Declares an optional converter for each value type that appears nullable in places records, each
 * wrapping the converter of its inner type. Url is carried by the String converter and
 * PlacesTimestamp by the Long converter.
 */
package mozilla.appservices.places.uniffi

object FfiConverterOptionalBoolean : FfiConverterOptional<Boolean>(FfiConverterBoolean)

object FfiConverterOptionalInt : FfiConverterOptional<Int>(FfiConverterInt)

object FfiConverterOptionalString : FfiConverterOptional<String>(FfiConverterString)

object FfiConverterOptionalTypeUrl : FfiConverterOptional<Url>(FfiConverterString)

object FfiConverterOptionalTypePlacesTimestamp : FfiConverterOptional<PlacesTimestamp>(FfiConverterLong)

object FfiConverterOptionalTypeVisitType : FfiConverterOptional<VisitType>(FfiConverterTypeVisitType)

object FfiConverterOptionalTypeBookmarkItem : FfiConverterOptional<BookmarkItem>(FfiConverterTypeBookmarkItem)

object FfiConverterOptionalTypeHistoryMetadata : FfiConverterOptional<HistoryMetadata>(FfiConverterTypeHistoryMetadata)

object FfiConverterOptionalSequenceString : FfiConverterOptional<List<String>>(FfiConverterSequenceString)

/**
 * Nests a sequence inside an optional, as a folder's childNodes need.
 */
object FfiConverterOptionalSequenceTypeBookmarkItem : FfiConverterOptional<List<BookmarkItem>>(FfiConverterSequenceTypeBookmarkItem)
