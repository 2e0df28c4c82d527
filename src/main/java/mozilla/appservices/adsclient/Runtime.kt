/*
 * Moves values across the native boundary in two ways: converters encode Kotlin values into
 * big-endian byte buffers in JNA-allocated memory, and frame serializers put fixed 8-byte slots
 * into a call frame through a cursor. Lowering sizes a value with allocationSize, allocates a
 * RustBuffer, writes the value and trims len to what was written, while lifting reads the value
 * and then frees the buffer. After each call, uniffiCheckCallStatus turns a status other than
 * success into an exception. Kotlin objects lent to the native side live in handle maps, and
 * objects with native memory are freed through Disposable or the cleaner.
 */
package mozilla.appservices.adsclient

import com.sun.jna.Memory
import com.sun.jna.Pointer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ConcurrentHashMap

// The uniffi runtime of this package: buffers, converters, call status and cleaner that the
// bindings lower their arguments into and lift their results from.

/**
 * A byte buffer owned by the native side: its capacity, the length in use and the data.
 */
open class RustBuffer {
    /**
     * capacity stays the size asked of alloc, while len is cut down to the bytes actually written
     * once a value is lowered.
     */
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    class ByValue : RustBuffer()

    /**
     * The view starts at offset 0 and spans len bytes in big-endian order; a buffer with no data
     * gives null, which callers here turn into an exception with !!.
     */
    fun asByteBuffer(): ByteBuffer? = data?.getByteBuffer(0, len)?.order(ByteOrder.BIG_ENDIAN)

    companion object {
        // Allocated memory stays reachable here until free(), as memory the native side owns.
        private val allocated = ConcurrentHashMap<Long, Memory>()

        fun alloc(size: ULong): ByValue {
            // At least one byte is allocated, since JNA refuses a zero-sized Memory, while
            // capacity and len still record the size asked for, so an empty string gets a one-byte
            // block and len 0.
            val memory = Memory(maxOf(size.toLong(), 1L))
            // Keyed by native address, so free can find the Memory from the buffer's pointer
            // alone, even on a buffer the native side handed back.
            allocated[Pointer.nativeValue(memory)] = memory
            return ByValue().apply {
                capacity = size.toLong()
                len = size.toLong()
                data = memory
            }
        }

        fun free(buf: RustBuffer) {
            // close releases the native memory at once; a buffer with null data, or whose address
            // is no longer in the map, is left alone, so freeing the same buffer twice does
            // nothing the second time.
            buf.data?.let { allocated.remove(Pointer.nativeValue(it))?.close() }
        }

        /**
         * An empty buffer: zero capacity, zero len and null data.
         */
        fun default(): ByValue = ByValue()
    }
}

interface FfiConverter<KotlinType, FfiType> {
    fun lift(value: FfiType): KotlinType
    fun lower(value: KotlinType): FfiType
    fun read(buf: ByteBuffer): KotlinType

    /** An upper bound of the bytes [write] puts. */
    fun allocationSize(value: KotlinType): ULong
    fun write(value: KotlinType, buf: ByteBuffer)

    /**
     * Allocates the bound, writes, then cuts len to the position reached; for "héllo" the bound is
     * 4 + 5 × 3 = 19 bytes, the write puts 4 + 6 = 10, so capacity stays 19 and len becomes 10.
     */
    fun lowerIntoRustBuffer(value: KotlinType): RustBuffer.ByValue {
        val rbuf = RustBuffer.alloc(allocationSize(value))
        // alloc always sets data, so this view is never null.
        val bbuf = rbuf.asByteBuffer()!!
        write(value, bbuf)
        rbuf.len = bbuf.position().toLong()
        return rbuf
    }

    /**
     * The buffer is freed even when read throws, so it must not be used after this call either
     * way.
     */
    fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): KotlinType {
        try {
            return read(rbuf.asByteBuffer()!!)
        } finally {
            RustBuffer.free(rbuf)
        }
    }
}

interface FfiConverterRustBuffer<KotlinType> : FfiConverter<KotlinType, RustBuffer.ByValue> {
    /**
     * Lifting takes ownership of the buffer and frees it, so a caller must not free or read it
     * again.
     */
    override fun lift(value: RustBuffer.ByValue): KotlinType = liftFromRustBuffer(value)
    override fun lower(value: KotlinType): RustBuffer.ByValue = lowerIntoRustBuffer(value)
}

/** A value that may be absent: a tag byte, then the value. */
open class FfiConverterOptional<T>(private val inner: FfiConverter<T, *>) : FfiConverterRustBuffer<T?> {
    /**
     * Any non-zero tag counts as present, though write only ever puts 0 or 1.
     */
    override fun read(buf: ByteBuffer): T? = if (buf.get().toInt() == 0) null else inner.read(buf)

