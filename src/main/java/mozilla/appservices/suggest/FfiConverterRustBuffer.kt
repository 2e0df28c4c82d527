/*
 * Routes lift and lower of any RustBuffer-carried type through liftFromRustBuffer and
 * lowerIntoRustBuffer.
 */
package mozilla.appservices.suggest

public interface FfiConverterRustBuffer<KotlinType>: FfiConverter<KotlinType, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue): KotlinType {
        return liftFromRustBuffer(value)
    }

    override fun lower(value: KotlinType): RustBuffer.ByValue {
        return lowerIntoRustBuffer(value)
    }
}
