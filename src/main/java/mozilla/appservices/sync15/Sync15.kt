/*
 * Provides the buffer and converter runtime entirely on the JVM. RustBuffers are heap ByteBuffers,
 * and buffers crossing a call frame are parked in a map under numeric ids rather than passed as
 * addresses. lowerIntoRustBuffer sizes, writes and trims a buffer, and the serializer puts its id
 * into the frame. Reading the id back removes the buffer from the map. liftFromRustBuffer then
 * decodes it, requires every byte to be consumed, and frees it.
 */
package mozilla.appservices.sync15

import com.sun.jna.Pointer
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * A byte buffer that crosses the native boundary. `len` counts the valid bytes of `data`; the
 * buffer's contents are encoded and decoded by the package's converters.
 */
open class RustBuffer {
    @JvmField var len: Long = 0
    @JvmField var data: ByteBuffer? = null

    class ByValue : RustBuffer()

    /** A view of the valid bytes, from the start; null once the buffer was freed. */
    fun asByteBuffer(): ByteBuffer? = data?.duplicate()?.also {
        /**
         * The duplicate shares the bytes but has its own position and limit, so readers and
         * writers never move the stored buffer's position.
         */
        it.position(0)
        it.limit(len.toInt())
    }

    companion object {
        /** Allocates [size] bytes, all counted as valid until the writer sets `len`. */
        fun alloc(size: ULong = 0UL): ByValue = ByValue().also {
            it.data = ByteBuffer.allocate(size.toInt())
            it.len = size.toLong()
        }

        fun free(buf: RustBuffer) {
            // Dropping the reference makes later asByteBuffer calls return null, so the
            // converters' !! throws on a freed buffer.
            buf.data = null
            buf.len = 0
        }
    }
}

/**
 * Converts between a Kotlin type and the value that crosses the boundary. `read` and `write` work
 * on the shared buffer encoding; `lift` and `lower` on the boundary value.
 */
interface FfiConverter<KotlinType, FfiType> {
    fun lift(value: FfiType): KotlinType
    fun lower(value: KotlinType): FfiType
    fun read(buf: ByteBuffer): KotlinType
    /** An upper bound of the bytes that `write` puts out for [value]. */
    fun allocationSize(value: KotlinType): ULong
    fun write(value: KotlinType, buf: ByteBuffer)

    fun lowerIntoRustBuffer(value: KotlinType): RustBuffer.ByValue {
        val rbuf = RustBuffer.alloc(allocationSize(value))
        val bbuf = rbuf.asByteBuffer()!!
        write(value, bbuf)
        rbuf.len = bbuf.position().toLong()
        return rbuf
    }

    fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): KotlinType {
        val byteBuf = rbuf.asByteBuffer()!!
        try {
            val item = read(byteBuf)
            // A buffer must hold exactly one encoded value. For example, 5 bytes lifted as an Int
            // leave 1 byte over and fail.
            if (byteBuf.hasRemaining()) {
                throw RuntimeException("junk remaining in buffer after lifting, something is very wrong!!")
            }
            return item
        } finally {
            RustBuffer.free(rbuf)
        }
    }
}

/** Types that cross as a whole RustBuffer. */
interface FfiConverterRustBuffer<KotlinType> : FfiConverter<KotlinType, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue) = liftFromRustBuffer(value)
    override fun lower(value: KotlinType) = lowerIntoRustBuffer(value)
}

/** A read/write position in a call's argument and return memory. */
class UniffiBufferCursor(val pointer: Pointer, var offset: Long = 0L)

object UniffiFfiSerializerLong {
    fun size(): Long = 8L
    fun read(cursor: UniffiBufferCursor): Long = cursor.pointer.getLong(cursor.offset).also { cursor.offset += 8 }
    fun write(cursor: UniffiBufferCursor, value: Long) {
        cursor.pointer.setLong(cursor.offset, value)
        cursor.offset += 8
    }
}

/**
 * A RustBuffer crosses a call as a slot id; the buffer itself waits here until the other side
 * reads the slot. Id 0 is an empty buffer.
 */
object UniffiFfiSerializerRustBuffer {
    private val pending = ConcurrentHashMap<Long, RustBuffer>()
    private val nextId = AtomicLong(0)

    fun size(): Long = 8L

    fun write(cursor: UniffiBufferCursor, value: RustBuffer) {
        // Ids start at 1 and only grow, leaving 0 to mean a buffer with no data. Such buffers are
        // never parked.
        val id = if (value.data == null) 0L else nextId.incrementAndGet().also { pending[it] = value }
        UniffiFfiSerializerLong.write(cursor, id)
    }

    fun read(cursor: UniffiBufferCursor): RustBuffer.ByValue {
        // Removing the entry makes each id readable only once. An id of 0, an unknown id or an
        // already-read id yields an empty buffer.
        val value = pending.remove(UniffiFfiSerializerLong.read(cursor)) ?: return RustBuffer.ByValue()
        // A plain RustBuffer is rewrapped as a ByValue that shares the same data and len.
        return value as? RustBuffer.ByValue ?: RustBuffer.ByValue().also {
            it.data = value.data
            it.len = value.len
        }
    }
}

/**
 * Nothing to set up: this package's types are encoded by its converters and it makes no native
 * calls of its own.
 */
fun uniffiEnsureInitialized() {
}
