/*
 * Encodes the suggest API's records, enums and Suggestion variants into the shared byte encoding.
 * It does this by composing the generic Optional, Sequence and Map converters with converters for
 * each type. For each type, read, allocationSize and write visit the same fields in the same
 * order, so a field added to one of them must be added to all three at the same position. Enums
 * travel as a 4-byte ordinal plus one. A Suggestion travels as a 4-byte variant tag followed by
 * that variant's fields.
 */
package mozilla.appservices.suggest

import java.nio.ByteBuffer

/**
 * Each object only fixes the inner converter of a generic container. Nested types such as an
 * optional list of strings are built by stacking these.
 */
object FfiConverterOptionalInt : FfiConverterOptional<Int>(FfiConverterInt)
object FfiConverterSequenceString : FfiConverterSequence<String>(FfiConverterString)
object FfiConverterOptionalSequenceString : FfiConverterOptional<List<String>>(FfiConverterSequenceString)
object FfiConverterSequenceTypeSuggestion : FfiConverterSequence<Suggestion>(FfiConverterTypeSuggestion)
object FfiConverterSequenceTypeLabeledTimingSample : FfiConverterSequence<LabeledTimingSample>(FfiConverterTypeLabeledTimingSample)
object FfiConverterSequenceTypeSuggestionProvider : FfiConverterSequence<SuggestionProvider>(FfiConverterTypeSuggestionProvider)
object FfiConverterSequenceTypeGeonameMatch : FfiConverterSequence<GeonameMatch>(FfiConverterTypeGeonameMatch)
object FfiConverterSequenceTypeGeoname : FfiConverterSequence<Geoname>(FfiConverterTypeGeoname)
object FfiConverterOptionalSequenceTypeGeoname : FfiConverterOptional<List<Geoname>>(FfiConverterSequenceTypeGeoname)
/**
 * Each key takes one byte, and each value takes its own encoding.
 */
object FfiConverterMapUByteString : FfiConverterMap<UByte, String>(FfiConverterUByte, FfiConverterString)
object FfiConverterMapUByteTypeAlternateNames : FfiConverterMap<UByte, AlternateNames>(FfiConverterUByte, FfiConverterTypeAlternateNames)

