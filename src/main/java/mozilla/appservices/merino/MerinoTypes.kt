/*
 * Defines the value types exchanged for curated recommendations and a RustBuffer converter for
 * each record. Each converter lists the record's fields three times, in read, allocationSize and
 * write, and all three must agree: a field moved in one shifts every later field in the buffer.
 * Records are lowered by sizing with allocationSize, allocating, then writing, and are lifted by
 * reading back in the same order.
 */
package mozilla.appservices.merino

import java.nio.ByteBuffer

/** The locales curated recommendations are asked for. */
enum class CuratedRecommendationLocale {
    /**
     * Each constant's ordinal follows this order, so inserting a constant renumbers the ones after
     * it.
     */
    FR, FR_FR, ES, ES_ES, IT, IT_IT, EN, EN_CA, EN_GB, EN_US, DE, DE_DE, DE_AT, DE_CH;

    /**
     * An empty companion gives other code a name to attach extension members to, as on every type
     * here.
     */
    companion object
}

/** A recommended story, at [receivedRank] in the answer. */
data class RecommendationDataItem(
    var corpusItemId: String,
    var url: String,
    var title: String,
    var excerpt: String,
    var publisher: String,
    var imageUrl: String,
    var receivedRank: Long,
) {
    companion object
}

/** A slot of a layout. */
data class Tile(
    var size: Int,
    var position: Int,
    var hasAd: Boolean,
    var hasExcerpt: Boolean,
) {
    companion object
}

/** The tiles a section shows at a column count. */
data class ResponsiveLayout(
    var columnCount: Int,
    var tiles: List<Tile>,
) {
    companion object
}

/** What the user chose for a section. */
data class SectionSettings(
    var sectionId: String,
    var isFollowed: Boolean,
    var isBlocked: Boolean,
) {
    companion object
}

/** A section offered in the interest picker. */
data class InterestPickerSection(
    var sectionId: String,
) {
    companion object
}

object FfiConverterTypeRecommendationDataItem : FfiConverterRustBuffer<RecommendationDataItem> {
    /**
     * Kotlin evaluates arguments left to right, so the buffer is consumed as corpusItemId, url,
     * title, excerpt, publisher and imageUrl, then receivedRank as a Long.
     */
    override fun read(buf: ByteBuffer) = RecommendationDataItem(
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterLong.read(buf),
    )

    /**
     * Sum of every field's size; receivedRank adds 8 bytes through FfiConverterLong.
     */
    override fun allocationSize(value: RecommendationDataItem) =
        FfiConverterString.allocationSize(value.corpusItemId) +
            FfiConverterString.allocationSize(value.url) +
            FfiConverterString.allocationSize(value.title) +
            FfiConverterString.allocationSize(value.excerpt) +
            FfiConverterString.allocationSize(value.publisher) +
            FfiConverterString.allocationSize(value.imageUrl) +
            FfiConverterLong.allocationSize(value.receivedRank)

    override fun write(value: RecommendationDataItem, buf: ByteBuffer) {
        FfiConverterString.write(value.corpusItemId, buf)
        FfiConverterString.write(value.url, buf)
        FfiConverterString.write(value.title, buf)
        FfiConverterString.write(value.excerpt, buf)
        FfiConverterString.write(value.publisher, buf)
        FfiConverterString.write(value.imageUrl, buf)
        FfiConverterLong.write(value.receivedRank, buf)
    }
}

object FfiConverterTypeTile : FfiConverterRustBuffer<Tile> {
    override fun read(buf: ByteBuffer) =
        Tile(FfiConverterInt.read(buf), FfiConverterInt.read(buf), FfiConverterBoolean.read(buf), FfiConverterBoolean.read(buf))

    /**
     * Fixed 10 bytes: 4 each for size and position through FfiConverterInt, and 1 each for the two
     * Booleans through FfiConverterBoolean.
     */
    override fun allocationSize(value: Tile) = 4UL + 4UL + 1UL + 1UL

    override fun write(value: Tile, buf: ByteBuffer) {
        FfiConverterInt.write(value.size, buf)
        FfiConverterInt.write(value.position, buf)
        FfiConverterBoolean.write(value.hasAd, buf)
        FfiConverterBoolean.write(value.hasExcerpt, buf)
    }
}

object FfiConverterTypeResponsiveLayout : FfiConverterRustBuffer<ResponsiveLayout> {
    /**
     * columnCount comes first, then the tile list through FfiConverterSequenceTypeTile, matching
     * write.
     */
    override fun read(buf: ByteBuffer) = ResponsiveLayout(FfiConverterInt.read(buf), FfiConverterSequenceTypeTile.read(buf))

    /**
     * 4 bytes for columnCount plus what the sequence converter reports, which grows with the
     * number of tiles.
     */
    override fun allocationSize(value: ResponsiveLayout) =
        FfiConverterInt.allocationSize(value.columnCount) + FfiConverterSequenceTypeTile.allocationSize(value.tiles)

    override fun write(value: ResponsiveLayout, buf: ByteBuffer) {
        FfiConverterInt.write(value.columnCount, buf)
        FfiConverterSequenceTypeTile.write(value.tiles, buf)
    }
}

object FfiConverterTypeSectionSettings : FfiConverterRustBuffer<SectionSettings> {
    override fun read(buf: ByteBuffer) =
        SectionSettings(FfiConverterString.read(buf), FfiConverterBoolean.read(buf), FfiConverterBoolean.read(buf))

    /**
     * 2 bytes for the two Booleans after the id, e.g. an id the String converter sizes at 12 gives
     * 14.
     */
    override fun allocationSize(value: SectionSettings) = FfiConverterString.allocationSize(value.sectionId) + 2UL

    /**
     * isFollowed precedes isBlocked; both are Booleans, so swapping them here alone would compile
     * and exchange the flags.
     */
    override fun write(value: SectionSettings, buf: ByteBuffer) {
        FfiConverterString.write(value.sectionId, buf)
        FfiConverterBoolean.write(value.isFollowed, buf)
        FfiConverterBoolean.write(value.isBlocked, buf)
    }
}

object FfiConverterTypeInterestPickerSection : FfiConverterRustBuffer<InterestPickerSection> {
    /**
     * A single string, so the record's bytes are exactly the sectionId's.
     */
    override fun read(buf: ByteBuffer) = InterestPickerSection(FfiConverterString.read(buf))

    override fun allocationSize(value: InterestPickerSection) = FfiConverterString.allocationSize(value.sectionId)

    override fun write(value: InterestPickerSection, buf: ByteBuffer) {
        FfiConverterString.write(value.sectionId, buf)
    }
}
