/*
 * Lists the HTTP methods that a request can use.
 */
package mozilla.appservices.viaduct

/** The HTTP method of a [Request]. */
enum class Method {
    GET,
    HEAD,
    POST,
    PUT,
    DELETE,
    CONNECT,
    OPTIONS,
    TRACE,
    PATCH,
    ;

    companion object
}
