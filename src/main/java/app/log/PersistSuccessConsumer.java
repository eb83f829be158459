/*
 * Logs a debug line naming the persisted log; the value passed in is ignored.
 */
package app.log;

public final class PersistSuccessConsumer<T> implements io.reactivex.functions.Consumer {
    public final String logName;

    @Override
    public void accept(Object count) {
        timber.log.Timber.d("Persisted: " + logName);
    }

    public PersistSuccessConsumer(String logName) {
        this.logName = logName;
    }
}
