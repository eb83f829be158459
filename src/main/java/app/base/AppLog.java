package app.base;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.JvmStatic;

public final class AppLog {
    public static final AppLog INSTANCE = new AppLog();
    /**
     * Volatile, so a logger set on one thread is seen by logging calls on others.
     */
    public static volatile Logger logger;

    // Bit 1 of defaults selects the default tag, bit 2 a null message.
    public static void debug(String tag, String message, Throwable throwable, int defaults) {
        if ((defaults & 1) != 0) {
            tag = "AppLog";
        }
        if ((defaults & 2) != 0) {
            message = null;
        }
        int throwableMask = defaults & 4;
        // Each method reads the field once into a local, so a concurrent reset to null cannot fail
        // between the check and the call.
        Logger logger = AppLog.logger;
        // With no logger set, the call does nothing.
        if (logger != null) {
            logger.debug(tag, message, null);
        }
    }

    /**
     * defaults bits work as in debug: 1 selects the "AppLog" tag and 2 a null message.
     */
    public static void info(String tag, String message, Throwable throwable, int defaults) {
        if ((defaults & 1) != 0) {
            tag = "AppLog";
        }
        if ((defaults & 2) != 0) {
            message = null;
        }
        int throwableMask = defaults & 4;
        Logger logger = AppLog.logger;
        if (logger != null) {
            logger.info(tag, message, null);
        }
    }

    @JvmStatic
    public static final void exception(Throwable cause) {
        // With no logger set, the exception is dropped.
        Logger logger = AppLog.logger;
        if (logger != null) {
            logger.exception(cause);
        }
    }

    @JvmStatic
    @JvmOverloads
    public static final void error(String tag, String message, Throwable throwable) {
        Logger logger = AppLog.logger;
        if (logger != null) {
            logger.error(tag, message, throwable);
        }
    }

    public static void error(String tag, String message, Throwable throwable, int defaults) {
        int throwableMask = defaults & 4;
        // Bits 1 and 2 of defaults work as in debug.
        error((defaults & 1) != 0 ? "AppLog" : tag, (defaults & 2) != 0 ? null : message, null);
    }
}
