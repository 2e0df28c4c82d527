package org.ixravio.unifiedpush

class UnifiedPushProcessor {
    companion object {
        /**
         * Reading before the first assignment throws UninitializedPropertyAccessException.
         * Volatile makes an assignment on one thread visible to readers on others.
         */
        @Volatile
        lateinit var instance: UnifiedPushFeature
    }
}