    /**
     * A null costs the 1 tag byte; "ab" costs 1 + 4 + 6 = 11.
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

/** A list: its size, then the items. */
open class FfiConverterSequence<T>(private val inner: FfiConverter<T, *>) : FfiConverterRustBuffer<List<T>> {
    /**
     * The Int count sets how many items are read, one after another from the same buffer; a
     * negative count makes List throw IllegalArgumentException.
     */
    override fun read(buf: ByteBuffer): List<T> = List(buf.getInt()) { inner.read(buf) }

    /**
     * The 4 is the count; ["a", "bc"] gives 4 + 7 + 10 = 21 bytes of bound.
     */
    override fun allocationSize(value: List<T>): ULong = 4UL + value.sumOf { inner.allocationSize(it) }

    override fun write(value: List<T>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { inner.write(it, buf) }
    }
}

/** A map: its size, then each key followed by its value. */
open class FfiConverterMap<K, V>(
    private val keyConverter: FfiConverter<K, *>,
    private val valueConverter: FfiConverter<V, *>,
) : FfiConverterRustBuffer<Map<K, V>> {
    override fun read(buf: ByteBuffer): Map<K, V> {
        val len = buf.getInt()
        // Pairs are read key first; if a key repeats, put keeps the later value, so the map can
        // hold fewer entries than len.
        return buildMap(len) { repeat(len) { put(keyConverter.read(buf), valueConverter.read(buf)) } }
    }

    override fun allocationSize(value: Map<K, V>): ULong =
        4UL + value.entries.sumOf { keyConverter.allocationSize(it.key) + valueConverter.allocationSize(it.value) }

    override fun write(value: Map<K, V>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            keyConverter.write(k, buf)
            valueConverter.write(v, buf)
        }
    }
}

object FfiConverterBoolean : FfiConverter<Boolean, Byte> {
    /**
     * Any non-zero byte is true; lower only produces 1 or 0.
     */
    override fun lift(value: Byte): Boolean = value.toInt() != 0
    override fun read(buf: ByteBuffer): Boolean = lift(buf.get())
    override fun lower(value: Boolean): Byte = if (value) 1.toByte() else 0.toByte()
    override fun allocationSize(value: Boolean) = 1UL
    override fun write(value: Boolean, buf: ByteBuffer) {
        buf.put(lower(value))
    }
}

object FfiConverterUInt : FfiConverter<UInt, Int> {
    /**
     * Both directions reinterpret the same 32 bits, so UInt.MAX_VALUE crosses as -1 and lifts back
     * to 4294967295.
     */
    override fun lift(value: Int): UInt = value.toUInt()
    override fun read(buf: ByteBuffer): UInt = lift(buf.getInt())
    override fun lower(value: UInt): Int = value.toInt()
    override fun allocationSize(value: UInt) = 4UL
    override fun write(value: UInt, buf: ByteBuffer) {
        buf.putInt(value.toInt())
    }
}

/** Strings are lowered as their bare UTF-8 bytes, and written into buffers with a length first. */
object FfiConverterString : FfiConverter<String, RustBuffer.ByValue> {
    /**
     * Takes the buffer's bare bytes, len of them with no length prefix, and frees the buffer even
     * when decoding throws.
     */
    override fun lift(value: RustBuffer.ByValue): String {
        try {
            val byteArr = ByteArray(value.len.toInt())
            value.asByteBuffer()!!.get(byteArr)
            return byteArr.toString(Charsets.UTF_8)
        } finally {
            RustBuffer.free(value)
        }
    }
    override fun read(buf: ByteBuffer): String {
        // Inside a larger buffer a string is an Int byte count followed by that many UTF-8 bytes.
        val byteArr = ByteArray(buf.getInt())
        buf.get(byteArr)
        return byteArr.toString(Charsets.UTF_8)
    }
    override fun lower(value: String): RustBuffer.ByValue {
        // Lowered on its own, a string is only its UTF-8 bytes in a buffer of exactly that size,
        // unlike write, which adds the 4-byte length.
        val bytes = value.toByteArray(Charsets.UTF_8)
        val rbuf = RustBuffer.alloc(bytes.size.toULong())
        rbuf.asByteBuffer()!!.put(bytes)
        return rbuf
    }
    // Three bytes per UTF-16 unit always hold the UTF-8 form.
    override fun allocationSize(value: String): ULong = 4UL + value.length.toULong() * 3UL
    /**
     * The prefix holds the real UTF-8 length, so "é" takes 4 + 2 = 6 of its 7-byte bound.
     */
    override fun write(value: String, buf: ByteBuffer) {
        val bytes = value.toByteArray(Charsets.UTF_8)
        buf.putInt(bytes.size)
        buf.put(bytes)
    }
}

