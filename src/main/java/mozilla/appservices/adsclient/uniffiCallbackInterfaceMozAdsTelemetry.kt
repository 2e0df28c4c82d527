/*
 * Exposes a Kotlin MozAdsTelemetry implementation to Rust through a table of native callback entry
 * points. Each callback gets a pointer to a shared argument buffer and reads a handle and then the
 * call's arguments with a cursor. It looks up the Kotlin object in
 * FfiConverterTypeMozAdsTelemetry.handleMap and writes its result back from the start of that same
 * buffer. The free and clone entries manage handle entries in that shared map, while the five
 * record entries lift strings, call the object and report a call status. register must run to pass
 * the seven-entry vtable to the library before Rust can use any of these entries.
 */
package mozilla.appservices.adsclient

import com.sun.jna.Memory
import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceMozAdsTelemetry {
    object uniffiFree : UniffiCallbackFunction {
        override fun callback(pointer: Pointer) {
            // The only argument is the handle; removing it means the map no longer holds the
            // Kotlin object under that handle.
            val uniffiHandle = UniffiFfiSerializerHandle.read(UniffiBufferCursor(pointer))
            FfiConverterTypeMozAdsTelemetry.handleMap.remove(uniffiHandle)
        }
    }

    object uniffiClone : UniffiCallbackFunction {
        override fun callback(pointer: Pointer) {
            // A fresh cursor starts at offset zero, so the handle is read from the first bytes of
            // the buffer.
            val uniffiHandle = UniffiFfiSerializerHandle.read(UniffiBufferCursor(pointer))
            val clonedHandle = FfiConverterTypeMozAdsTelemetry.handleMap.clone(uniffiHandle)
            // The cloned handle is written back over the argument buffer
            UniffiFfiSerializerHandle.write(UniffiBufferCursor(pointer), clonedHandle)
        }
    }

    object recordBuildCacheError : UniffiCallbackFunction {
        override fun callback(pointer: Pointer) {
            // Reads must follow the order Rust packed the arguments: handle first, then
            // errorLabel, then operation, with the cursor advancing past each value.
            val cursor = UniffiBufferCursor(pointer)
            val uniffiHandle = UniffiFfiSerializerHandle.read(cursor)
            val errorLabel = UniffiFfiSerializerRustBuffer.read(cursor)
            val operation = UniffiFfiSerializerRustBuffer.read(cursor)
            // The lookup sits outside the try block, so an exception thrown here escapes the
            // callback instead of becoming a status write.
            val uniffiObj = FfiConverterTypeMozAdsTelemetry.handleMap.get(uniffiHandle)

            try {
                uniffiObj.`recordBuildCacheError`(
                    FfiConverterString.lift(errorLabel),
                    FfiConverterString.lift(operation),
                )
                // A new cursor at the buffer's start writes the default status over the arguments
                // read above; the earlier cursor is not reused because it has already advanced
                // past them.
                UniffiFfiSerializerUniffiRustCallStatus.write(UniffiBufferCursor(pointer), UniffiRustCallStatus.default())
            } catch (exception: Exception) {
                // Report the failure to Rust as an unexpected error (status code 2)
                val statusCursor = UniffiBufferCursor(pointer)
                try {
                    // The full stack trace text is lowered into a RustBuffer and becomes the error
                    // message carried with status 2.
                    val errorBuffer = FfiConverterString.lower(exception.stackTraceToString())
                    UniffiFfiSerializerUniffiRustCallStatus.write(statusCursor, UniffiRustCallStatus(2, errorBuffer))
                } catch (lowerException: Throwable) {
                    // If lowering the message throws, status 2 is still written, with a default
                    // buffer instead of a message.
                    UniffiFfiSerializerUniffiRustCallStatus.write(statusCursor, UniffiRustCallStatus(2, RustBuffer.default()))
                }
            }
        }
    }

    object recordClientError : UniffiCallbackFunction {
        override fun callback(pointer: Pointer) {
            // Same layout as recordBuildCacheError: handle, then two string buffers, read in that
            // order.
            val cursor = UniffiBufferCursor(pointer)
            val uniffiHandle = UniffiFfiSerializerHandle.read(cursor)
            val errorLabel = UniffiFfiSerializerRustBuffer.read(cursor)
            val operation = UniffiFfiSerializerRustBuffer.read(cursor)
            // As above, this lookup happens before the try, so an exception it throws is not
            // reported through the status.
            val uniffiObj = FfiConverterTypeMozAdsTelemetry.handleMap.get(uniffiHandle)

            try {
                uniffiObj.`recordClientError`(
                    FfiConverterString.lift(errorLabel),
                    FfiConverterString.lift(operation),
                )
                // A success status overwrites the argument bytes from offset zero.
                UniffiFfiSerializerUniffiRustCallStatus.write(UniffiBufferCursor(pointer), UniffiRustCallStatus.default())
            } catch (exception: Exception) {
                // Report the failure to Rust as an unexpected error (status code 2)
                val statusCursor = UniffiBufferCursor(pointer)
                try {
                    val errorBuffer = FfiConverterString.lower(exception.stackTraceToString())
                    // Any Exception from the Kotlin implementation is reported as status 2 with
                    // its stack trace text.
                    UniffiFfiSerializerUniffiRustCallStatus.write(statusCursor, UniffiRustCallStatus(2, errorBuffer))
                } catch (lowerException: Throwable) {
                    UniffiFfiSerializerUniffiRustCallStatus.write(statusCursor, UniffiRustCallStatus(2, RustBuffer.default()))
                }
            }
        }
    }

    object recordClientOperationTotal : UniffiCallbackFunction {
        override fun callback(pointer: Pointer) {
            // This entry takes a single string, so only the handle and operation are read before
            // the lookup.
            val cursor = UniffiBufferCursor(pointer)
            val uniffiHandle = UniffiFfiSerializerHandle.read(cursor)
            val operation = UniffiFfiSerializerRustBuffer.read(cursor)
            val uniffiObj = FfiConverterTypeMozAdsTelemetry.handleMap.get(uniffiHandle)

            try {
                uniffiObj.`recordClientOperationTotal`(
                    FfiConverterString.lift(operation),
                )
                // Only the status goes back to Rust here; the call returns nothing else.
                UniffiFfiSerializerUniffiRustCallStatus.write(UniffiBufferCursor(pointer), UniffiRustCallStatus.default())
            } catch (exception: Exception) {
                // Report the failure to Rust as an unexpected error (status code 2)
                val statusCursor = UniffiBufferCursor(pointer)
                try {
                    val errorBuffer = FfiConverterString.lower(exception.stackTraceToString())
                    UniffiFfiSerializerUniffiRustCallStatus.write(statusCursor, UniffiRustCallStatus(2, errorBuffer))
                } catch (lowerException: Throwable) {
                    UniffiFfiSerializerUniffiRustCallStatus.write(statusCursor, UniffiRustCallStatus(2, RustBuffer.default()))
                }
            }
        }
    }

    object recordDeserializationError : UniffiCallbackFunction {
        override fun callback(pointer: Pointer) {
            // Arguments are read as handle, errorLabel, operation; changing this order would
            // misread the buffer.
            val cursor = UniffiBufferCursor(pointer)
            val uniffiHandle = UniffiFfiSerializerHandle.read(cursor)
            val errorLabel = UniffiFfiSerializerRustBuffer.read(cursor)
            val operation = UniffiFfiSerializerRustBuffer.read(cursor)
            val uniffiObj = FfiConverterTypeMozAdsTelemetry.handleMap.get(uniffiHandle)

            try {
                uniffiObj.`recordDeserializationError`(
                    FfiConverterString.lift(errorLabel),
                    FfiConverterString.lift(operation),
                )
                // The status written here overwrites the handle and both argument buffers that
                // were read above.
                UniffiFfiSerializerUniffiRustCallStatus.write(UniffiBufferCursor(pointer), UniffiRustCallStatus.default())
            } catch (exception: Exception) {
                // Report the failure to Rust as an unexpected error (status code 2)
                val statusCursor = UniffiBufferCursor(pointer)
                try {
                    val errorBuffer = FfiConverterString.lower(exception.stackTraceToString())
                    // The inner try means that a failure while building the message still leaves a
                    // status in the buffer.
                    UniffiFfiSerializerUniffiRustCallStatus.write(statusCursor, UniffiRustCallStatus(2, errorBuffer))
                } catch (lowerException: Throwable) {
                    UniffiFfiSerializerUniffiRustCallStatus.write(statusCursor, UniffiRustCallStatus(2, RustBuffer.default()))
                }
            }
        }
    }

    object recordHttpCacheOutcome : UniffiCallbackFunction {
        override fun callback(pointer: Pointer) {
            // Here the first string is cacheableLabel rather than an error label; the read order
            // is otherwise the same.
            val cursor = UniffiBufferCursor(pointer)
            val uniffiHandle = UniffiFfiSerializerHandle.read(cursor)
            val cacheableLabel = UniffiFfiSerializerRustBuffer.read(cursor)
            val operation = UniffiFfiSerializerRustBuffer.read(cursor)
            val uniffiObj = FfiConverterTypeMozAdsTelemetry.handleMap.get(uniffiHandle)

            try {
                uniffiObj.`recordHttpCacheOutcome`(
                    FfiConverterString.lift(cacheableLabel),
                    FfiConverterString.lift(operation),
                )
                // The default status is written only when the Kotlin call returns without
                // throwing.
                UniffiFfiSerializerUniffiRustCallStatus.write(UniffiBufferCursor(pointer), UniffiRustCallStatus.default())
            } catch (exception: Exception) {
                // Report the failure to Rust as an unexpected error (status code 2)
                val statusCursor = UniffiBufferCursor(pointer)
                try {
                    val errorBuffer = FfiConverterString.lower(exception.stackTraceToString())
                    // As in the other record entries, the stack trace is sent with status 2.
                    UniffiFfiSerializerUniffiRustCallStatus.write(statusCursor, UniffiRustCallStatus(2, errorBuffer))
                } catch (lowerException: Throwable) {
                    UniffiFfiSerializerUniffiRustCallStatus.write(statusCursor, UniffiRustCallStatus(2, RustBuffer.default()))
                }
            }
        }
    }

    internal fun register(lib: UniffiLib) {
        // The vtable holds one callback pointer per entry, in this order
        val memory = Memory(UniffiFfiSerializerCallback.size() * 7L)
        val cursor = UniffiBufferCursor(memory)

        // uniffiFree and uniffiClone take the first two slots, ahead of the five record methods.
        UniffiFfiSerializerCallback.write(cursor, uniffiFree)
        UniffiFfiSerializerCallback.write(cursor, uniffiClone)
        UniffiFfiSerializerCallback.write(cursor, recordBuildCacheError)
        UniffiFfiSerializerCallback.write(cursor, recordClientError)
        UniffiFfiSerializerCallback.write(cursor, recordClientOperationTotal)
        UniffiFfiSerializerCallback.write(cursor, recordDeserializationError)
        UniffiFfiSerializerCallback.write(cursor, recordHttpCacheOutcome)

        // The filled block goes to the native side in one call; until this runs, Rust has no
        // entries through which to call the Kotlin object.
        lib.`uniffi_ptr_ads_client_fn_init_callback_vtable_mozadstelemetry`(memory)
    }
}
