/*
 * Carries values across the native boundary for the relay package. Converters write a value into a
 * RustBuffer sized by allocationSize, trim len to what was written and, when lifting, read it back
 * and free it. The cursor serializers lay fixed-width values into call memory, where a RustBuffer
 * travels as an id into a pending table that the matching read empties. A call status pairs a code
 * with an error buffer, and the cleaners run a registered task once the registered object is
 * unreachable.
 */
package mozilla.appservices.relay

import com.sun.jna.Pointer
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

// The call runtime of this package: the buffer that carries encoded values across the native
// boundary, the converters' base types, the frame serializers, the call status and the cleaner.

/**
 * A byte buffer that crosses the native boundary. `len` counts the valid bytes of `data`; the
 * buffer's contents are encoded and decoded by the package's converters.
 */
open class RustBuffer {
    @JvmField var len: Long = 0
    @JvmField var data: ByteBuffer? = null

    /**
     * Adds no state; a plain RustBuffer is turned into one by copying data and len.
     */
    class ByValue : RustBuffer()

    /** A view of the valid bytes, from the start; null once the buffer was freed. */
    fun asByteBuffer(): ByteBuffer? = data?.duplicate()?.also {
        /**
         * The duplicate shares bytes with data but keeps its own position and limit, so each
         * caller starts at 0 without disturbing other views.
         */
        it.position(0)
        it.limit(len.toInt())
    }

    companion object {
        /** Allocates [size] bytes, all counted as valid until the writer sets `len`. */
        fun alloc(size: ULong = 0UL): ByValue = ByValue().also {
            // len is the whole size at first; lowerIntoRustBuffer lowers it to the position after
            // writing.
            it.data = ByteBuffer.allocate(size.toInt())
            it.len = size.toLong()
        }

        fun free(buf: RustBuffer) {
            // asByteBuffer then returns null, so lifting this buffer again throws at the `!!`.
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
        // For a Long this allocates exactly 8 bytes; for a string the bound is larger than what is
        // written.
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
            // Any byte left after read means the decode and the encoding disagree, and the lift
            // throws.
            if (byteBuf.hasRemaining()) {
                throw RuntimeException("junk remaining in buffer after lifting, something is very wrong!!")
            }
            return item
        } finally {
            // Freed whether read succeeds or throws.
            RustBuffer.free(rbuf)
        }
    }
}

/** Types that cross as a whole RustBuffer. */
interface FfiConverterRustBuffer<KotlinType> : FfiConverter<KotlinType, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue) = liftFromRustBuffer(value)
    override fun lower(value: KotlinType) = lowerIntoRustBuffer(value)
}

/** A nullable value: a tag byte, then the value when the tag is 1. */
open class FfiConverterOptional<T>(private val inner: FfiConverter<T, *>) : FfiConverterRustBuffer<T?> {
    /**
     * Only a 0 tag means null; every other tag byte reads the value.
     */
    override fun read(buf: ByteBuffer): T? = if (buf.get().toInt() == 0) null else inner.read(buf)

    /**
     * null costs 1 byte; 5L costs 1 + 8 = 9.
     */
    override fun allocationSize(value: T?): ULong = if (value == null) 1UL else 1UL + inner.allocationSize(value)

    override fun write(value: T?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            inner.write(value, buf)
        }
    }
}

/** A list: an Int count, then the items. */
open class FfiConverterSequence<T>(private val inner: FfiConverter<T, *>) : FfiConverterRustBuffer<List<T>> {
    /**
     * Reads the count, then that many items in order; a negative count makes List throw.
     */
    override fun read(buf: ByteBuffer): List<T> = List(buf.getInt()) { inner.read(buf) }

    /**
     * Three Longs reserve 4 + 24 = 28 bytes, exactly what write uses.
     */
    override fun allocationSize(value: List<T>): ULong = 4UL + value.sumOf { inner.allocationSize(it) }

    override fun write(value: List<T>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { inner.write(it, buf) }
    }
}

object FfiConverterLong : FfiConverter<Long, Long> {
    /**
     * The boundary value is the Long itself, so lift and lower pass it through unchanged.
     */
    override fun lift(value: Long) = value
    override fun lower(value: Long) = value
    override fun read(buf: ByteBuffer) = buf.getLong()
    override fun allocationSize(value: Long) = 8UL
    override fun write(value: Long, buf: ByteBuffer) {
        buf.putLong(value)
    }
}

