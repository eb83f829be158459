package app.log.entity;

import java.util.List;

import s1.b.n;

/**
 * This table is capped at 10000 rows by the trigger from EntityRowLimitCallback, not by this DAO.
 */
public interface LogEntityDao {
    LogEntityDao.Companion Companion = LogEntityDao.Companion.$$INSTANCE;

    public abstract s1.b.b insert(LogEntity... entities);

    public abstract s1.b.b delete(LogEntity... entities);

    /**
     * limit goes straight into the SQL LIMIT.
     */
    public abstract n<List<LogEntity>> getLatest(int limit);

    /**
     * Counts the stored rows; an empty table gives 0.
     */
    public abstract n<Integer> getCount();

    public static final class Companion {
        public static final LogEntityDao.Companion $$INSTANCE = new LogEntityDao.Companion();
    }
}
