/*
 * Checks that the Blockstore callback stubs decode a binder call by hand and pass the status and
 * payload to their Kotlin overrides. Each call goes through the real Stub.transact with a Parcel
 * built to match the callback interface. The overrides append to one shared list, so the
 * assertions depend on the calls running in order.
 */
package com.google.android.gms.auth.blockstore.internal

import android.os.Parcel
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BlockstoreCallbacksTest {
    private val results = mutableListOf<Any?>()

    /**
     * Every callback parcel starts with the same status, and write adds the payload that differs
     * per callback.
     */
    private fun call(stub: android.os.Binder, descriptor: String, write: Parcel.() -> Unit) {
        val data = Parcel.obtain().apply {
            writeInterfaceToken(descriptor)
            // The 1 marks the Status as present before its fields, as AIDL writes non-null
            // parcelables.
            writeInt(1)
            Status(7, "done").writeToParcel(this, 0)
            write()
            // Rewinds so the stub reads from the interface token onward.
            setDataPosition(0)
        }
        // Code 1, the first transaction code, selects the callback's single method; the reply
        // parcel is not inspected.
        stub.transact(1, data, Parcel.obtain(), 0)
    }

    @Test
    fun `each callback hands on the status and the result that the service sends`() {
        call(
            object : IGetBlockstoreDataCallback.Stub() {
                override fun onGetBlockstoreData(status: Status, bytes: ByteArray) {
                    results += status.statusCode
                    results += bytes
                }
            },
            "com.google.android.gms.auth.blockstore.internal.IGetBlockstoreDataCallback",
        ) { writeByteArray(byteArrayOf(1, 2, 3)) }
        call(
            object : IDeleteBytesCallback.Stub() {
                override fun onDeleteBytesResult(status: Status, deleted: Boolean) {
                    results += deleted
                }
            },
            "com.google.android.gms.auth.blockstore.internal.IDeleteBytesCallback",
        ) { writeInt(1) }
        call(
            object : IGetAccessForPackageCallback.Stub() {
                override fun onGetAccessResult(status: Status, result: Int) {
                    results += result
                }
            },
            "com.google.android.gms.auth.blockstore.internal.IGetAccessForPackageCallback",
        ) { writeInt(4) }

        // Only the first callback records the status code, so the list is [7, bytes, true, 4],
        // where true comes from the written int 1 and 4 is passed through as is.
        assertEquals(7, results[0])
        assertArrayEquals(byteArrayOf(1, 2, 3), results[1] as ByteArray)
        assertEquals(listOf(true, 4), results.drop(2))
    }
}
