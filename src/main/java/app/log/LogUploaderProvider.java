package app.log;

import app.log.entity.LogEntityDao;
import app.log.entity.LogMetaEntityDao;

/**
 * Each get builds a new LogUploader from the six providers.
 */
public final class LogUploaderProvider implements r1.b.c {
    public final t1.a.a<LogEntityDao> logDaoProvider;
    public final t1.a.a<LogMetaEntityDao> metaDaoProvider;
    public final t1.a.a<CollectApi> apiProvider;
    public final t1.a.a<q1.i.a.g0> dispatcherProvider;
    public final t1.a.a<Integer> maxEntriesProvider;
    public final t1.a.a<Integer> batchSizeProvider;

    @Override
    public Object get() {
        LogEntityDao logDao = this.logDaoProvider.get();
        LogMetaEntityDao metaDao = this.metaDaoProvider.get();
        CollectApi api = this.apiProvider.get();
        q1.i.a.g0 dispatcher = this.dispatcherProvider.get();
        // A null Integer from either provider throws NullPointerException while unboxing.
        int maxEntries = this.maxEntriesProvider.get().intValue();
        int batchSize = this.batchSizeProvider.get().intValue();
        // maxEntries and batchSize are both ints, so swapping their order would compile without
        // notice.
        return new LogUploader(logDao, metaDao, api, dispatcher, maxEntries, batchSize);
    }

    public LogUploaderProvider(t1.a.a<LogEntityDao> logDaoProvider, t1.a.a<LogMetaEntityDao> metaDaoProvider, t1.a.a<CollectApi> apiProvider, t1.a.a<q1.i.a.g0> dispatcherProvider, t1.a.a<Integer> maxEntriesProvider, t1.a.a<Integer> batchSizeProvider) {
        this.logDaoProvider = logDaoProvider;
        this.metaDaoProvider = metaDaoProvider;
        this.apiProvider = apiProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.maxEntriesProvider = maxEntriesProvider;
        this.batchSizeProvider = batchSizeProvider;
    }
}
