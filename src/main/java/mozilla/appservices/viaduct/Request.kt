/*
 * Holds a request's method, URL, headers and optional body bytes as mutable fields.
 */
package mozilla.appservices.viaduct

data class Request (
    var method: Method, 
    var url: String, 
    var headers: Map<String, String>, 
    var body: ByteArray?) {
    companion object
}
