/*
 * Assembles a LogUploader from both DAOs, the API, Moshi and two integer limits, fetching each
 * from its provider on every get call. CollectorHolder.init feeds maxEntriesProvider with
 * uploadThreshold and batchSizeProvider with chunkSize. It also wraps this factory in DoubleCheck,
 * so one uploader is shared.
 */
package app.log;

import app.log.entity.LogEntityDao;
import app.log.entity.LogMetaEntityDao;

public final class LogUploaderProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<LogEntityDao> logDaoProvider;
    public final javax.inject.Provider<LogMetaEntityDao> metaDaoProvider;
    public final javax.inject.Provider<CollectApi> apiProvider;
    public final javax.inject.Provider<com.squareup.moshi.Moshi> dispatcherProvider;
    public final javax.inject.Provider<Integer> maxEntriesProvider;
    public final javax.inject.Provider<Integer> batchSizeProvider;

    @Override
    public Object get() {
        LogEntityDao logDao = this.logDaoProvider.get();
        LogMetaEntityDao metaDao = this.metaDaoProvider.get();
        CollectApi api = this.apiProvider.get();
        com.squareup.moshi.Moshi dispatcher = this.dispatcherProvider.get();
        // Unboxing through intValue means a provider returning null throws NullPointerException
        // here rather than falling back to a default.
        int maxEntries = this.maxEntriesProvider.get().intValue();
        int batchSize = this.batchSizeProvider.get().intValue();
        // Argument order must match the constructor: swapping maxEntries and batchSize compiles,
        // but a threshold of 100 with chunks of 20 would become a threshold of 20 with chunks of
        // 100.
        return new LogUploader(logDao, metaDao, api, dispatcher, maxEntries, batchSize);
    }

    public LogUploaderProvider(javax.inject.Provider<LogEntityDao> logDaoProvider, javax.inject.Provider<LogMetaEntityDao> metaDaoProvider, javax.inject.Provider<CollectApi> apiProvider, javax.inject.Provider<com.squareup.moshi.Moshi> dispatcherProvider, javax.inject.Provider<Integer> maxEntriesProvider, javax.inject.Provider<Integer> batchSizeProvider) {
        this.logDaoProvider = logDaoProvider;
        this.metaDaoProvider = metaDaoProvider;
        this.apiProvider = apiProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.maxEntriesProvider = maxEntriesProvider;
        this.batchSizeProvider = batchSizeProvider;
    }
}