object FfiConverterBoolean : FfiConverter<Boolean, Byte> {
    /**
     * Any nonzero byte is true.
     */
    override fun lift(value: Byte) = value.toInt() != 0
    override fun lower(value: Boolean): Byte = if (value) 1 else 0
    override fun read(buf: ByteBuffer) = lift(buf.get())
    override fun allocationSize(value: Boolean) = 1UL
    override fun write(value: Boolean, buf: ByteBuffer) {
        buf.put(lower(value))
    }
}

/** A read/write position in a call's argument and return memory. */
class UniffiBufferCursor(val pointer: Pointer, var offset: Long = 0L)

object UniffiFfiSerializerLong {
    fun size(): Long = 8L
    /**
     * Offsets advance by 8 on both sides, so read order must match write order.
     */
    fun read(cursor: UniffiBufferCursor): Long = cursor.pointer.getLong(cursor.offset).also { cursor.offset += 8 }
    fun write(cursor: UniffiBufferCursor, value: Long) {
        cursor.pointer.setLong(cursor.offset, value)
        cursor.offset += 8
    }
}

object UniffiFfiSerializerHandle {
    fun size(): Long = 8L
    /**
     * Shares the Long's 8-byte layout.
     */
    fun read(cursor: UniffiBufferCursor): Long = UniffiFfiSerializerLong.read(cursor)
    fun write(cursor: UniffiBufferCursor, value: Long) = UniffiFfiSerializerLong.write(cursor, value)
}

object UniffiFfiSerializerInt {
    fun size(): Long = 4L
    fun read(cursor: UniffiBufferCursor): Int = cursor.pointer.getInt(cursor.offset).also { cursor.offset += 4 }
    fun write(cursor: UniffiBufferCursor, value: Int) {
        cursor.pointer.setInt(cursor.offset, value)
        cursor.offset += 4
    }
}

object UniffiFfiSerializerByte {
    fun size(): Long = 1L
    fun read(cursor: UniffiBufferCursor): Byte = cursor.pointer.getByte(cursor.offset).also { cursor.offset += 1 }
    fun write(cursor: UniffiBufferCursor, value: Byte) {
        cursor.pointer.setByte(cursor.offset, value)
        cursor.offset += 1
    }
}

/**
 * A RustBuffer crosses a call as a slot id; the buffer itself waits here until the other side
 * reads the slot. Id 0 is an empty buffer.
 */
object UniffiFfiSerializerRustBuffer {
    /**
     * Buffers wait here between write and read; an unread id keeps its buffer.
     */
    private val pending = ConcurrentHashMap<Long, RustBuffer>()
    private val nextId = AtomicLong(0)

    fun size(): Long = 8L

    fun write(cursor: UniffiBufferCursor, value: RustBuffer) {
        // The first real id is 1; a buffer without data goes out as 0 and is not stored.
        val id = if (value.data == null) 0L else nextId.incrementAndGet().also { pending[it] = value }
        UniffiFfiSerializerLong.write(cursor, id)
    }

    fun read(cursor: UniffiBufferCursor): RustBuffer.ByValue {
        // remove makes each id good for one read; id 0 or an unknown id returns an empty ByValue
        // with null data.
        val value = pending.remove(UniffiFfiSerializerLong.read(cursor)) ?: return RustBuffer.ByValue()
        // Copying data and len leaves both objects sharing one ByteBuffer.
        return value as? RustBuffer.ByValue ?: RustBuffer.ByValue().also {
            it.data = value.data
            it.len = value.len
        }
    }
}

/** The outcome of a native call: a code and, for errors, the encoded error. */
class UniffiRustCallStatus(
    var code: Byte = UNIFFI_CALL_SUCCESS,
    var errorBuf: RustBuffer.ByValue = RustBuffer.ByValue(),
) {
    /**
     * Computed on each access from code, so they follow later changes to code.
     */
    val isSuccess get() = code == UNIFFI_CALL_SUCCESS
    val isError get() = code == UNIFFI_CALL_ERROR
    val isPanic get() = code == UNIFFI_CALL_UNEXPECTED_ERROR
}

object UniffiFfiSerializerUniffiRustCallStatus {
    /**
     * The code byte plus the 8-byte id make 9 bytes, with no padding.
     */
    fun size(): Long = UniffiFfiSerializerByte.size() + UniffiFfiSerializerRustBuffer.size()
    /**
     * Code first, then the error buffer's id, matching write.
     */
    fun read(cursor: UniffiBufferCursor) =
        UniffiRustCallStatus(UniffiFfiSerializerByte.read(cursor), UniffiFfiSerializerRustBuffer.read(cursor))
    fun write(cursor: UniffiBufferCursor, value: UniffiRustCallStatus) {
        UniffiFfiSerializerByte.write(cursor, value.code)
        UniffiFfiSerializerRustBuffer.write(cursor, value.errorBuf)
    }
}

