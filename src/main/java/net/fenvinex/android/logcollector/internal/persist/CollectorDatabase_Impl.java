/*
 * Room database implementation for two tables that hold JSON text: one for log records and one for
 * meta and environment log pairs. createOpenHelper wraps a RoomOpenHelper delegate in a
 * SupportSQLiteOpenHelper built from the configuration's factory. The delegate creates or drops
 * the tables, checks the on-disk schema against the expected columns, and on open stores the
 * handle and starts invalidation tracking before user callbacks run. clearAllTables empties both
 * tables in one transaction and then compacts the file, and createInvalidationTracker watches both
 * tables for change notifications.
 */
package net.fenvinex.android.logcollector.internal.persist;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.log.entity.LogEntityDao;
import app.log.entity.LogMetaEntityDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class CollectorDatabase_Impl extends CollectorDatabase {
    /**
     * Volatile, so a DAO written by one thread is seen by other threads that read the field.
     */
    public volatile LogEntityDao logEntityDao;
    public volatile LogMetaEntityDao logMetaEntityDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to the Delegate is the schema version. The two hash strings at the end of
        // this call are the identity hashes the helper compares with what room_master_table holds
        // when the file is opened.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Both tables use AUTOINCREMENT integer keys, and every JSON column is NOT NULL,
                // so inserting a null string fails at the SQLite level.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `log_collector_entities` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`json` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `log_collector_meta_entities` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`meta_log_json` TEXT NOT NULL, `environment_log_json` TEXT NOT NULL)");
                // Writes the identity hash into the master table so a later open can tell whether
                // the file matches this schema; it must equal the first hash passed to
                // RoomOpenHelper.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6d1e22e50783803f7d91e31a48cd9f14')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `log_collector_entities`");
                _db.execSQL("DROP TABLE IF EXISTS `log_collector_meta_entities`");
                // mCallbacks can be null when no callbacks were registered, so each loop over it
                // is guarded.
                if (CollectorDatabase_Impl.this.mCallbacks != null) {
                    int _size = CollectorDatabase_Impl.this.mCallbacks.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        // Fails on a null callback entry.
                        ((RoomDatabase.Callback) CollectorDatabase_Impl.this.mCallbacks.get(_i)).getClass();
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Runs only after createAllTables, so registered callbacks see both tables in
                // place.
                if (CollectorDatabase_Impl.this.mCallbacks != null) {
                    int _size = CollectorDatabase_Impl.this.mCallbacks.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        ((RoomDatabase.Callback) CollectorDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored before the invalidation tracker is set up and before
                // callbacks run, so both work with an initialised database object.
                CollectorDatabase_Impl.this.mDatabase = _db;
                CollectorDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (CollectorDatabase_Impl.this.mCallbacks != null) {
                    int _size = CollectorDatabase_Impl.this.mCallbacks.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        ((RoomDatabase.Callback) CollectorDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Clears any FTS sync triggers before a migration runs; this schema declares no
                // FTS tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Column arguments are name, SQL type, not-null, primary-key position (1 for the
                // sole key column, 0 for the others), default value and origin. They must match
                // the CREATE TABLE statement above exactly, or validation fails.
                HashMap<String, TableInfo.Column> _columnsLogCollectorEntities = new HashMap<>(2);
                _columnsLogCollectorEntities.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsLogCollectorEntities.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, 1));

                HashSet<TableInfo.ForeignKey> _foreignKeysLogCollectorEntities = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesLogCollectorEntities = new HashSet<>(0);
                TableInfo _infoLogCollectorEntities = new TableInfo("log_collector_entities", _columnsLogCollectorEntities,
                        _foreignKeysLogCollectorEntities, _indicesLogCollectorEntities);

                // TableInfo.read loads the schema actually on disk. Any difference in columns,
                // foreign keys or indices makes equals false, and the false result makes the
                // helper reject the database with the expected and found text.
                TableInfo _existingLogCollectorEntities = TableInfo.read(_db, "log_collector_entities");
                if (!_infoLogCollectorEntities.equals(_existingLogCollectorEntities)) {
                    return new RoomOpenHelper.ValidationResult(false, "log_collector_entities(net.fenvinex.android.logcollector.internal.persist.LogEntity).\n"
                            + " Expected:\n" + _infoLogCollectorEntities + "\n" + " Found:\n" + _existingLogCollectorEntities);
                } else {
                    // The meta table is checked only after the log table matched, so a failure
                    // message names only the first table that differs.
                    HashMap<String, TableInfo.Column> _columnsLogCollectorMetaEntities = new HashMap<>(3);
                    _columnsLogCollectorMetaEntities.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                    _columnsLogCollectorMetaEntities.put("meta_log_json", new TableInfo.Column("meta_log_json", "TEXT", true, 0, null, 1));
                    _columnsLogCollectorMetaEntities.put("environment_log_json", new TableInfo.Column("environment_log_json", "TEXT", true, 0, null, 1));

                    HashSet<TableInfo.ForeignKey> _foreignKeysLogCollectorMetaEntities = new HashSet<>(0);
                    HashSet<TableInfo.Index> _indicesLogCollectorMetaEntities = new HashSet<>(0);
                    TableInfo _infoLogCollectorMetaEntities = new TableInfo("log_collector_meta_entities", _columnsLogCollectorMetaEntities,
                            _foreignKeysLogCollectorMetaEntities, _indicesLogCollectorMetaEntities);

                    TableInfo _existingLogCollectorMetaEntities = TableInfo.read(_db, "log_collector_meta_entities");
                    if (!_infoLogCollectorMetaEntities.equals(_existingLogCollectorMetaEntities)) {
                        return new RoomOpenHelper.ValidationResult(false, "log_collector_meta_entities(net.fenvinex.android.logcollector.internal.persist" + ".MetaLogEntity).\n"
                                + " Expected:\n" + _infoLogCollectorMetaEntities + "\n" + " Found:\n" + _existingLogCollectorMetaEntities);
                    } else {
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }
            }
        }, "6d1e22e50783803f7d91e31a48cd9f14", "381bb51c7633e5225c402ea483313f22");

        // A null context is rejected here, before any helper is built. A null name is passed
        // through as is, which SupportSQLiteOpenHelper treats as an in-memory database.
        Context context = configuration.context;
        String dbName = configuration.name;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }

        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(dbName)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread, because the deletes and VACUUM below block on disk
        // I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs share one transaction, so neither table is emptied unless both
            // statements succeed.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `log_collector_entities`");
            _db.execSQL("DELETE FROM `log_collector_meta_entities`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so the transaction is closed even when a DELETE
            // throws. The FULL checkpoint then copies WAL pages back into the main file. VACUUM
            // runs only when no outer transaction is still open, because SQLite cannot vacuum
            // inside a transaction.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Empty maps: the schema has no FTS shadow tables and no views, so only the two named
        // tables are tracked.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);

        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "log_collector_entities", "log_collector_meta_entities");
    }
}
