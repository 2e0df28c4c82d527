package mozilla.components.feature.unifiedpush

import kotlinx.coroutines.launch

/**
 * Callback class for handling distributor choice events.
 *
 * This class is responsible for processing the result of a distributor choice
 * and managing the re-registration of UnifiedPushFeature if necessary.
 *
 * @property feature The UnifiedPushFeature instance associated with this callback
 * @property reRegister Lambda function to handle re-registration logic
 */
data class DistributorChoiceCallback(
    val feature: UnifiedPushFeature,
    val reRegister: (Boolean) -> Unit,
) : Function1<Boolean, Unit> {
    override fun invoke(forceRegistration: Boolean) {
        // Stored scopes are re-registered only when forced and a processor instance is still set,
        // so not after shutdown. reRegister is always called and does not wait for that
        // registration.
        if (forceRegistration && UnifiedPushProcessor.instance != null) {
            feature.coroutineScope.launch {
                feature.registerKnownInstances(feature.context)
            }
        }
        reRegister(forceRegistration)
    }
}
