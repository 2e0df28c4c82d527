/*
 * Holds a response's request method, URL, numeric status, headers and body bytes as mutable
 * fields.
 */
package mozilla.appservices.viaduct

data class Response (
    var requestMethod: Method, 
    var url: String, 
    var status: UShort, 
    var headers: Map<String, String>, 
    var body: ByteArray) {
    companion object
}
