package app.kis.di;

/**
 * Both methods return the same type, so the compiler cannot catch a swapped call.
 */
public interface DataSourcePair {
    io.reactivex.Scheduler primarySource();

    io.reactivex.Scheduler secondarySource();
}
