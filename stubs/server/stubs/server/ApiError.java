package stubs.server;

import stubs.server.Json.Obj;

/**
 * A refused request. Business refusals answer HTTP 200 with {"success": false, "error": {...}}, the
 * envelope the app's *Res adapters turn into RemoteErrorException; a bad or missing bearer token
 * answers 401, an unknown path 404 and an unreadable body 400, with the same envelope.
 */
final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final String code;
    final int httpStatus;
    /** Extra fields of the error object, e.g. limitOrderCount or remainingSeconds. */
    final Obj extra = new Obj();

    ApiError(String code, String message) {
        this(code, message, 200);
    }

    ApiError(String code, String message, int httpStatus) {
        super(message);
        this.code = code;
        this.httpStatus = httpStatus;
    }

    ApiError with(String key, Object value) {
        extra.put(key, value);
        return this;
    }

    Obj body() {
        Obj error = Obj.of("errorCode", code, "displayMessage", getMessage(), "message", code + ": " + getMessage());
        error.putAll(extra);
        return Obj.of("success", false, "error", error);
    }
}
