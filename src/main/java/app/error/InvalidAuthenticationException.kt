/*
 * Wraps an authentication failure under a fixed message, keeping the cause.
 */
package app.error

class InvalidAuthenticationException (cause: Throwable) : Exception(
        "Invalid authentication", cause
)
