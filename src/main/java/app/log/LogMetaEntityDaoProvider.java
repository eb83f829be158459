/*
 * Hands out the LogMetaEntityDao the same way as the log DAO. The database provider is queried and
 * the result cast to the Room implementation. A LogMetaEntityDaoImpl is then created once and
 * cached on that instance for all later calls.
 */
package app.log;

import app.log.entity.LogMetaEntityDao;
import app.log.entity.LogMetaEntityDaoImpl;
import net.fenvinex.android.logcollector.internal.persist.CollectorDatabase;
import net.fenvinex.android.logcollector.internal.persist.CollectorDatabase_Impl;

public final class LogMetaEntityDaoProvider implements dagger.internal.Factory {
    public final LogCollectorModule module;
    public final javax.inject.Provider<CollectorDatabase> databaseProvider;

    @Override
    public Object get() {
        LogCollectorModule module = this.module;
        CollectorDatabase database = this.databaseProvider.get();
        // A null module throws NullPointerException, but only after the database provider has
        // already run.
        if (module == null) {
            throw null;
        }
        CollectorDatabase_Impl impl = (CollectorDatabase_Impl) database;
        // Lazily creates the DAO once per database instance.
        LogMetaEntityDao dao;
        if (impl.logMetaEntityDao != null) {
            dao = impl.logMetaEntityDao;
        } else {
            // Rechecking under the instance lock means concurrent first calls still end up sharing
            // one LogMetaEntityDaoImpl.
            synchronized (impl) {
                if (impl.logMetaEntityDao == null) {
                    impl.logMetaEntityDao = new LogMetaEntityDaoImpl(impl);
                }
                dao = impl.logMetaEntityDao;
            }
        }
        dagger.internal.Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }

    public LogMetaEntityDaoProvider(LogCollectorModule module, javax.inject.Provider<CollectorDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }
}
