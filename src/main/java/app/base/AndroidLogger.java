package app.base;

import android.util.Log;

public abstract class AndroidLogger implements Logger {
    public final boolean verbose;

    // Appends the stack trace of the throwable, if any, to the message.
    public String withStackTrace(String message, Throwable throwable) {
        // With no throwable, the message is returned unchanged, even when it is null.
        if (throwable != null) {
            StringBuilder builder = new StringBuilder();
            // With a null message, the result is only the stack trace.
            String prefix = message != null ? message + "\n" : "";
            message = builder.append(prefix).append(Log.getStackTraceString(throwable)).toString();
        }

        return message;
    }

    /**
     * Hands the line to log (an android.util.Log call) only when this logger is verbose.
     */
    public void verboseCheck(String tag, String message, Throwable throwable, kotlin.jvm.functions.Function2<? super String, ? super String, ?> log) {
        if (verbose) {
            log.invoke(tag, withStackTrace(message, throwable));
        }
    }

    public AndroidLogger(boolean verbose) {
        this.verbose = verbose;
    }
}
