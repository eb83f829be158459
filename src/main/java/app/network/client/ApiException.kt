/*
 * Defines the exception the network client raises. It carries a failure kind, an optional status
 * code and a description of the error body. Only kind and code stay as properties; message, url
 * and error body reach the caller only through the composed exception message.
 */
package app.network.client

import java.io.Serializable
import java.net.HttpURLConnection

class ApiException(
    val kind: ErrorKind,
    message: String? = null,
    val code: Int? = null,
    url: String? = null,
    errorBody: ErrorResponseBody? = null,
    cause: Throwable? = null
) : RuntimeException(
    "$message (code=$code, url=$url, errorBody=$errorBody, kind=$kind", cause
) {

    data class MediaType(
        val raw: String?,
        val type: String?,
        val subType: String?,
        val charset: String?,
    ) : Serializable

    enum class ErrorKind {
        NETWORK,
        HTTP,
        UNEXPECTED
    }

    data class ErrorResponseBody(
        val mediaType: MediaType?,
        val content: String?,
    ) : Serializable

    /**
     * Pairs each error name with a status constant from HttpURLConnection; NONE and ETC instead
     * use the fixed values -1 and 999999.
     */
    enum class ErrorCode(val statusCode: Int) {
        NONE(-1),
        BAD_REQUEST(HttpURLConnection.HTTP_BAD_REQUEST),
        UNAUTHORIZED(HttpURLConnection.HTTP_UNAUTHORIZED),
        FORBIDDEN(HttpURLConnection.HTTP_FORBIDDEN),
        INTERNAL_SERVER_ERROR(HttpURLConnection.HTTP_INTERNAL_ERROR),
        BAD_GATEWAY(HttpURLConnection.HTTP_BAD_GATEWAY),
        SERVICE_UNAVAILABLE(HttpURLConnection.HTTP_UNAVAILABLE),
        ETC(999999);

        companion object
    }

    companion object
}
