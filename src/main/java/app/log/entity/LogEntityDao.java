/*
 * Declares deferred Room operations on the log table: inserts and deletes as Completables, and a
 * limited read and the row count as Singles. None of them touches the database until subscribed.
 */
package app.log.entity;

import java.util.List;

import io.reactivex.Single;

public interface LogEntityDao {
    LogEntityDao.Companion Companion = LogEntityDao.Companion.$$INSTANCE;

    public abstract io.reactivex.Completable insert(LogEntity... entities);

    public abstract io.reactivex.Completable delete(LogEntity... entities);

    public abstract Single<List<LogEntity>> getLatest(int limit);

    public abstract Single<Integer> getCount();

    public static final class Companion {
        public static final LogEntityDao.Companion $$INSTANCE = new LogEntityDao.Companion();
    }
}
