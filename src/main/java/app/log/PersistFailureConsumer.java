/*
 * Logs a failed write of the named log at error level with its throwable; an input that is not a
 * Throwable fails the cast.
 */
package app.log;

public final class PersistFailureConsumer<T> implements io.reactivex.functions.Consumer {
    public final String logName;

    @Override
    public void accept(Object error) {
        timber.log.Timber.e((Throwable) error, "Failed to persist log : " + logName);
    }

    public PersistFailureConsumer(String logName) {
        this.logName = logName;
    }
}
