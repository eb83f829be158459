/*
 * Declares deferred Room operations on the meta table: batched inserts and deletes as Completables
 * and a limited read as a Single; unlike the log DAO, it has no count.
 */
package app.log.entity;

import java.util.List;

import io.reactivex.Single;

public interface LogMetaEntityDao {
    LogMetaEntityDao.Companion Companion = LogMetaEntityDao.Companion.$$INSTANCE;

    public abstract io.reactivex.Completable insert(MetaLogEntity... entities);

    public abstract io.reactivex.Completable delete(MetaLogEntity... entities);

    public abstract Single<List<MetaLogEntity>> getLatest(int limit);

    public static final class Companion {
        public static final LogMetaEntityDao.Companion $$INSTANCE = new LogMetaEntityDao.Companion();
    }
}
