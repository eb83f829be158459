/*
 * Sends each log call to whatever logger is set at that moment. The safe call reads the volatile
 * field only once, so a logger that is cleared on another thread cannot cause a
 * NullPointerException between the null check and the call.
 */
package app.base

/**
 * The app's log front: every call goes to [logger], and does nothing while no logger is set.
 */
object AppLog {
    /**
     * Volatile, so a logger set on one thread is seen by logging calls on others.
     */
    @Volatile
    @JvmStatic
    var logger: Logger? = null

    @JvmStatic
    @JvmOverloads
    fun debug(tag: String = "AppLog", message: String? = null, throwable: Throwable? = null) {
        logger?.debug(tag, message, throwable)
    }

    /**
     * Logger has no verbose level: verbose lines go out at debug level.
     */
    @JvmStatic
    @JvmOverloads
    fun verbose(tag: String = "AppLog", message: String? = null, throwable: Throwable? = null) {
        logger?.debug(tag, message, throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun info(tag: String = "AppLog", message: String? = null, throwable: Throwable? = null) {
        logger?.info(tag, message, throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun warn(tag: String = "AppLog", message: String? = null, throwable: Throwable? = null) {
        logger?.warn(tag, message, throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun error(tag: String = "AppLog", message: String? = null, throwable: Throwable? = null) {
        logger?.error(tag, message, throwable)
    }

    @JvmStatic
    fun exception(cause: Throwable) {
        // With no logger set, the exception is dropped.
        logger?.exception(cause)
    }
}
