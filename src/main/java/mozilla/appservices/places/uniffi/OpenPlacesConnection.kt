/*
 * Opens a connection through one block of memory. The path goes in as a buffer slot, and the call
 * status and then the handle are read back from the start of the same block.
 */
package mozilla.appservices.places.uniffi

import com.sun.jna.Memory

/**
 * Opens a connection to the history and bookmarks database at [dbPath]. Connections to one path
 * share its data.
 */
@Throws(PlacesApiException::class)
fun openPlacesConnection(dbPath: String): PlacesConnection {
    // Sized for the larger of the 8-byte argument and the 9-byte status plus the 8-byte handle,
    // which gives 17 bytes.
    val memory = Memory(maxOf(UniffiFfiSerializerRustBuffer.size(),
        UniffiFfiSerializerLong.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
    UniffiFfiSerializerRustBuffer.write(UniffiBufferCursor(memory), FfiConverterString.lower(dbPath))
    UniffiLib.uniffi_ptr_places_fn_func_open_places_connection(memory)
    val resultCursor = UniffiBufferCursor(memory)
    // The status is checked before lifting, so a failed open throws and wraps no handle.
    uniffiCheckCallStatus(PlacesApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
    return FfiConverterTypePlacesConnection.lift(UniffiFfiSerializerLong.read(resultCursor))
}
