/*
 * Packs the tabs types for the native boundary. Records are written field by field and read back
 * in the same order as constructor arguments. Changing a write without the matching read and
 * allocationSize therefore shifts every later field. Nested lists and maps reuse the sequence and
 * map converters, and enums and errors go out as 1-based int tags. Stores and engines cross as
 * 8-byte handles, with a new handle requested from the native side each time one is lowered.
 */
package mozilla.appservices.remotetabs

import java.nio.ByteBuffer
import mozilla.appservices.sync15.FfiConverterTypeDeviceType

object FfiConverterUInt : FfiConverter<UInt, Int> {
    override fun lift(value: Int) = value.toUInt()
    override fun lower(value: UInt) = value.toInt()
    override fun read(buf: ByteBuffer) = lift(buf.getInt())
    override fun allocationSize(value: UInt) = 4UL
    override fun write(value: UInt, buf: ByteBuffer) {
        buf.putInt(lower(value))
    }
}

object FfiConverterOptionalString : FfiConverterOptional<String>(FfiConverterString)

object FfiConverterTypeWindowType : FfiConverterRustBuffer<WindowType> {
    /**
     * Variants are numbered from 1, so NORMAL is 1 and PRIVATE is 2. A read of 2 gives
     * values()[1], and 0, 3 or any other int throws. Adding or reordering variants changes these
     * numbers.
     */
    override fun read(buf: ByteBuffer) = WindowType.values().getOrNull(buf.getInt() - 1)
        ?: throw RuntimeException("invalid enum value, something is very wrong!!")
    override fun allocationSize(value: WindowType) = 4UL
    override fun write(value: WindowType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}

object FfiConverterTypeRemoteTabRecord : FfiConverterRustBuffer<RemoteTabRecord> {
    /**
     * The arguments are evaluated left to right, each one consuming its own bytes. Their order
     * must match write below: title, urlHistory, icon, lastUsed, inactive, windowId, tabGroupId.
     */
    override fun read(buf: ByteBuffer) = RemoteTabRecord(
        FfiConverterString.read(buf), FfiConverterSequenceString.read(buf), FfiConverterOptionalString.read(buf),
        FfiConverterLong.read(buf), FfiConverterBoolean.read(buf), FfiConverterString.read(buf), FfiConverterString.read(buf),
    )

    /**
     * The 9UL is the fixed allowance for lastUsed and inactive, the only fields whose size does
     * not depend on their value.
     */
    override fun allocationSize(value: RemoteTabRecord) = FfiConverterString.allocationSize(value.title) +
        FfiConverterSequenceString.allocationSize(value.urlHistory) + FfiConverterOptionalString.allocationSize(value.icon) +
        9UL + FfiConverterString.allocationSize(value.windowId) + FfiConverterString.allocationSize(value.tabGroupId)

    override fun write(value: RemoteTabRecord, buf: ByteBuffer) {
        FfiConverterString.write(value.title, buf)
        FfiConverterSequenceString.write(value.urlHistory, buf)
        FfiConverterOptionalString.write(value.icon, buf)
        FfiConverterLong.write(value.lastUsed, buf)
        FfiConverterBoolean.write(value.inactive, buf)
        FfiConverterString.write(value.windowId, buf)
        FfiConverterString.write(value.tabGroupId, buf)
    }
}

object FfiConverterSequenceTypeRemoteTabRecord : FfiConverterSequence<RemoteTabRecord>(FfiConverterTypeRemoteTabRecord)

object FfiConverterTypeTabGroup : FfiConverterRustBuffer<TabGroup> {
    override fun read(buf: ByteBuffer) =
        TabGroup(FfiConverterString.read(buf), FfiConverterString.read(buf), FfiConverterBoolean.read(buf))

    /**
     * The trailing 1 byte is the allowance for collapsed.
     */
    override fun allocationSize(value: TabGroup) =
        FfiConverterString.allocationSize(value.id) + FfiConverterString.allocationSize(value.name) + 1UL

    override fun write(value: TabGroup, buf: ByteBuffer) {
        FfiConverterString.write(value.id, buf)
        FfiConverterString.write(value.name, buf)
        FfiConverterBoolean.write(value.collapsed, buf)
    }
}

object FfiConverterTypeWindow : FfiConverterRustBuffer<Window> {
    override fun read(buf: ByteBuffer) =
        Window(FfiConverterString.read(buf), FfiConverterLong.read(buf), FfiConverterUInt.read(buf), FfiConverterTypeWindowType.read(buf))

    /**
     * The 16 bytes cover lastUsed, index (4, as FfiConverterUInt reserves) and windowType (4, as
     * its enum converter reserves).
     */
    override fun allocationSize(value: Window) = FfiConverterString.allocationSize(value.id) + 16UL

    override fun write(value: Window, buf: ByteBuffer) {
        FfiConverterString.write(value.id, buf)
        FfiConverterLong.write(value.lastUsed, buf)
        FfiConverterUInt.write(value.index, buf)
        FfiConverterTypeWindowType.write(value.windowType, buf)
    }
}

object FfiConverterTypeLocalTabsInfo : FfiConverterRustBuffer<LocalTabsInfo> {
    /**
     * The same three collections, in the same order, end the ClientRemoteTabs encoding below.
     */
    override fun read(buf: ByteBuffer) = LocalTabsInfo(
        FfiConverterSequenceTypeRemoteTabRecord.read(buf), FfiConverterMapStringTypeTabGroup.read(buf),
        FfiConverterMapStringTypeWindow.read(buf),
    )

