/*
 * Converts a TabHistoryEntry to and from a buffer as two strings, title first and url second;
 * read, allocationSize and write all follow that order.
 */
package mozilla.appservices.fxaclient

import java.nio.ByteBuffer

public object FfiConverterTypeTabHistoryEntry: FfiConverterRustBuffer<TabHistoryEntry> {
    /**
     * Both fields are plain strings, so swapping these reads would silently exchange title and url
     * rather than fail.
     */
    override fun read(buf: ByteBuffer): TabHistoryEntry {
        return TabHistoryEntry(
            title = FfiConverterString.read(buf),
            url = FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: TabHistoryEntry): ULong {
        return (
            FfiConverterString.allocationSize(value.title) +
            FfiConverterString.allocationSize(value.url)
        )
    }

    override fun write(value: TabHistoryEntry, buf: ByteBuffer) {
                FfiConverterString.write(value.title, buf)
                FfiConverterString.write(value.url, buf)
    }
}