object FfiConverterTypeSuggestionProvider : FfiConverterRustBuffer<SuggestionProvider> {
    override fun read(buf: ByteBuffer) = try {
        // Ordinals are shifted by one on the wire. WIKIPEDIA, ordinal 1, is written as 2, and
        // reading 2 gives values()[1]. Reading 0, or anything above 4, indexes out of range and
        // becomes a RuntimeException.
        SuggestionProvider.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    /**
     * Always 4 bytes, whatever the entry.
     */
    override fun allocationSize(value: SuggestionProvider) = 4UL

    override fun write(value: SuggestionProvider, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}

object FfiConverterTypeAmpMatchingStrategy : FfiConverterRustBuffer<AmpMatchingStrategy> {
    override fun read(buf: ByteBuffer) = try {
        // Uses the same scheme, so FULL_KEYWORD travels as 2 and TITLE as 3.
        AmpMatchingStrategy.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: AmpMatchingStrategy) = 4UL

    override fun write(value: AmpMatchingStrategy, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}

object FfiConverterTypeSuggestionProviderConstraints : FfiConverterRustBuffer<SuggestionProviderConstraints> {
    /**
     * Constructor arguments are read in write's order: the optional type list first, then the
     * optional matching strategy.
     */
    override fun read(buf: ByteBuffer) = SuggestionProviderConstraints(
        FfiConverterOptionalSequenceString.read(buf),
        FfiConverterOptionalTypeAmpMatchingStrategy.read(buf),
    )

    /**
     * With both fields null, this comes to 1 + 1 = 2 bytes.
     */
    override fun allocationSize(value: SuggestionProviderConstraints) =
        FfiConverterOptionalSequenceString.allocationSize(value.dynamicSuggestionTypes) +
            FfiConverterOptionalTypeAmpMatchingStrategy.allocationSize(value.ampAlternativeMatching)

    override fun write(value: SuggestionProviderConstraints, buf: ByteBuffer) {
        FfiConverterOptionalSequenceString.write(value.dynamicSuggestionTypes, buf)
        FfiConverterOptionalTypeAmpMatchingStrategy.write(value.ampAlternativeMatching, buf)
    }
}

object FfiConverterTypeSuggestionQuery : FfiConverterRustBuffer<SuggestionQuery> {
    /**
     * The field order is keyword, providers, constraints, then limit, the same in all three
     * methods.
     */
    override fun read(buf: ByteBuffer) = SuggestionQuery(
        FfiConverterString.read(buf),
        FfiConverterSequenceTypeSuggestionProvider.read(buf),
        FfiConverterOptionalTypeSuggestionProviderConstraints.read(buf),
        FfiConverterOptionalInt.read(buf),
    )

    /**
     * For example, keyword "ab" with providers [AMP] and nothing else gives 10 + (4 + 4) + 1 + 1 =
     * 20.
     */
    override fun allocationSize(value: SuggestionQuery) =
        FfiConverterString.allocationSize(value.keyword) +
            FfiConverterSequenceTypeSuggestionProvider.allocationSize(value.providers) +
            FfiConverterOptionalTypeSuggestionProviderConstraints.allocationSize(value.providerConstraints) +
            FfiConverterOptionalInt.allocationSize(value.limit)

    override fun write(value: SuggestionQuery, buf: ByteBuffer) {
        FfiConverterString.write(value.keyword, buf)
        FfiConverterSequenceTypeSuggestionProvider.write(value.providers, buf)
        FfiConverterOptionalTypeSuggestionProviderConstraints.write(value.providerConstraints, buf)
        FfiConverterOptionalInt.write(value.limit, buf)
    }
}

object FfiConverterTypeSuggestion : FfiConverterRustBuffer<Suggestion> {
    /**
     * The leading tag picks the variant: 1 is Amp, 2 Wikipedia, 3 Weather and 4 Dynamic. Any other
     * tag throws.
     */
    override fun read(buf: ByteBuffer): Suggestion = when (buf.getInt()) {
        // Amp's nine fields are read in constructor order, from title to the optional match info.
        1 -> Suggestion.Amp(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterOptionalTypeFtsMatchInfo.read(buf),
        )
        2 -> Suggestion.Wikipedia(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
        )
        // The city is optional, so a Weather suggestion may arrive without one.
        3 -> Suggestion.Weather(FfiConverterOptionalTypeGeoname.read(buf), FfiConverterDouble.read(buf))
        4 -> Suggestion.Dynamic(
            FfiConverterString.read(buf),
            FfiConverterOptionalTypeJsonValue.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterDouble.read(buf),
        )
        else -> throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    /**
     * Adds 4 bytes for the tag to the chosen variant's fields. A Weather with no city takes 4 + 1
     * + 8 = 13. As an expression over a sealed class, the when must cover every variant.
     */
    override fun allocationSize(value: Suggestion): ULong = 4UL + when (value) {
        is Suggestion.Amp ->
            FfiConverterString.allocationSize(value.title) +
                FfiConverterString.allocationSize(value.url) +
                FfiConverterString.allocationSize(value.fullKeyword) +
                FfiConverterString.allocationSize(value.advertiser) +
                FfiConverterString.allocationSize(value.iabCategory) +
                FfiConverterOptionalString.allocationSize(value.icon) +
                FfiConverterLong.allocationSize(value.blockId) +
                FfiConverterDouble.allocationSize(value.score) +
                FfiConverterOptionalTypeFtsMatchInfo.allocationSize(value.ftsMatchInfo)
        is Suggestion.Wikipedia ->
            FfiConverterString.allocationSize(value.title) +
                FfiConverterString.allocationSize(value.url) +
                FfiConverterString.allocationSize(value.fullKeyword) +
                FfiConverterOptionalString.allocationSize(value.icon)
        is Suggestion.Weather ->
            FfiConverterOptionalTypeGeoname.allocationSize(value.city) + FfiConverterDouble.allocationSize(value.score)
        is Suggestion.Dynamic ->
            FfiConverterString.allocationSize(value.suggestionType) +
                FfiConverterOptionalTypeJsonValue.allocationSize(value.data) +
                FfiConverterOptionalString.allocationSize(value.dismissalKey) +
                FfiConverterDouble.allocationSize(value.score)
    }

    /**
     * The tags written here must agree with the ones read above, or variants will be decoded as
     * the wrong type.
     */
    override fun write(value: Suggestion, buf: ByteBuffer) {
        when (value) {
            is Suggestion.Amp -> {
                buf.putInt(1)
                FfiConverterString.write(value.title, buf)
                FfiConverterString.write(value.url, buf)
                FfiConverterString.write(value.fullKeyword, buf)
                FfiConverterString.write(value.advertiser, buf)
                FfiConverterString.write(value.iabCategory, buf)
                FfiConverterOptionalString.write(value.icon, buf)
                FfiConverterLong.write(value.blockId, buf)
                FfiConverterDouble.write(value.score, buf)
                FfiConverterOptionalTypeFtsMatchInfo.write(value.ftsMatchInfo, buf)
            }
            is Suggestion.Wikipedia -> {
                buf.putInt(2)
                FfiConverterString.write(value.title, buf)
                FfiConverterString.write(value.url, buf)
                FfiConverterString.write(value.fullKeyword, buf)
                FfiConverterOptionalString.write(value.icon, buf)
            }
            is Suggestion.Weather -> {
                buf.putInt(3)
                FfiConverterOptionalTypeGeoname.write(value.city, buf)
                FfiConverterDouble.write(value.score, buf)
            }
            is Suggestion.Dynamic -> {
                buf.putInt(4)
                FfiConverterString.write(value.suggestionType, buf)
                FfiConverterOptionalTypeJsonValue.write(value.data, buf)
                FfiConverterOptionalString.write(value.dismissalKey, buf)
                FfiConverterDouble.write(value.score, buf)
            }
        }
    }
}
