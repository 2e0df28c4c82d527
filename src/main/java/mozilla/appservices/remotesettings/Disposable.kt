package mozilla.appservices.remotesettings

/**
 * The `Disposable` interface, for Kotlin objects backed by Rust allocated memory.
 * It's important to always call destroy on Rust objects once they are no longer
 * needed in Kotlin, otherwise the Rust allocated memory will live forever.
 */
interface Disposable {
    fun destroy()
    companion object {
        // Nulls are dropped first, so callers may pass optional handles directly. Values that are
        // neither Disposable nor a collection are ignored.
        fun destroy(vararg args: Any?) {
            args.filterNotNull()
                .forEach {
                    // Collections are only searched one level deep for Disposable elements
                    when (it) {
                        is Disposable -> it.destroy()
                        is ArrayList<*> -> {
                            // Checked before the general Iterable case, so an ArrayList is walked
                            // by index rather than by iterator.
                            for (idx in it.indices) {
                                val element = it[idx]
                                if (element is Disposable) {
                                    element.destroy()
                                }
                            }
                        }
                        is Map<*, *> -> {
                            // Only values are destroyed; a Disposable used as a map key is left
                            // alone.
                            for (element in it.values) {
                                if (element is Disposable) {
                                    element.destroy()
                                }
                            }
                        }
                        is Iterable<*> -> {
                            for (element in it) {
                                if (element is Disposable) {
                                    element.destroy()
                                }
                            }
                        }
                        else -> {
                            // Do nothing, lambdas and primitives don't need to be explicitly destroyed
                        }
                    }
                }
        }
    }
}
