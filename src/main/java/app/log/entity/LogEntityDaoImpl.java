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
 * Writes go through the two adapters; each read builds its own bound statement.
 */
public final class LogEntityDaoImpl implements LogEntityDao {
    public final i database;
    public final p1.y.d<LogEntity> insertAdapter;
    public final p1.y.c<LogEntity> deleteAdapter;

    public LogEntityDaoImpl(i database) {
        this.database = database;
        this.insertAdapter = new p1.y.d(database) {
            @Override
            public String b() {
                // nullif binds an id of 0 as NULL, so 0 is never stored as an id. OR ABORT fails
                // the statement on a conflict instead of replacing the row.
                return "INSERT OR ABORT INTO `log_collector_entities` (`id`,`json`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void d(p1.a0.a.f.f statement, Object o) {
                LogEntity value = (LogEntity) o;
                statement.c.bindLong(1, value.id);
                // Android's bindString rejects null, so a null json has to go through bindNull.
                if (value.json == null) {
                    statement.c.bindNull(2);
                } else {
                    statement.c.bindString(2, value.json);
                }

            }
        };
        // Matches on id alone, so an entity still carrying id 0 matches no row inserted by this
        // class.
        this.deleteAdapter = new p1.y.c(database) {
            @Override
            public String b() {
                return "DELETE FROM `log_collector_entities` WHERE `id` = ?";
            }

            @Override
            public void d(p1.a0.a.f.f statement, Object o) {
                statement.c.bindLong(1, ((LogEntity) o).id);
            }
        };
    }

    @Override
    public s1.b.b insert(LogEntity... entity) {
        return s1.b.b.g(new Callable() {
            @Override
            public Object call() {
                LogEntityDaoImpl.this.database.c();

                try {
                    // l() is reached only if every entity was inserted; an adapter exception skips
                    // straight to g() in the finally.
                    LogEntityDaoImpl.this.insertAdapter.f(entity);
                    LogEntityDaoImpl.this.database.l();
                } finally {
                    LogEntityDaoImpl.this.database.g();
                }

                return null;
            }
        });
    }

    @Override
    public s1.b.b delete(LogEntity... entity) {
        return s1.b.b.g(new Callable() {
            @Override
            public Object call() {
                LogEntityDaoImpl.this.database.c();

                try {
                    // l() is reached only if every delete ran without throwing.
                    LogEntityDaoImpl.this.deleteAdapter.e(entity);
                    LogEntityDaoImpl.this.database.l();
                } finally {
                    LogEntityDaoImpl.this.database.g();
                }

                return null;
            }
        });
    }

    @Override
    public n<List<LogEntity>> getLatest(int limit) {
        // The bound limit is fixed when getLatest is called; every run of the returned query
        // reuses it.
        final k _statement = k.g("SELECT * FROM log_collector_entities LIMIT ?", 1);
        // SQLite reads a negative LIMIT as no limit, so -1 returns every row and 0 returns an
        // empty list.
        _statement.h(1, limit);
        return l.a(new Callable() {
            @Override
            public void finalize() {
                _statement.s();
            }

            @Override
            public Object call() {
                Cursor cursor = p1.y.p.b.b(LogEntityDaoImpl.this.database, _statement, false, null);

                ArrayList<LogEntity> result;
                try {
                    int idIndex = o1.a.a.b.a.I(cursor, "id");
                    int jsonIndex = o1.a.a.b.a.I(cursor, "json");
                    // Sized from the cursor's row count, so the list does not grow while it fills.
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
    public n<Integer> getCount() {
        // COUNT(id) counts only rows whose id is not NULL.
        final k _statement = k.g("SELECT COUNT(id) FROM log_collector_entities", 0);
        return l.a(new Callable() {
            @Override
            public void finalize() {
                _statement.s();
            }

            @Override
            public Object call() {
                Cursor cursor = p1.y.p.b.b(LogEntityDaoImpl.this.database, _statement, false, null);

                Integer count = null;
                try {
                    // COUNT always yields one non-null row, so an empty table returns 0 and does
                    // not throw.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        count = cursor.getInt(0);
                    }
                    // Reached only for a missing row or a NULL value; the cursor is still closed
                    // by the finally.
                    if (count == null) {
                        throw new p1.y.b("Query returned empty result set: " + _statement.c);
                    }
                } finally {
                    cursor.close();
                }

                return count;
            }
        });
    }
}