class InternalException(message: String) : kotlin.Exception(message)

/** Marks the constructor that wraps a handle the native side handed out. */
object UniffiWithHandle

/** Marks the constructor of a fake object with no native side. */
object NoHandle

/**
 * Code 0 is success, 1 a declared error with its encoding in errorBuf, 2 a panic with an optional
 * message; a new status starts as success with an empty buffer.
 */
class UniffiRustCallStatus(
    @JvmField var code: Byte = 0,
    @JvmField var errorBuf: RustBuffer.ByValue = RustBuffer.ByValue(),
) {
    fun isSuccess(): Boolean = code == 0.toByte()

    fun isError(): Boolean = code == 1.toByte()

    fun isPanic(): Boolean = code == 2.toByte()

    companion object {
        fun default(): UniffiRustCallStatus = UniffiRustCallStatus()
    }
}

interface UniffiRustCallStatusErrorHandler<E> {
    fun lift(errorBuf: RustBuffer.ByValue): E
}

/**
 * No converter will read the error buffer of a call that declares no error, so it is freed here
 * before the InternalException is returned.
 */
object UniffiNullRustCallStatusErrorHandler : UniffiRustCallStatusErrorHandler<InternalException> {
    override fun lift(errorBuf: RustBuffer.ByValue): InternalException {
        RustBuffer.free(errorBuf)
        return InternalException("Unexpected CALL_ERROR")
    }
}

/**
 * Success returns quietly; an error is lifted by the call's handler, which owns the buffer; a
 * panic uses its buffer as the message when it has bytes; any other code is reported with its
 * number.
 */
internal fun <E : Exception> uniffiCheckCallStatus(
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
    status: UniffiRustCallStatus,
) {
    if (status.isSuccess()) {
        return
    } else if (status.isError()) {
        throw errorHandler.lift(status.errorBuf)
    } else if (status.isPanic()) {
        if (status.errorBuf.len > 0) {
            // The string converter frees errorBuf after reading it.
            throw InternalException(FfiConverterString.lift(status.errorBuf))
        } else {
            throw InternalException("Rust panic")
        }
    } else {
        throw InternalException("Unknown rust call status: ${status.code}")
    }
}

/** Frees what an object holds once it is unreachable, or when [Cleanable.clean] is called. */
interface UniffiCleaner {
    interface Cleanable {
        fun clean()
    }

    fun register(value: Any, cleanUpTask: Runnable): Cleanable

    companion object {
        /**
         * Always the java.lang.ref.Cleaner-based cleaner.
         */
        fun create(): UniffiCleaner = JavaLangRefCleaner()
    }
}

private class JavaLangRefCleaner : UniffiCleaner {
    /**
     * Each JavaLangRefCleaner makes its own Cleaner, and each Cleaner.create() starts its own
     * cleaning thread.
     */
    private val cleaner = java.lang.ref.Cleaner.create()

    override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable {
        // The task must not hold a reference to value, or value never becomes unreachable and the
        // task only runs through clean; Cleaner runs a task at most once either way.
        val cleanable = cleaner.register(value, cleanUpTask)
        return object : UniffiCleaner.Cleanable {
            override fun clean() = cleanable.clean()
        }
    }
}

/** Reads and writes the call frame, a native buffer, from [offset] on. Every slot is 8-byte aligned. */
class UniffiBufferCursor(val pointer: Pointer) {
    /**
     * Every serializer reads or writes at offset and then advances it by its slot size, so the
     * order of calls must match the frame's field order.
     */
    var offset: Long = 0
}

object UniffiFfiSerializerLong {
    fun size(): Long = 8L

    fun write(cursor: UniffiBufferCursor, value: Long) {
        cursor.pointer.setLong(cursor.offset, value)
        cursor.offset += 8
    }

    fun read(cursor: UniffiBufferCursor): Long = cursor.pointer.getLong(cursor.offset).also { cursor.offset += 8 }
}

object UniffiFfiSerializerHandle {
    fun size(): Long = 8L

    fun write(cursor: UniffiBufferCursor, value: Long) = UniffiFfiSerializerLong.write(cursor, value)

    fun read(cursor: UniffiBufferCursor): Long = UniffiFfiSerializerLong.read(cursor)
}

object UniffiFfiSerializerInt {
    /**
     * An Int fills a whole 8-byte slot, widened to Long on write and truncated back to its low 32
     * bits on read.
     */
    fun size(): Long = 8L

    fun write(cursor: UniffiBufferCursor, value: Int) = UniffiFfiSerializerLong.write(cursor, value.toLong())

