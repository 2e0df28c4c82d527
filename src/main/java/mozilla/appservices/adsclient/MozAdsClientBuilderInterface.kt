/*
 * Declares the builder contract: the three settings methods each return a MozAdsClientBuilder, and
 * build produces the MozAdsClient.
 */
package mozilla.appservices.adsclient

interface MozAdsClientBuilderInterface {
    
    fun build(): MozAdsClient
    
    fun cacheConfig(config: MozAdsCacheConfig): MozAdsClientBuilder
    
    fun environment(environment: MozAdsEnvironment): MozAdsClientBuilder
    
    fun telemetry(telemetry: MozAdsTelemetry): MozAdsClientBuilder
    
    companion object
}
