package app.kis.di;

/**
 * Both methods return the same type, so the compiler cannot catch a swapped call.
 */
public interface DataSourcePair {
    io.reactivex.Scheduler primarySource();

    io.reactivex.Scheduler secondarySource();

    /**
     * The scheduler results are delivered on: the secondary source (the main thread), under the
     * name the repositories use.
     */
    default io.reactivex.Scheduler getMainThread() {
        return secondarySource();
    }
}
