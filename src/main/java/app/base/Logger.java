/*
 * Logging contract with four tag-based levels, each taking an optional throwable, plus timestamped
 * events, bare exceptions and flush().
 */
package app.base;

public interface Logger {
    void error(String tag, String message, Throwable throwable);

    void flush();

    void warn(String tag, String message, Throwable throwable);

    void event(long timestamp, String event, String message);

    void info(String tag, String message, Throwable throwable);

    void debug(String tag, String message, Throwable throwable);

    void exception(Throwable throwable);
}
