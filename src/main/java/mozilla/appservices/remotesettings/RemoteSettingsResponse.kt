package mozilla.appservices.remotesettings

/**
 * Represents a Remote Settings response.
 */
data class RemoteSettingsResponse (
    var records: List<RemoteSettingsRecord>, 
    var lastModified: ULong
) {
    /**
     * The empty companion object gives extension functions a place to attach to the type.
     */
    companion object
}
