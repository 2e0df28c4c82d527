package mozilla.appservices.search

/**
 * The [SearchEngineSelector] is used to:
 *  - Filter engine configurations for a given user environment.
 *  - Apply the search configuration and configuration overrides.
 *  - Choose the remote settings service the configuration comes from.
 */

public interface SearchEngineSelectorInterface {
    
    /**
     * The (sync) function to call when starting the selection process.
     * [environment] contains the variables that are used for filtering.
     */
    fun filterEngineConfiguration(environment: SearchUserEnvironment): RefinedSearchConfig
    
    /**
     * The (sync) function to call when starting the selection process.
     * [environmentV3] contains the variables that are used for filtering.
     */
    fun filterEngineConfigurationV3(environmentV3: SearchUserEnvironmentV3): RefinedSearchConfigV3
    
    /**
     * The shown implementation reports failures of the three setters below as SearchApiException.
     */
    fun setConfigOverrides(overrides: String)
    
    fun setSearchConfig(config: String)
    
    fun setSearchConfigV3(config: String)
    
    /**
     * The shown implementation declares no error type for either remote settings method, so
     * failures are not raised as SearchApiException.
     */
    fun useRemoteSettingsServer(service: mozilla.appservices.remotesettings.RemoteSettingsService, enabled: Boolean)
    
    fun useRemoteSettingsServerV3(service: mozilla.appservices.remotesettings.RemoteSettingsService)
    

    public companion object
}
