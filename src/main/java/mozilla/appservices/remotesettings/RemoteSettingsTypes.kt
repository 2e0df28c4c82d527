/*
 * Defines the values and interfaces that the remote settings bindings pass to and from native
 * code. Records can carry an attachment, and their remaining JSON sits in fields. A config bundles
 * the server choice, bucket and app context. Services make collection clients, change the config,
 * sync and report each sync's outcome to a telemetry receiver. Clients fetch records and download
 * attachments. A failed call surfaces as RemoteSettingsException, whose companion decodes the
 * call's error buffer into a Network or Other case.
 */
package mozilla.appservices.remotesettings

import org.json.JSONObject

/**
 * A record of a collection: its [fields] are the record's JSON without the keys named here.
 */
data class RemoteSettingsRecord(
    var id: String,
    var lastModified: ULong,
    var deleted: Boolean,
    var attachment: Attachment?,
    var fields: JSONObject,
) {
    /**
     * The empty companion objects here and below let other code declare extension functions called
     * on the type itself, such as RemoteSettingsRecord.Companion.
     */
    companion object
}

/**
 * A file attached to a record; [location] is its path under the server's attachment folder.
 */
data class Attachment(
    var filename: String,
    var mimetype: String,
    var location: String,
    var hash: String,
    var size: ULong,
) {
    companion object
}

/**
 * Where records come from. A [Custom] URL names the server; the others are the maker's servers.
 */
sealed class RemoteSettingsServer {
    object Prod : RemoteSettingsServer()
    object Stage : RemoteSettingsServer()
    object Dev : RemoteSettingsServer()
    /**
     * This is the only server variant that carries data. As a data class, two Custom values with
     * the same url are equal, while Prod, Stage and Dev are singletons.
     */
    data class Custom(val url: String) : RemoteSettingsServer()

    companion object
}

/**
 * The app's environment. Records that target an environment are returned only when it matches.
 */
data class RemoteSettingsContext(
    var appName: String? = null,
    var channel: String? = null,
    var locale: String? = null,
    var country: String? = null,
    var customTargetingAttributes: Map<String, String>? = null,
) {
    companion object
}

/**
 * The [collectionName] is read only by the older [RemoteSettings] client.
 */
data class RemoteSettingsConfig(
    var server: RemoteSettingsServer? = null,
    var bucketName: String? = null,
    var appContext: RemoteSettingsContext? = null,
    var collectionName: String? = null,
) {
    companion object
}

/**
 * What a sync reports: [value] is "success" or the error's name, [source] the bucket and collection.
 */
data class UptakeEventExtras(
    var value: String?,
    var source: String?,
) {
    companion object
}

sealed class RemoteSettingsException(message: String) : kotlin.Exception(message) {
    /**
     * Both cases keep the raw reason and build the message from it, so Network("timeout") has the
     * message "reason=timeout".
     */
    class Network(val reason: String) : RemoteSettingsException("reason=$reason")
    class Other(val reason: String) : RemoteSettingsException("reason=$reason")

    /** Lifts the error of a failed call; the older client names it as the class's companion. */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<RemoteSettingsException> {
        /**
         * The error converter does the decoding, and with it the choice between Network and Other.
         */
        override fun lift(errorBuf: RustBuffer.ByValue): RemoteSettingsException =
            FfiConverterTypeRemoteSettingsError.lift(errorBuf)
    }
}

interface RemoteSettingsServiceInterface {
    fun makeClient(collectionName: String): RemoteSettingsClient

    @Throws(RemoteSettingsException::class)
    fun updateConfig(config: RemoteSettingsConfig)

    fun clientUrl(): String

    @Throws(RemoteSettingsException::class)
    fun sync(): List<String>

    fun setTelemetry(telemetry: RemoteSettingsTelemetry)

    companion object
}

interface RemoteSettingsInterface {
    @Throws(RemoteSettingsException::class)
    fun getRecordsSince(timestamp: ULong): RemoteSettingsResponse

    @Throws(RemoteSettingsException::class)
    fun getRecords(): RemoteSettingsResponse

    @Throws(RemoteSettingsException::class)
    fun downloadAttachmentToPath(attachmentId: String, path: String)

    companion object
}

/**
 * Receives the outcome of each sync.
 */
interface RemoteSettingsTelemetry {
    fun reportUptake(extras: UptakeEventExtras)

    companion object
}

/** Marks the older client's fake-object constructor. */
object NoPointer
