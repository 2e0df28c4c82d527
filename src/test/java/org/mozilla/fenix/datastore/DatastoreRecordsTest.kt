/*
 * Round-trips two protobuf records through bytes and back. The checks show that repeated fields
 * keep their order and that unset fields read back as their defaults.
 */
package org.mozilla.fenix.datastore

import org.junit.Assert.assertEquals
import org.junit.Test
import org.mozilla.fenix.datastore.SelectedPocketStoriesCategories.SelectedPocketStoriesCategory

class DatastoreRecordsTest {
    @Test
    fun `the customized menu record writes to bytes and parses back`() {
        // Local helper, so the sections differ only by their id.
        fun section(id: String) = CustomizedMenuRecord.Section.newBuilder().setId(id).build()
        val record = CustomizedMenuRecord.newBuilder()
            .setSchemaVersion(2)
            .addSections(section("tools"))
            .addSections(section("bookmarks"))
            .addHiddenSections(section("share"))
            .build()

        val parsed = CustomizedMenuRecord.parseFrom(record.toByteArray())

        assertEquals(2, parsed.schemaVersion)
        assertEquals(listOf("tools", "bookmarks"), parsed.sectionsList.map { it.id })
        assertEquals(listOf("share"), parsed.hiddenSectionsList.map { it.id })
        // An empty byte array parses to a record with no sections, not to an error.
        assertEquals(0, CustomizedMenuRecord.parseFrom(ByteArray(0)).sectionsList.size)
    }

    @Test
    fun `the selected story categories write to bytes and parse back`() {
        // The travel entry is built without a timestamp, so it must read back as the default 0L.
        val record = SelectedPocketStoriesCategories.newBuilder()
            .addValues(SelectedPocketStoriesCategory.newBuilder().setName("food").setSelectionTimestamp(1_700_000_000_000).build())
            .addValues(SelectedPocketStoriesCategory.newBuilder().setName("travel").build())
            .build()

        val parsed = SelectedPocketStoriesCategories.parseFrom(record.toByteArray())

        assertEquals(
            listOf("food" to 1_700_000_000_000L, "travel" to 0L),
            parsed.valuesList.map { it.name to it.selectionTimestamp },
        )
    }
}
