/*
 * Wraps an upload failure together with a retryable flag set by its creator; getCause returns the
 * throwable given to the constructor.
 */
package app.log;

public final class LogUploadException extends Exception {
    public final boolean retryable;
    public final Throwable cause;

    @Override
    public Throwable getCause() {
        return this.cause;
    }

    public LogUploadException(Throwable cause0, boolean retryable0) {
        super(cause0);
        this.cause = cause0;
        this.retryable = retryable0;
    }
}
