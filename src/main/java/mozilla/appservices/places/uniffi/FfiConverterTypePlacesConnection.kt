/*
 * Lowering clones the handle through uniffiCloneHandle, and lifting or reading wraps a received
 * handle in a new connection object. In a buffer the handle takes eight bytes.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

/** A connection crosses the boundary as its handle. */
object FfiConverterTypePlacesConnection : FfiConverter<PlacesConnection, Long> {
    override fun lower(value: PlacesConnection): Long = value.uniffiCloneHandle()

    override fun lift(value: Long) = PlacesConnection(UniffiWithHandle, value)

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun allocationSize(value: PlacesConnection) = 8UL

    override fun write(value: PlacesConnection, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
