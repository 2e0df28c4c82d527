/*
 * Passes org.json JSONObject values across the boundary as JSON text: each direction goes through
 * the string converter, serializing with toString and parsing with the JSONObject constructor.
 */
package mozilla.appservices.remotesettings

import java.nio.ByteBuffer

import org.json.JSONObject

public object FfiConverterTypeRsJsonObject: FfiConverter<JSONObject, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue): JSONObject {
        val jsonString = FfiConverterString.lift(value)
        return JSONObject(jsonString)
    }

    /**
     * Malformed text makes the JSONObject constructor throw JSONException.
     */
    override fun read(buf: ByteBuffer): JSONObject {
        val jsonString = FfiConverterString.read(buf)
        return JSONObject(jsonString)
    }

    override fun lower(value: JSONObject) = FfiConverterString.lower(value.toString())

    override fun allocationSize(value: JSONObject) = FfiConverterString.allocationSize(value.toString())

    override fun write(value: JSONObject, buf: ByteBuffer) {
        FfiConverterString.write(value.toString(), buf)
    }
}
