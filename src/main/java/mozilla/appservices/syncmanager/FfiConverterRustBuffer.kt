/*
 * Gives buffer-serialized converters lift and lower by delegating to liftFromRustBuffer and
 * lowerIntoRustBuffer.
 */
package mozilla.appservices.syncmanager

internal interface FfiConverterRustBuffer<KotlinType>: FfiConverter<KotlinType, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue) = liftFromRustBuffer(value)
    override fun lower(value: KotlinType) = lowerIntoRustBuffer(value)
}
