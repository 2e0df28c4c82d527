/*
 * Checks that lower followed by lift returns an equal value for the merino types. The cases are
 * nested layouts with tiles, recommendation items with non-ASCII and empty strings, section and
 * picker settings, every locale value and a plain string. A mismatch in field order or encoding
 * between the two directions would show as an inequality here.
 */
package mozilla.appservices.merino

import org.junit.Assert.assertEquals
import org.junit.Test

class MerinoConvertersTest {
    @Test
    fun `layouts, sections and locales round-trip through their buffers`() {
        val layouts = listOf(
            ResponsiveLayout(4, listOf(Tile(1, 0, hasAd = true, hasExcerpt = false), Tile(2, 1, hasAd = false, hasExcerpt = true))),
            ResponsiveLayout(1, emptyList()),
        )
        assertEquals(layouts, FfiConverterSequenceTypeResponsiveLayout.lift(FfiConverterSequenceTypeResponsiveLayout.lower(layouts)))

        val items = listOf(RecommendationDataItem("c1", "https://s.example/ü", "Tïtle", "", "P", "https://i.example/1", 3L))
        assertEquals(items, FfiConverterSequenceTypeRecommendationDataItem.lift(FfiConverterSequenceTypeRecommendationDataItem.lower(items)))
        val sections = listOf(SectionSettings("sports", isFollowed = true, isBlocked = false))
        assertEquals(sections, FfiConverterSequenceTypeSectionSettings.lift(FfiConverterSequenceTypeSectionSettings.lower(sections)))
        val picker = listOf(InterestPickerSection("music"))
        assertEquals(picker, FfiConverterSequenceTypeInterestPickerSection.lift(FfiConverterSequenceTypeInterestPickerSection.lower(picker)))
        // values() covers each locale, so a newly added locale is tested too.
        CuratedRecommendationLocale.values().forEach {
            assertEquals(it, FfiConverterTypeCuratedRecommendationLocale.lift(FfiConverterTypeCuratedRecommendationLocale.lower(it)))
        }
        assertEquals("€ und ü", FfiConverterString.lift(FfiConverterString.lower("€ und ü")))
    }
}
