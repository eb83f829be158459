package app.base;

import android.util.Log;

public class AndroidLogger implements Logger {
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

    public AndroidLogger(boolean verbose) {
        this.verbose = verbose;
    }
}