    override fun allocationSize(value: LocalTabsInfo) = FfiConverterSequenceTypeRemoteTabRecord.allocationSize(value.tabs) +
        FfiConverterMapStringTypeTabGroup.allocationSize(value.tabGroups) + FfiConverterMapStringTypeWindow.allocationSize(value.windows)

    override fun write(value: LocalTabsInfo, buf: ByteBuffer) {
        FfiConverterSequenceTypeRemoteTabRecord.write(value.tabs, buf)
        FfiConverterMapStringTypeTabGroup.write(value.tabGroups, buf)
        FfiConverterMapStringTypeWindow.write(value.windows, buf)
    }
}

object FfiConverterTypeClientRemoteTabs : FfiConverterRustBuffer<ClientRemoteTabs> {
    /**
     * Client id, name, device type and lastModified come first, then tabs, tab groups and windows
     * as in LocalTabsInfo; the device type uses the sync15 converter.
     */
    override fun read(buf: ByteBuffer) = ClientRemoteTabs(
        FfiConverterString.read(buf), FfiConverterString.read(buf), FfiConverterTypeDeviceType.read(buf), FfiConverterLong.read(buf),
        FfiConverterSequenceTypeRemoteTabRecord.read(buf), FfiConverterMapStringTypeTabGroup.read(buf),
        FfiConverterMapStringTypeWindow.read(buf),
    )

    override fun allocationSize(value: ClientRemoteTabs) = FfiConverterString.allocationSize(value.clientId) +
        FfiConverterString.allocationSize(value.clientName) + FfiConverterTypeDeviceType.allocationSize(value.deviceType) + 8UL +
        FfiConverterSequenceTypeRemoteTabRecord.allocationSize(value.remoteTabs) +
        FfiConverterMapStringTypeTabGroup.allocationSize(value.tabGroups) + FfiConverterMapStringTypeWindow.allocationSize(value.windows)

    override fun write(value: ClientRemoteTabs, buf: ByteBuffer) {
        FfiConverterString.write(value.clientId, buf)
        FfiConverterString.write(value.clientName, buf)
        FfiConverterTypeDeviceType.write(value.deviceType, buf)
        FfiConverterLong.write(value.lastModified, buf)
        FfiConverterSequenceTypeRemoteTabRecord.write(value.remoteTabs, buf)
        FfiConverterMapStringTypeTabGroup.write(value.tabGroups, buf)
        FfiConverterMapStringTypeWindow.write(value.windows, buf)
    }
}

object FfiConverterTypeTabsApiError : FfiConverterRustBuffer<TabsApiException> {
    override fun read(buf: ByteBuffer): TabsApiException {
        // The kind tag comes before the reason string: 1 is SyncError and 2 is
        // UnexpectedTabsError. Any other tag throws instead of returning an error.
        val kind = buf.getInt()
        val reason = FfiConverterString.read(buf)
        return when (kind) {
            1 -> TabsApiException.SyncError(reason)
            2 -> TabsApiException.UnexpectedTabsError(reason)
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: TabsApiException): ULong = 4UL + FfiConverterString.allocationSize(value.message ?: "")

    override fun write(value: TabsApiException, buf: ByteBuffer) {
        // Any exception that is not a SyncError is written as kind 2. Both subclasses pass reason
        // as their message, so the reason is what gets written: SyncError("bad") becomes int 1,
        // int 3, then the bytes of "bad".
        buf.putInt(if (value is TabsApiException.SyncError) 1 else 2)
        FfiConverterString.write(value.message ?: "", buf)
    }
}

/** Objects cross the boundary as their handles. */
object FfiConverterTypeTabsStore : FfiConverter<TabsStore, Long> {
    /**
     * Each lowering asks the native side for a new handle. The object's own handle is left for its
     * cleaner to free.
     */
    override fun lower(value: TabsStore): Long = value.uniffiCloneHandle()
    override fun lift(value: Long) = TabsStore(UniffiWithHandle, value)
    /**
     * Inside a buffer, an object is its raw 8-byte handle, lowered and lifted the same way as at
     * the top level.
     */
    override fun read(buf: ByteBuffer) = lift(buf.getLong())
    override fun allocationSize(value: TabsStore) = 8UL
    override fun write(value: TabsStore, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}

object FfiConverterTypeTabsBridgedEngine : FfiConverter<TabsBridgedEngine, Long> {
    override fun lower(value: TabsBridgedEngine): Long = value.uniffiCloneHandle()
    override fun lift(value: Long) = TabsBridgedEngine(UniffiWithHandle, value)
    override fun read(buf: ByteBuffer) = lift(buf.getLong())
    override fun allocationSize(value: TabsBridgedEngine) = 8UL
    override fun write(value: TabsBridgedEngine, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}

object FfiConverterTypeRemoteCommandStore : FfiConverter<RemoteCommandStore, Long> {
    override fun lower(value: RemoteCommandStore): Long = value.uniffiCloneHandle()
    /**
     * The handle is wrapped in a new RemoteCommandStore, whose constructor registers its cleanup.
     * Each lifted handle is therefore freed once that wrapper is destroyed or becomes unreachable.
     */
    override fun lift(value: Long) = RemoteCommandStore(UniffiWithHandle, value)
    override fun read(buf: ByteBuffer) = lift(buf.getLong())
    override fun allocationSize(value: RemoteCommandStore) = 8UL
    override fun write(value: RemoteCommandStore, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
