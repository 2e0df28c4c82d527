/*
 * Converts a DecryptResponse to and from a byte buffer as its result bytes followed by its scope
 * string, and read, write and allocationSize each visit the fields in that same order.
 */
package mozilla.appservices.push

import java.nio.ByteBuffer

object FfiConverterTypeDecryptResponse : FfiConverterRustBuffer<DecryptResponse> {
    override fun read(buf: ByteBuffer) =
        DecryptResponse(
            result = FfiConverterSequenceByte.read(buf),
            scope = FfiConverterString.read(buf),
        )

    override fun allocationSize(value: DecryptResponse) =
        FfiConverterSequenceByte.allocationSize(value.result) +
                FfiConverterString.allocationSize(value.scope)

    override fun write(value: DecryptResponse, buf: ByteBuffer) {
        FfiConverterSequenceByte.write(value.result, buf)
        FfiConverterString.write(value.scope, buf)
    }
}
