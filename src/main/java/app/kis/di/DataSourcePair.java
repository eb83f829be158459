package app.kis.di;

/**
 * Both methods return the same type, so the compiler cannot catch a swapped call.
 */
public interface DataSourcePair {
    s1.b.m primarySource();

    s1.b.m secondarySource();
}
