/*
 * Lowers each value into its buffer form and lifts it back, expecting the original value, for the
 * HTTP method enum, a string map, a string list and a single string.
 */
package mozilla.appservices.viaduct

import org.junit.Assert.assertEquals
import org.junit.Test

class ViaductConvertersTest {
    @Test
    fun `methods, headers and strings round-trip through their buffers`() {
        // Covers every enum constant, so a newly added method must also survive the round trip.
        Method.values().forEach { assertEquals(it, FfiConverterTypeMethod.lift(FfiConverterTypeMethod.lower(it))) }
        // Holds a non-ASCII key, a non-ASCII value and an empty value.
        val headers = mapOf("Content-Type" to "application/json", "X-Ünïcode" to "✓", "Empty" to "")
        assertEquals(headers, FfiConverterMapStringString.lift(FfiConverterMapStringString.lower(headers)))
        // Includes an empty element and multibyte characters.
        val values = listOf("a", "", "日本語")
        assertEquals(values, FfiConverterSequenceString.lift(FfiConverterSequenceString.lower(values)))
        assertEquals("ß", FfiConverterString.lift(FfiConverterString.lower("ß")))
    }
}
