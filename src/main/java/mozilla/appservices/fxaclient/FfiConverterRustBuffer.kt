/*
 * Lets any type whose bytes are packed in a RustBuffer supply lift and lower.
 */
package mozilla.appservices.fxaclient

interface FfiConverterRustBuffer<KotlinType>: FfiConverter<KotlinType, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue) = liftFromRustBuffer(value)
    override fun lower(value: KotlinType) = lowerIntoRustBuffer(value)
}
