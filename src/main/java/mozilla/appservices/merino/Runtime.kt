/*
 * Allocates RustBuffer memory with JNA, keeping each block in a map by native address until free
 * closes it. Lowering sizes a value, allocates, writes through a big-endian view and trims len to
 * the bytes written; lifting reads that view and always frees the buffer. Primitive widths are
 * fixed here: Boolean 1 byte, Int 4, Long 8.
 */
package mozilla.appservices.merino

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
    @JvmField var capacity: Long = 0
    /**
     * Bytes in use; asByteBuffer exposes exactly this many, and lowering shrinks it to what write
     * put.
     */
    @JvmField var len: Long = 0
    /**
     * Null in a default() buffer, where asByteBuffer then returns null.
     */
    @JvmField var data: Pointer? = null

    class ByValue : RustBuffer()

    fun asByteBuffer(): ByteBuffer? = data?.getByteBuffer(0, len)?.order(ByteOrder.BIG_ENDIAN)

    companion object {
        // Allocated memory stays reachable here until free(), as memory the native side owns.
        private val allocated = ConcurrentHashMap<Long, Memory>()

        fun alloc(size: ULong): ByValue {
            // At least one byte, since JNA's Memory rejects a zero size; capacity and len still
            // record the asked size.
            val memory = Memory(maxOf(size.toLong(), 1L))
            allocated[Pointer.nativeValue(memory)] = memory
            return ByValue().apply {
                capacity = size.toLong()
                len = size.toLong()
                data = memory
            }
        }

        fun free(buf: RustBuffer) {
            // Closes only memory that alloc registered; null data, an address not in the map, or a
            // second free does nothing.
            buf.data?.let { allocated.remove(Pointer.nativeValue(it))?.close() }
        }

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

    fun lowerIntoRustBuffer(value: KotlinType): RustBuffer.ByValue {
        // allocationSize must cover every byte write puts, or write overflows the ByteBuffer; e.g.
        // asking 14 and writing 10 leaves len 10.
        val rbuf = RustBuffer.alloc(allocationSize(value))
        val bbuf = rbuf.asByteBuffer()!!
        write(value, bbuf)
        rbuf.len = bbuf.position().toLong()
        return rbuf
    }

    fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): KotlinType {
        try {
            // The finally frees rbuf even when read throws, so the caller must not use it
            // afterwards.
            return read(rbuf.asByteBuffer()!!)
        } finally {
            RustBuffer.free(rbuf)
        }
    }
}

interface FfiConverterRustBuffer<KotlinType> : FfiConverter<KotlinType, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue): KotlinType = liftFromRustBuffer(value)
    override fun lower(value: KotlinType): RustBuffer.ByValue = lowerIntoRustBuffer(value)
}

object FfiConverterBoolean : FfiConverter<Boolean, Byte> {
    /**
     * Any nonzero byte reads as true, e.g. 2; lower only writes 0 or 1.
     */
    override fun lift(value: Byte): Boolean = value.toInt() != 0
    override fun read(buf: ByteBuffer): Boolean = lift(buf.get())
    override fun lower(value: Boolean): Byte = if (value) 1.toByte() else 0.toByte()
    override fun allocationSize(value: Boolean) = 1UL
    override fun write(value: Boolean, buf: ByteBuffer) {
        buf.put(lower(value))
    }
}

object FfiConverterInt : FfiConverter<Int, Int> {
    override fun lift(value: Int): Int = value
    override fun read(buf: ByteBuffer): Int = buf.getInt()
    override fun lower(value: Int): Int = value
    override fun allocationSize(value: Int) = 4UL
    override fun write(value: Int, buf: ByteBuffer) {
        buf.putInt(value)
    }
}

object FfiConverterLong : FfiConverter<Long, Long> {
    override fun lift(value: Long): Long = value
    override fun read(buf: ByteBuffer): Long = buf.getLong()
    override fun lower(value: Long): Long = value
    override fun allocationSize(value: Long) = 8UL
    override fun write(value: Long, buf: ByteBuffer) {
        buf.putLong(value)
    }
}
