package app.log;

/**
 * The count argument is ignored; only the log name is logged on success.
 */
public final class PersistSuccessConsumer<T> implements s1.b.v.e_2 {
    public final String logName;

    @Override
    public void b(Object count) {
        y1.a.a.a("Persisted: " + logName);
    }

    public PersistSuccessConsumer(String logName) {
        this.logName = logName;
    }
}
