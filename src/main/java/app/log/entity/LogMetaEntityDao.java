package app.log.entity;

import java.util.List;

import s1.b.n;

/**
 * This table is capped at 100 rows by the trigger from MetaEntityRowLimitCallback. It has no count
 * query.
 */
public interface LogMetaEntityDao {
    LogMetaEntityDao.Companion Companion = LogMetaEntityDao.Companion.$$INSTANCE;

    public abstract s1.b.b insert(MetaLogEntity... entities);

    public abstract s1.b.b delete(MetaLogEntity... entities);

    /**
     * limit goes straight into the SQL LIMIT.
     */
    public abstract n<List<MetaLogEntity>> getLatest(int limit);

    public static final class Companion {
        public static final LogMetaEntityDao.Companion $$INSTANCE = new LogMetaEntityDao.Companion();
    }
}