    fun read(cursor: UniffiBufferCursor): Int = UniffiFfiSerializerLong.read(cursor).toInt()
}

object UniffiFfiSerializerByte {
    /**
     * A Byte also fills a whole 8-byte slot, so a call status takes 8 + 24 = 32 bytes.
     */
    fun size(): Long = 8L

    fun write(cursor: UniffiBufferCursor, value: Byte) = UniffiFfiSerializerLong.write(cursor, value.toLong())

    fun read(cursor: UniffiBufferCursor): Byte = UniffiFfiSerializerLong.read(cursor).toByte()
}

object UniffiFfiSerializerRustBuffer {
    /**
     * Three 8-byte slots: capacity, len, then the data pointer's native address.
     */
    fun size(): Long = 24L

    fun write(cursor: UniffiBufferCursor, value: RustBuffer) {
        UniffiFfiSerializerLong.write(cursor, value.capacity)
        UniffiFfiSerializerLong.write(cursor, value.len)
        // Null data is written as address 0.
        UniffiFfiSerializerLong.write(cursor, value.data?.let { Pointer.nativeValue(it) } ?: 0L)
    }

    fun read(cursor: UniffiBufferCursor): RustBuffer.ByValue = RustBuffer.ByValue().apply {
        capacity = UniffiFfiSerializerLong.read(cursor)
        len = UniffiFfiSerializerLong.read(cursor)
        // Address 0 reads back as null data, mirroring write.
        data = UniffiFfiSerializerLong.read(cursor).let { if (it == 0L) null else Pointer(it) }
    }
}

object UniffiFfiSerializerUniffiRustCallStatus {
    fun size(): Long = 8L + UniffiFfiSerializerRustBuffer.size()

    fun write(cursor: UniffiBufferCursor, value: UniffiRustCallStatus) {
        UniffiFfiSerializerByte.write(cursor, value.code)
        UniffiFfiSerializerRustBuffer.write(cursor, value.errorBuf)
    }

    fun read(cursor: UniffiBufferCursor): UniffiRustCallStatus =
        UniffiRustCallStatus(UniffiFfiSerializerByte.read(cursor), UniffiFfiSerializerRustBuffer.read(cursor))
}

/** An object backed by native memory, which [destroy] frees. */
interface Disposable {
    fun destroy()

    companion object {
        fun destroy(vararg args: Any?) {
            // Arguments that are not Disposable, nulls included, are skipped; the rest are
            // destroyed in argument order.
            args.filterIsInstance<Disposable>().forEach { it.destroy() }
        }
    }
}

/** A function the native side calls back with its frame. */
interface UniffiCallbackFunction : com.sun.jna.Callback {
    fun callback(pointer: Pointer)
}

object UniffiFfiSerializerCallback {
    fun size(): Long = 8L

    fun write(cursor: UniffiBufferCursor, value: UniffiCallbackFunction) {
        // JNA makes a native function pointer for the callback object; that object must stay
        // reachable for as long as the native side may call the pointer.
        cursor.pointer.setPointer(cursor.offset, com.sun.jna.CallbackReference.getFunctionPointer(value))
        cursor.offset += 8
    }

    fun read(cursor: UniffiBufferCursor): UniffiCallbackFunction {
        val function = cursor.pointer.getPointer(cursor.offset)
        cursor.offset += 8
        // Wraps a native function pointer from the frame in a JNA proxy that calls it through
        // callback.
        return com.sun.jna.CallbackReference.getCallback(UniffiCallbackFunction::class.java, function) as UniffiCallbackFunction
    }
}

/**
 * Kotlin objects handed to the native side, by handle. Handles are odd, so they never meet the
 * native side's own.
 */
class UniffiHandleMap<T : Any> {
    private val map = ConcurrentHashMap<Long, T>()
    /**
     * Starts at -1 and grows by 2, so handles run 1, 3, 5 and are always odd.
     */
    private val counter = java.util.concurrent.atomic.AtomicLong(-1L)

    /**
     * Inserting the same object twice gives two distinct handles, each of which must be removed on
     * its own.
     */
    fun insert(obj: T): Long = counter.addAndGet(2L).also { map[it] = obj }

    /**
     * Gives a new handle to the same object; an unknown handle throws before anything is inserted.
     */
    fun clone(handle: Long): Long = insert(get(handle))

    /**
     * Looks the handle up and leaves the entry in place, so repeated gets return the same object.
     */
    fun get(handle: Long): T = map[handle] ?: throw InternalException("UniffiHandleMap.get: Invalid handle")

    /**
     * Removing takes the entry out for good, so a second remove of the same handle throws
     * InternalException.
     */
    fun remove(handle: Long): T = map.remove(handle) ?: throw InternalException("UniffiHandleMap: Invalid handle")
}
