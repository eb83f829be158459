package app.log;

/**
 * The error is cast to Throwable, so anything else passed in throws ClassCastException.
 */
public final class PersistFailureConsumer<T> implements s1.b.v.e_2 {
    public final String logName;

    @Override
    public void b(Object error) {
        y1.a.a.c((Throwable) error, "Failed to persist log : " + logName);
    }

    public PersistFailureConsumer(String logName) {
        this.logName = logName;
    }
}
