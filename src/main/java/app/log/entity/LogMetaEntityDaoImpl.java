package app.log.entity;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import p1.y.i;
import p1.y.k;
import p1.y.l;

import s1.b.n;

/**
 * Same pattern as LogEntityDaoImpl, with two nullable JSON columns per row.
 */
public final class LogMetaEntityDaoImpl implements LogMetaEntityDao {
    public final i database;
    public final p1.y.d<MetaLogEntity> insertAdapter;
    public final p1.y.c<MetaLogEntity> deleteAdapter;

    public LogMetaEntityDaoImpl(i database) {
        this.database = database;
        this.insertAdapter = new p1.y.d(database) {
            @Override
            public String b() {
                // An id of 0 is bound as NULL, so 0 is never stored. A conflicting id aborts the
                // insert.
                return "INSERT OR ABORT INTO `log_collector_meta_entities` (`id`,`meta_log_json`,`environment_log_json`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void d(p1.a0.a.f.f statement, Object o) {
                MetaLogEntity value = (MetaLogEntity) o;
                statement.c.bindLong(1, value.id);
                // Android's bindString rejects null, so each nullable column is bound through
                // bindNull.
                if (value.metaLogJson == null) {
                    statement.c.bindNull(2);
                } else {
                    statement.c.bindString(2, value.metaLogJson);
                }

                if (value.environmentLogJson == null) {
                    statement.c.bindNull(3);
                } else {
                    statement.c.bindString(3, value.environmentLogJson);
                }

            }
        };
        // Matches on id alone; an entity still carrying id 0 matches no row inserted here.
        this.deleteAdapter = new p1.y.c(database) {
            @Override
            public String b() {
                return "DELETE FROM `log_collector_meta_entities` WHERE `id` = ?";
            }

            @Override
            public void d(p1.a0.a.f.f statement, Object o) {
                statement.c.bindLong(1, ((MetaLogEntity) o).id);
            }
        };
    }

    @Override
    public s1.b.b insert(MetaLogEntity... entity) {
        return s1.b.b.g(new Callable() {
            @Override
            public Object call() {
                LogMetaEntityDaoImpl.this.database.c();

                try {
                    // l() is reached only if every entity was inserted; g() in the finally runs on
                    // every path.
                    LogMetaEntityDaoImpl.this.insertAdapter.f(entity);
                    LogMetaEntityDaoImpl.this.database.l();
                } finally {
                    LogMetaEntityDaoImpl.this.database.g();
                }

                return null;
            }
        });
    }

    @Override
    public s1.b.b delete(MetaLogEntity... entity) {
        return s1.b.b.g(new Callable() {
            @Override
            public Object call() {
                LogMetaEntityDaoImpl.this.database.c();

                try {
                    // l() is reached only if every delete ran without throwing.
                    LogMetaEntityDaoImpl.this.deleteAdapter.e(entity);
                    LogMetaEntityDaoImpl.this.database.l();
                } finally {
                    LogMetaEntityDaoImpl.this.database.g();
                }

                return null;
            }
        });
    }

    @Override
    public n<List<MetaLogEntity>> getLatest(int limit) {
        final k _statement = k.g("SELECT * FROM log_collector_meta_entities LIMIT ?", 1);
        // A negative limit returns every row, 0 returns none, and the value is fixed for all runs
        // of the returned query.
        _statement.h(1, limit);
        return l.a(new Callable() {
            @Override
            public void finalize() {
                _statement.s();
            }

            @Override
            public Object call() {
                Cursor cursor = p1.y.p.b.b(LogMetaEntityDaoImpl.this.database, _statement, false, null);

                ArrayList<MetaLogEntity> result;
                try {
                    int idIndex = o1.a.a.b.a.I(cursor, "id");
                    int metaLogJsonIndex = o1.a.a.b.a.I(cursor, "meta_log_json");
                    int environmentLogJsonIndex = o1.a.a.b.a.I(cursor, "environment_log_json");
                    // Sized from the cursor's row count, so the list does not grow while it fills.
                    result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Either JSON column may come back null, since the insert allows NULL in
                        // both.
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