/** Lifts the error buffer of a failed call into the call's exception type. */
interface UniffiRustCallStatusErrorHandler<E> {
    fun lift(errorBuf: RustBuffer.ByValue): E
}

class InternalException(message: String) : kotlin.Exception(message)

/** Marks the constructor that makes an object with no native counterpart. */
object NoHandle

/** Marks the constructor that wraps a handle the native side gave out. */
object UniffiWithHandle

/** Kotlin objects backed by a native handle; `destroy` frees the handle. */
interface Disposable {
    fun destroy()
}

/** Runs a clean-up action once its object is unreachable, or earlier through `clean`. */
interface UniffiCleaner {
    interface Cleanable {
        fun clean()
    }

    /**
     * If cleanUpTask holds value, value never becomes unreachable and the task waits for clean.
     */
    fun register(value: Any, cleanUpTask: Runnable): Cleanable

    companion object
}

internal class JavaLangRefCleaner : UniffiCleaner {
    /**
     * Each instance starts its own daemon thread through Cleaner.create.
     */
    private val cleaner = java.lang.ref.Cleaner.create()

    override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable {
        val cleanable = cleaner.register(value, cleanUpTask)
        return object : UniffiCleaner.Cleanable {
            // The task runs at most once, whichever of clean or the cleaner comes first.
            override fun clean() = cleanable.clean()
        }
    }
}

internal class UniffiJnaCleaner : UniffiCleaner {
    /**
     * Takes JNA's internal cleaner from getCleaner instead of starting a new one.
     */
    private val cleaner = com.sun.jna.internal.Cleaner.getCleaner()

    override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable {
        val cleanable = cleaner.register(value, cleanUpTask)
        return object : UniffiCleaner.Cleanable {
            override fun clean() = cleanable.clean()
        }
    }
}

object FfiConverterString: FfiConverter<String, RustBuffer> {
    // Note: we don't inherit from FfiConverterRustBuffer, because we use a
    // special encoding when lowering/lifting.  We can use `RustBuffer.len` to
    // store our length and avoid writing it out to the buffer.
    override fun lift(value: RustBuffer): String {
        // The buffer is freed on every path, including a failed decode, so the caller must not
        // touch value again after lift returns or throws.
        try {
            // len alone gives the byte count; there is no prefix here as there is in read.
            val byteArr = ByteArray(value.len.toInt())
            value.asByteBuffer()!!.get(byteArr)
            return byteArr.toString(Charsets.UTF_8)
        } finally {
            RustBuffer.free(value)
        }
    }

    override fun read(buf: ByteBuffer): String {
        val len = buf.getInt()
        val byteArr = ByteArray(len)
        buf.get(byteArr)
        // Malformed UTF-8 becomes the replacement character; decoding does not throw.
        return byteArr.toString(Charsets.UTF_8)
    }

    override fun lower(value: String): RustBuffer {
        val byteBuf = toUtf8(value)
        // Sized to the encoded bytes exactly, so len is already correct.
        val rbuf = RustBuffer.alloc(byteBuf.limit().toULong())
        rbuf.asByteBuffer()!!.put(byteBuf)
        return rbuf
    }

    // We aren't sure exactly how many bytes our string will be once it's UTF-8
    // encoded.  Allocate 3 bytes per UTF-16 char which will always be
    // enough.
    override fun allocationSize(value: String): ULong {
        // "é" reserves 4 + 3 = 7 bytes, while write uses 4 + 2 = 6.
        val sizeForLength = 4UL
        // For "abc" this reserves 4 + 9 = 13 bytes, though write uses only 7.
        val sizeForString = value.length.toULong() * 3UL
        return sizeForLength + sizeForString
    }

    override fun write(value: String, buf: ByteBuffer) {
        val byteBuf = toUtf8(value)
        // The prefix counts encoded bytes, not chars: "é" is 1 char but 2 bytes, so read gets back
        // exactly the bytes put here.
        buf.putInt(byteBuf.limit())
        buf.put(byteBuf)
    }

    fun toUtf8(value: String): ByteBuffer {
        // Make sure we don't have invalid UTF-16, check for lone surrogates.
        return Charsets.UTF_8.newEncoder().run {
            // With REPORT, a lone surrogate makes encode throw instead of writing a replacement
            // byte.
            onMalformedInput(CodingErrorAction.REPORT)
            // The returned buffer starts at 0 and its limit is the encoded byte count.
            encode(CharBuffer.wrap(value))
        }
    }
}
