/*
 * Implements LogEntityDao over Room. Two adapters hold the insert and delete statements, and the
 * write methods run them in a transaction inside a Completable. The read methods acquire a pooled
 * query, run it through RxRoom and map the cursor rows. Work is deferred until subscription and
 * repeated on each subscription. LogEntityDaoProvider creates one instance per database.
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

public final class LogEntityDaoImpl implements LogEntityDao {
    public final RoomDatabase database;
    public final androidx.room.EntityInsertionAdapter<LogEntity> insertAdapter;
    public final androidx.room.EntityDeletionOrUpdateAdapter<LogEntity> deleteAdapter;

    public LogEntityDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new androidx.room.EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // An id of 0 becomes NULL through nullif, so SQLite assigns the next row id; a
                // nonzero id is inserted as given, and if that id already exists OR ABORT fails
                // the statement.
                return "INSERT OR ABORT INTO `log_collector_entities` (`id`,`json`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
                LogEntity value = (LogEntity) o;
                statement.bindLong(1, value.id);
                // A null json is stored as SQL NULL through bindNull, because bindString does not
                // accept null.
                if (value.json == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.json);
                }

            }
        };
        this.deleteAdapter = new androidx.room.EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `log_collector_entities` WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
                // Only the id is bound, so deletion matches by primary key alone; an entity whose
                // id is absent deletes nothing.
                statement.bindLong(1, ((LogEntity) o).id);
            }
        };
    }

    @Override
    public io.reactivex.Completable insert(LogEntity... entity) {
        return io.reactivex.Completable.fromCallable(new Callable() {
            @Override
            public Object call() {
                // All entities go in one transaction: if any insert throws,
                // setTransactionSuccessful is skipped, endTransaction rolls back the whole batch,
                // and the Completable signals the error.
                LogEntityDaoImpl.this.database.beginTransaction();

                try {
                    LogEntityDaoImpl.this.insertAdapter.insert(entity);
                    LogEntityDaoImpl.this.database.setTransactionSuccessful();
                } finally {
                    LogEntityDaoImpl.this.database.endTransaction();
                }

                return null;
            }
        });
    }

    @Override
    public io.reactivex.Completable delete(LogEntity... entity) {
        return io.reactivex.Completable.fromCallable(new Callable() {
            @Override
            public Object call() {
                LogEntityDaoImpl.this.database.beginTransaction();

                try {
                    // handleMultiple runs the delete once per entity inside this transaction, so a
                    // failure part way undoes every deletion in the call.
                    LogEntityDaoImpl.this.deleteAdapter.handleMultiple(entity);
                    LogEntityDaoImpl.this.database.setTransactionSuccessful();
                } finally {
                    LogEntityDaoImpl.this.database.endTransaction();
                }

                return null;
            }
        });
    }

    @Override
    public Single<List<LogEntity>> getLatest(int limit) {
        // The query has no ORDER BY, so it returns at most limit rows in SQLite's scan order; a
        // limit of 0 yields an empty list, and a negative limit means no limit in SQLite.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM log_collector_entities LIMIT ?", 1);
        _statement.bindLong(1, limit);
        return RxRoom.createSingle(new Callable() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public Object call() {
                Cursor cursor = androidx.room.util.DBUtil.query(LogEntityDaoImpl.this.database, _statement, false, null);

                ArrayList<LogEntity> result;
                try {
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int jsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "json");
                    result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new LogEntity(cursor.getLong(idIndex), cursor.getString(jsonIndex)));
                    }
                } finally {
                    cursor.close();
                }

                return result;
            }
        });
    }

    @Override
    public Single<Integer> getCount() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM log_collector_entities", 0);
        return RxRoom.createSingle(new Callable() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public Object call() {
                Cursor cursor = androidx.room.util.DBUtil.query(LogEntityDaoImpl.this.database, _statement, false, null);

                Integer count = null;
                try {
                    // COUNT without GROUP BY always returns one non-null row (0 for an empty
                    // table), so the EmptyResultSetException branch is reached only if the cursor
                    // breaks that rule.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        count = cursor.getInt(0);
                    }
                    if (count == null) {
                        throw new androidx.room.EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                } finally {
                    cursor.close();
                }

                return count;
            }
        });
    }
}
