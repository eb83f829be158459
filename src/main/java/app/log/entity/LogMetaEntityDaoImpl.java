/*
 * Mirrors the log DAO for meta rows that hold meta and environment JSON. Adapters carry the insert
 * and delete SQL, and writes run as one transaction per subscription. Reads map each cursor row to
 * a MetaLogEntity through a pooled RoomSQLiteQuery. Nothing runs until the returned Completable or
 * Single is subscribed.
 */
package app.log.entity;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import io.reactivex.Single;

public final class LogMetaEntityDaoImpl implements LogMetaEntityDao {
    public final RoomDatabase database;
    public final androidx.room.EntityInsertionAdapter<MetaLogEntity> insertAdapter;
    public final androidx.room.EntityDeletionOrUpdateAdapter<MetaLogEntity> deleteAdapter;

    public LogMetaEntityDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new androidx.room.EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // An id of 0 becomes NULL through nullif, so SQLite generates the key; an existing
                // nonzero id makes OR ABORT fail the statement and, through the transaction, the
                // whole batch.
                return "INSERT OR ABORT INTO `log_collector_meta_entities` (`id`,`meta_log_json`,`environment_log_json`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
                MetaLogEntity value = (MetaLogEntity) o;
                statement.bindLong(1, value.id);
                // Each JSON column is bound on its own, so an entity may carry one string and a
                // null; nulls go through bindNull because bindString does not take them.
                if (value.metaLogJson == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.metaLogJson);
                }

                if (value.environmentLogJson == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.environmentLogJson);
                }

            }
        };
        this.deleteAdapter = new androidx.room.EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `log_collector_meta_entities` WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
                // Deletion matches on id only; the JSON fields are not compared.
                statement.bindLong(1, ((MetaLogEntity) o).id);
            }
        };
    }

    @Override
    public io.reactivex.Completable insert(MetaLogEntity... entity) {
        return io.reactivex.Completable.fromCallable(new Callable() {
            @Override
            public Object call() {
                // One transaction per call: a failure before setTransactionSuccessful leaves it
                // unmarked, so endTransaction rolls back every row of the batch.
                LogMetaEntityDaoImpl.this.database.beginTransaction();

                try {
                    LogMetaEntityDaoImpl.this.insertAdapter.insert(entity);
                    LogMetaEntityDaoImpl.this.database.setTransactionSuccessful();
                } finally {
                    LogMetaEntityDaoImpl.this.database.endTransaction();
                }

                return null;
            }
        });
    }

    @Override
    public io.reactivex.Completable delete(MetaLogEntity... entity) {
        return io.reactivex.Completable.fromCallable(new Callable() {
            @Override
            public Object call() {
                LogMetaEntityDaoImpl.this.database.beginTransaction();

                try {
                    // With no arguments, this still opens and commits an empty transaction and
                    // completes without changing anything.
                    LogMetaEntityDaoImpl.this.deleteAdapter.handleMultiple(entity);
                    LogMetaEntityDaoImpl.this.database.setTransactionSuccessful();
                } finally {
                    LogMetaEntityDaoImpl.this.database.endTransaction();
                }

                return null;
            }
        });
    }

    @Override
    public Single<List<MetaLogEntity>> getLatest(int limit) {
        // Without ORDER BY, the rows returned are the first that SQLite scans, up to limit; a
        // limit of 0 returns an empty list.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM log_collector_meta_entities LIMIT ?", 1);
        _statement.bindLong(1, limit);
        return RxRoom.createSingle(new Callable() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public Object call() {
                Cursor cursor = androidx.room.util.DBUtil.query(LogMetaEntityDaoImpl.this.database, _statement, false, null);

                ArrayList<MetaLogEntity> result;
                try {
                    // Columns are resolved by name, so the three indexes stay correct whatever
                    // order SELECT * yields; a missing column throws IllegalArgumentException.
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int metaLogJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "meta_log_json");
                    int environmentLogJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "environment_log_json");
                    result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new MetaLogEntity(cursor.getLong(idIndex), cursor.getString(metaLogJsonIndex), cursor.getString(environmentLogJsonIndex)));
                    }
                } finally {
                    cursor.close();
                }

                return result;
            }
        });
    }
}
