/*
 * Wraps a network failure with a category and an optional numeric code, both printed in the
 * message, for example "Network exception occurred: FORBIDDEN, null" when no code is given.
 */
package app.error

/**
 * Exception wrapper for network errors.
 */
class NetworkException(val type: NetworkErrorType, val code: Int?, cause: Throwable)
    : Exception("Network exception occurred: $type, $code", cause) {

    /**
     * Network error type enumeration.
     */
    enum class NetworkErrorType {
        UNAUTHORIZED,
        CONNECT_FAILURE,
        SOCKET_TIMEOUT,
        UNKNOWN_HOST,
        BAD_REQUEST,
        FORBIDDEN,
        INTERNAL_SERVER_ERROR,
        BAD_GATEWAY,
        SERVICE_UNAVAILABLE,
        UNDEFINED
    }
}
